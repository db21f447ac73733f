/*
 * "Draw the same": shows a plaza work's thumbnail and prompt, then requests a new image built from
 * the same description, style and ratio. Each tap is gated by the spinning animator and by the
 * point balance. draw starts the animator and observes drawSameWithProgress with a
 * MultiTypeObserver, which receives the staged results. The animator is cancelled when the
 * activity is destroyed.
 */
package com.garsafen.chat.ui.aipaint

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiPaintSameBinding
import unnamed.MultiTypeObserver

/**
 * 画同款：作品广场的作品与其描述，按同样的描述、风格和比例再画一张，显示阶段图直到完成
 */
class AiPaintSameActivity : BaseActivity<ActivityAiPaintSameBinding, AiPaintViewModel>() {

    /**
     * Read once in initView, so the button text and the balance check use the same cost.
     */
    var mExpendIntegral = 0
    var mImageId: String? = null
    var mImageUrl: String? = null
    lateinit var mProgressAnimator: ObjectAnimator
    private lateinit var work: AiWorkBean

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_same
    }

    override fun initView() {
        work = intent.getSerializableExtra(KEY_WORK) as? AiWorkBean ?: AiWorkBean()
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("画同款")
            setBackOnClick { finish() }
        }
        // One full turn per second, repeated forever. Whether it is running serves as the busy
        // flag for the create button.
        mProgressAnimator = ObjectAnimator.ofFloat(mDataBinding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
        }
        mDataBinding.ivLoading.visibility = View.GONE
        mDataBinding.tvPrompt.text = work.prompt
        // Falls back to the full image URL when the work has no thumbnail.
        loadThumbnail(work.thumbnailUrl ?: work.imgUrl)
        mExpendIntegral = GlobalConfig.getInstance.aiPaintDrawSameExpendIntegral()
        mDataBinding.aiCreateBtn.text = "画同款" + getString(R.string.str_ai_paint_expend_integral, mExpendIntegral)
        mDataBinding.aiCreateBtn.setOnClickListener {
            if (checkAntiShake(it.id)) return@setOnClickListener
            when {
                // The animator runs from the request until its last state arrives.
                mProgressAnimator.isRunning -> ToastUtils.showShort("绘制中，请稍等...")
                // An equal balance passes, and only a balance below the cost is refused.
                GlobalConfig.getInstance.aiPaintAccountIntegral() < mExpendIntegral ->
                    ToastUtils.showShort(getString(R.string.str_ai_paint_account_integral_not_enough))
                else -> draw()
            }
        }
    }

    private fun draw() {
        TrackUtil.onEvent(this, "qianyan_paint", "paint_zpgc_write")
        mDataBinding.ivLoading.visibility = View.VISIBLE
        mProgressAnimator.start()
        // Tracks the event, shows and spins the loader, then observes the staged draw results for
        // this work's id and params.
        mViewModel.drawSameWithProgress(work.id, work.toParams()).observe(this, MultiTypeObserver(this))
    }

    fun loadThumbnail(url: String?) {
        loadPicture(mDataBinding.ivImage, url) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite animator so it no longer runs on the destroyed view.
        mProgressAnimator.cancel()
    }

    companion object {
        private const val KEY_WORK = "key_ai_paint_work"

        fun start(context: Context, work: AiWorkBean) {
            context.startActivity(Intent(context, AiPaintSameActivity::class.java).putExtra(KEY_WORK, work))
        }
    }
}
