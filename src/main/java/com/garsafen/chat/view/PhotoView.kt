/*
 * Switches isEnabled off and on around a save. enable also posts a PhotoViewRunnable built with
 * this view and 0, which runs on the UI thread after the current message. refresh invalidates the
 * given view so it is drawn again.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.PhotoViewRunnable

/**
 * Description: 图片预览
 * The previewed picture. disenable blocks taps on it while it is being saved; enable lets them
 * through again and redraws it.
 */
class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun disenable() {
        isEnabled = false
    }

    fun enable() {
        isEnabled = true
        post(PhotoViewRunnable(this, 0))
    }

    companion object {
        @JvmStatic
        fun refresh(view: PhotoView) {
            view.invalidate()
        }
    }
}
