/*
 * Runs an SD-model draw for the parameters passed to start and shows each stage until the final
 * image can be saved. When the extra is missing, initView leaves at once. Otherwise it starts the
 * loading animation, sets the shared generating flag, shows 0% and hands the sdModelDrawBatch
 * results to MultiTypeObserver. AiPaintSdModelSingleImageWrapImage reads progress and writes
 * bitmap. The title back button and the hardware back key both end in leave.
 */
package com.garsafen.chat.ui.aipaint

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Html
import android.view.KeyEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.databinding.ActivityAiPaintSdModelSingleBinding
import com.garsafen.chat.manager.AiPaintWaitTimesManager
import com.garsafen.chat.utils.AiPaintToastUtils
import com.garsafen.chat.view.CommonLoadingView
import unnamed.MultiTypeObserver

/**
 * SD绘画的生成页：显示阶段图与进度，完成后可保存到相册
 */
class AiPaintSdModelSingleImageActivity : BaseActivity<ActivityAiPaintSdModelSingleBinding, AiPaintViewModel>() {

    /**
     * Read by AiPaintSdModelSingleImageWrapImage, where the value 99 marks the final image.
     */
    @JvmField var progress = 0
    var hasTrackedRequest = false
    var mImageUrl: String? = null
    var bitmap: Bitmap? = null
    private val loadingView = CommonLoadingView()

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_sd_model_single
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("SD绘画")
            setBackOnClick { leave() }
        }
        val params = intent.getSerializableExtra(KEY_PARAMS) as? AiPaintParamsBean
        if (params == null) {
            finish()
            return
        }
        loadingView.startAnim(this, mDataBinding.ivLoading)
        mViewModel.generating = true
        updateWorksHint(0)
        AiPaintWaitTimesManager.addFourInOne()
        mViewModel.sdModelDrawBatch(params).observe(this, MultiTypeObserver(this))
        mDataBinding.tvSaveImage.setOnClickListener { savePicture(this, bitmap) }
    }

    fun hideLoading() {
        loadingView.cancel()
        mDataBinding.ivLoading.visibility = View.GONE
    }

    fun updateWorksHint(progress: Int) {
        // Builds two coloured spans; for progress 45 the text reads 正在生成您的作品，已完成45%.
        mDataBinding.tvWorksHint.text = Html.fromHtml("<font color='#9EA7BC'>正在生成您的作品，</font><font color='#59DEF3'>已完成$progress%</font>")
    }

    private fun leave() {
        // While generating is still true, the user is told where the unfinished work can be found;
        // the page closes either way.
        if (mViewModel.generating) {
            AiPaintToastUtils.showShort("您可以在【我的作品】页面查看进行中和已完成的作品哦")
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave()
            // Returning true consumes the back key, so the default finish does not run in addition
            // to leave.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingView.cancel()
    }

    companion object {
        private const val KEY_PARAMS = "key_ai_paint_params"

        fun start(context: Context, params: AiPaintParamsBean) {
            context.startActivity(Intent(context, AiPaintSdModelSingleImageActivity::class.java).putExtra(KEY_PARAMS, params))
        }
    }
}
