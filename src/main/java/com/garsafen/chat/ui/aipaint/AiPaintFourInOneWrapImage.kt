/*
 * A Glide target tied to one AiPaintFourInOneActivity. It writes straight into the activity's
 * binding and view model. On each result it checks the activity's progress field to tell whether
 * this load is the final picture.
 */
package com.garsafen.chat.ui.aipaint

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 四合一图片（阶段图与最终图）显示到页面；最终图（进度记为 99）显示或加载失败后才能再次操作
 */
class AiPaintFourInOneWrapImage(private val activity: AiPaintFourInOneActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.mDataBinding.ivFourInOne.setImageBitmap(resource)
        if (activity.progress == 99) {
            activity.mViewModel.generating = false
            // The hint gets 100 even though the progress field holds 99, so the work shows as
            // done.
            activity.updateWorksHint(100)
            activity.buildSelectButtons()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (activity.progress == 99) {
            activity.mViewModel.generating = false
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
