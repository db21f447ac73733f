/*
 * Shows one work at full size with its prompt, lets the user save the image to the album, and
 * offers "draw the same". The work arrives as a Serializable extra through start. When the picture
 * loads, its bitmap and size are kept, and a DeferredActionRunnable is posted to the image
 * container. saveImage hands the kept bitmap to savePicture, and a permission grant for request
 * code 10 calls it again.
 */
package com.garsafen.chat.ui.aipaint

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiPaintPictureBinding
import unnamed.ClickDispatcher
import unnamed.DeferredActionRunnable

/**
 * 看大图：作品的图片和画面描述，可保存到相册，可画同款
 */
class AiPaintPictureActivity : BaseActivity<ActivityAiPaintPictureBinding, AiPaintViewModel>() {

    /**
     * Zero until the picture has loaded, after which they hold the bitmap's pixel size.
     */
    var imageWidth = 0
    var imageHeight = 0
    private var bitmap: Bitmap? = null
    private lateinit var work: AiWorkBean

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_picture
    }

    override fun initView() {
        // A missing or wrongly typed extra falls back to an empty AiWorkBean, so prompt and image
        // come out blank.
        work = intent.getSerializableExtra(KEY_WORK) as? AiWorkBean ?: AiWorkBean()
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("作品详情")
            setBackOnClick { finish() }
        }
        mDataBinding.tvPrompt.text = work.prompt
        loadPicture(mDataBinding.ivImage, work.imgUrl) {
            bitmap = it
            imageWidth = it.width
            imageHeight = it.height
            // Sized once the container has its height.
            mDataBinding.flImgContainer.post(DeferredActionRunnable(this))
        }
        mDataBinding.tvSaveImage.setOnClickListener(ClickDispatcher(this))
        mDataBinding.tvMakeSame.setOnClickListener {
            // Account points must be at least the draw-same cost, so an equal balance is allowed
            // through.
            if (GlobalConfig.getInstance.aiPaintAccountIntegral() < GlobalConfig.getInstance.aiPaintDrawSameExpendIntegral()) {
                ToastUtils.showShort(getString(R.string.str_ai_paint_account_integral_not_enough))
            } else {
                AiPaintSameResultActivity.start(this, work)
            }
        }
    }

    fun saveImage() {
        // bitmap stays null until the picture has loaded.
        savePicture(this, bitmap)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The save is retried only for request code 10, and only when the first permission was
        // granted.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage()
        }
    }

    companion object {
        private const val KEY_WORK = "key_ai_paint_work"

        fun start(context: Context, work: AiWorkBean) {
            context.startActivity(Intent(context, AiPaintPictureActivity::class.java).putExtra(KEY_WORK, work))
        }
    }
}
