/*
 * Redraws a work from its description, style and ratio, then shows the result so it can be saved.
 * The work arrives through start as a serialized intent extra, and initView turns it into the id
 * and parameters for the redraw. initView also starts an endless spinner, marks the shared
 * ViewModel as generating and posts a DeferredActionRunnable to the image view. LoadUrlTarget
 * writes the finished picture into bitmap, which is what the save button hands to savePicture.
 */
package com.garsafen.chat.ui.aipaint

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.databinding.ActivityAiPaintSameImageResultBinding
import unnamed.DeferredActionRunnable

/**
 * 画同款的结果：打开即按作品的描述、风格和比例再画一张，完成后显示，可保存到相册
 */
class AiPaintSameResultActivity : BaseActivity<ActivityAiPaintSameImageResultBinding, AiPaintViewModel>() {

    var sameImageId: String? = null
    lateinit var sameImageParams: AiPaintParamsBean
    var hdImageUrl: String? = null
    var bitmap: Bitmap? = null
    lateinit var loadingAnimator: ObjectAnimator

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_same_image_result
    }

    override fun initView() {
        // A missing or wrong-typed extra falls back to an empty AiWorkBean, so the page still
        // opens.
        val work = intent.getSerializableExtra(KEY_WORK) as? AiWorkBean ?: AiWorkBean()
        sameImageId = work.id
        sameImageParams = work.toParams()
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("画同款")
            setBackOnClick { finish() }
        }
        // One turn of 360 degrees every 1000 ms, repeated until onDestroy cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(mDataBinding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        mViewModel.generating = true
        mDataBinding.tvSaveImage.setOnClickListener { savePicture(this, bitmap) }
        mDataBinding.ivImage.post(DeferredActionRunnable(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingAnimator.cancel()
    }

    companion object {
        private const val KEY_WORK = "key_ai_paint_work"

        fun start(context: Context, work: AiWorkBean) {
            context.startActivity(Intent(context, AiPaintSameResultActivity::class.java).putExtra(KEY_WORK, work))
        }
    }
}
