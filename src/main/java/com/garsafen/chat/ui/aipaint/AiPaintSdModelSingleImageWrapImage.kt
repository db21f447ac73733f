/*
 * Glide target for the SD draw page that shows every stage image. Only the final one, at progress
 * 99, is kept in bitmap for saving, and only that one clears the generating flag.
 */
package com.garsafen.chat.ui.aipaint

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * SD绘画的阶段图与最终图显示到页面；最终图（进度记为 99）显示后即可保存
 */
class AiPaintSdModelSingleImageWrapImage(private val activity: AiPaintSdModelSingleImageActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.mDataBinding.ivImage.setImageBitmap(resource)
        if (activity.progress == 99) {
            activity.bitmap = resource
            activity.mViewModel.generating = false
            activity.mDataBinding.tvWorksHint.text = "生成完成，可在【我的作品】中查看"
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed final load still clears generating, so leaving no longer shows the in-progress
        // hint.
        if (activity.progress == 99) {
            activity.mViewModel.generating = false
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
