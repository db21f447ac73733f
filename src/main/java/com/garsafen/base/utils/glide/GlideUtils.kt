/*
 * Two Glide calls: load a URL into a view, or only prefetch it.
 */
package com.garsafen.base.utils.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.garsafen.base.utils.ContextHolder

object GlideUtils {

    fun loadImageView(context: Context?, url: String?, imageView: ImageView) {
        if (context == null) return
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Fetches the image into Glide's disk cache, so a later load shows it at once.
     */
    fun downLoadUrl(url: String?) {
        val context = ContextHolder.application ?: return
        if (url.isNullOrEmpty()) return
        // submit() starts the fetch in the background and its result is not awaited; the
        // application context ties the fetch to no screen.
        Glide.with(context).downloadOnly().load(url).submit()
    }
}
