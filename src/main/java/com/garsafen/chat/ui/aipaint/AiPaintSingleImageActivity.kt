/*
 * Shows a single image while it is generated and lets the user save it when done. It starts either
 * from a work, whose thumbnail is shown and whose progress is followed at once, or from
 * parameters. Parameters first request the enlarged tile through generateSingleImage and then
 * follow the returned id. Progress from pollWorksProgress goes both to MultiTypeObserver and to
 * the hint text. The save button goes through ClickDispatcher.
 */
package com.garsafen.chat.ui.aipaint

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiPaintSingleImageBinding
import com.garsafen.chat.manager.AiPaintWaitTimesManager
import unnamed.ClickDispatcher
import unnamed.DeferredActionRunnable
import unnamed.MultiTypeObserver

/**
 * 单张图：四合一的一格放大生成的图，或我的作品里的一张单图。
 * 生成中显示阶段图与进度，完成后可保存到相册
 */
class AiPaintSingleImageActivity : BaseActivity<ActivityAiPaintSingleImageBinding, AiPaintViewModel>() {

    /**
     * Size of the loaded thumbnail, set in loadThumbnail before DeferredActionRunnable is posted.
     */
    var imageWidth = 0
    var imageHeight = 0
    var mImageId: String? = null
    var mImageUrl: String? = null
    private var bitmap: Bitmap? = null
    /**
     * Endless rotation of the loading icon, stopped on a failed request and in onDestroy.
     */
    lateinit var mProgressAnimator: ObjectAnimator

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_single_image
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("单张图")
            setBackOnClick { finish() }
        }
        mProgressAnimator = ObjectAnimator.ofFloat(mDataBinding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        mViewModel.generating = true
        mDataBinding.tvWorksHint.text = getString(R.string.str_ai_paint_generate_progress, 0)
        mDataBinding.tvSaveImage.setOnClickListener(ClickDispatcher(this))
        val work = intent.getSerializableExtra(KEY_WORK) as? AiWorkBean
        val params = intent.getSerializableExtra(KEY_PARAMS) as? AiPaintParamsBean
        // A work wins when both extras are present; with neither, the page closes.
        when {
            work != null -> {
                loadThumbnail(work.thumbnailUrl)
                watch(work.id ?: "")
            }
            params != null -> generate(params)
            else -> finish()
        }
    }

    /**
     * Asks for the enlarged tile; once accepted, its progress is followed until it is made.
     */
    private fun generate(params: AiPaintParamsBean) {
        mViewModel.generateSingleImage(
            params.prompt ?: "", params.styleId, params.ratioWidth, params.ratioHeight,
            params.enlargement, params.referenceImageUrl
        ).observe(this) { event ->
            if (event.getType() == 0) {
                // Type 0 means the request was accepted: the single-draw cost is taken off the
                // local paint count before polling starts, and a null id is watched as an empty
                // string.
                GlobalConfig.getInstance.addPaintCount(-GlobalConfig.getInstance.aiPaintDrawSingleExpendIntegral())
                AiPaintWaitTimesManager.addDrawSingle()
                AiPaintWaitTimesManager.waitAiPaintImage(event.o.id)
                watch(event.o.id ?: "")
            } else {
                // Any other type ends generation: the flag is cleared so later clicks are no
                // longer held back, the spinner stops and the failure text replaces the progress
                // hint.
                mViewModel.generating = false
                mProgressAnimator.cancel()
                mDataBinding.ivLoading.visibility = View.GONE
                mDataBinding.tvWorksHint.text = "图片生成失败"
            }
        }
    }

    private fun watch(imageId: String) {
        // Both observers share one LiveData, so each progress result is handled once by
        // MultiTypeObserver and once for the hint.
        val progress = mViewModel.pollWorksProgress(imageId)
        progress.observe(this, MultiTypeObserver(this))
        progress.observe(this) { bean ->
            bean?.let {
                // For progress 37, the hint is the progress string formatted with 37; at 100 or
                // more it reads 生成完成. A null result leaves the hint unchanged.
                mDataBinding.tvWorksHint.text =
                    if (it.progress >= 100) "生成完成" else getString(R.string.str_ai_paint_generate_progress, it.progress)
            }
        }
    }

    fun loadThumbnail(url: String?) {
        loadPicture(mDataBinding.ivImage, url) {
            bitmap = it
            imageWidth = it.width
            imageHeight = it.height
            // Posted to the container so it runs on the UI thread after the current message, by
            // which time imageWidth and imageHeight are set.
            mDataBinding.flImgContainer.post(DeferredActionRunnable(this))
        }
    }

    fun saveImage() {
        // The bitmap is passed only when mImageUrl holds a value; otherwise savePicture gets null.
        savePicture(this, if (mImageUrl.isNullOrEmpty()) null else bitmap)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result of request 10 is checked before saveImage runs.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mProgressAnimator.cancel()
    }

    companion object {
        private const val KEY_PARAMS = "key_ai_paint_params"
        private const val KEY_WORK = "key_ai_paint_work"

        fun start(context: Context, params: AiPaintParamsBean) {
            context.startActivity(Intent(context, AiPaintSingleImageActivity::class.java).putExtra(KEY_PARAMS, params))
        }

        fun start(context: Context, work: AiWorkBean) {
            context.startActivity(Intent(context, AiPaintSingleImageActivity::class.java).putExtra(KEY_WORK, work))
        }
    }
}
