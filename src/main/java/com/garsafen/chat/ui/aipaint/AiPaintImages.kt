/*
 * Small helpers shared by the AI paint screens. One loads a picture as a Bitmap into a view and
 * passes it on. One saves a loaded Bitmap to the album, reporting only failure codes. One turns a
 * work back into drawing parameters.
 */
package com.garsafen.chat.ui.aipaint

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.utils.ImageUrlSaveUtils

/**
 * Loads the picture at url as a bitmap into imageView, then hands the bitmap on (to keep it for
 * saving and to size the view).
 */
internal fun loadPicture(imageView: ImageView, url: String?, loaded: (Bitmap) -> Unit) {
    // A null or empty url does nothing, and loaded is then never called.
    if (url.isNullOrEmpty()) return
    Glide.with(imageView).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
            loaded(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}

/**
 * Saves the shown picture to the album; the save task itself tells of success.
 */
internal fun savePicture(activity: Activity, bitmap: Bitmap?) {
    // A null bitmap means the picture has not loaded yet, so the user is asked to wait rather than
    // shown an error.
    if (bitmap == null) {
        ToastUtils.showShort("图片生成中，请稍候")
        return
    }
    ImageUrlSaveUtils.saveBitmapToSd(activity, bitmap) { code ->
        if (code != 0) {
            ToastUtils.showShort("保存失败")
        }
    }
}

/**
 * The drawing parameters of a work, to draw the same again.
 */
internal fun AiWorkBean.toParams(): AiPaintParamsBean {
    // imageId falls back to the work's own id when it is null. For example, a work with id "a1"
    // and no imageId gives imageId "a1".
    return AiPaintParamsBean(prompt, styleId, width, height, thumbnailUrl, imgUrl, imageId ?: id)
}
