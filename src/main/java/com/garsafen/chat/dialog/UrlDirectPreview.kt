/*
 * Opens one URL from a list in an outside video player, with a toast when there is no URL or no
 * player.
 */
package com.garsafen.chat.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garsafen.base.utils.ToastUtils

/**
 * 直接按地址预览：交给系统能播放视频的应用
 */
object UrlDirectPreview {

    fun previewVideo(context: Context, urls: MutableList<String?>, position: Int) {
        // A position out of range falls back to the first URL; for example, position 5 of 2 URLs
        // plays the first.
        val url = urls.getOrNull(position) ?: urls.firstOrNull()
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("视频还在生成中")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtils.showShort("没有可以播放视频的应用")
        }
    }
}
