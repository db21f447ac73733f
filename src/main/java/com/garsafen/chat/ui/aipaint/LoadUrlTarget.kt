/*
 * Glide target for the same-draw result: the loaded bitmap is shown and stored as the page's
 * bitmap, which gives the save button something to save. Clearing does nothing.
 */
package com.garsafen.chat.ui.aipaint

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 画同款的结果图显示到页面，并留作保存
 */
class LoadUrlTarget(private val activity: AiPaintSameResultActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.mDataBinding.ivImage.setImageBitmap(resource)
        activity.bitmap = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
