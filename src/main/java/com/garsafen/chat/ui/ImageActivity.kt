/*
 * Glide loads the "imagePath" extra (a path or URL) as a Bitmap; the Bitmap is kept in bitmap and
 * drawn into the image view. A click on the image goes to ClickDispatcher. saveImage hands a
 * DeferredActionRunnable for this activity to ThreadUtils.executor instead of running inline. When
 * the storage permission request comes back, a grant starts the save and a refusal calls enable()
 * on the image view.
 */
package com.garsafen.chat.ui

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityImageBinding
import unnamed.ClickDispatcher
import unnamed.DeferredActionRunnable

/**
 * 图片预览: shows the picture of the "imagePath" extra; a tap on it saves it to the album (after
 * the storage permission is granted).
 */
class ImageActivity : BaseActivity<ActivityImageBinding, BaseViewModel<*>>() {

    /**
     * Request code checked in onRequestPermissionsResult. Results for any other code reach super
     * and nothing more.
     */
    val storageRequestCode = 100

    /**
     * The loaded picture; null until it has loaded, and a save then reports an error.
     */
    var bitmap: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_image

    override fun initView() {
        mDataBinding.image.setOnClickListener(ClickDispatcher(this))
        // A custom target is used rather than loading into the view, so the decoded Bitmap itself
        // is kept for saving and not only drawn.
        Glide.with(this).asBitmap().load(intent.getStringExtra("imagePath"))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    mDataBinding.image.setImageBitmap(resource)
                }

                // Left empty, so bitmap keeps its reference after Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun saveImage() {
        ThreadUtils.executor.execute(DeferredActionRunnable(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != storageRequestCode) return
        // An empty grantResults array counts as a refusal, and only the first entry is checked.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage()
        } else {
            mDataBinding.image.enable()
        }
    }
}
