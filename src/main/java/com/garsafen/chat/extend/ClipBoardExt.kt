@file:JvmName("ClipBoardExt")

package com.garsafen.chat.extend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.garsafen.base.utils.ToastUtils

/**
 * Puts content on the clipboard and says so; null or empty content copies nothing.
 */
fun Context.copyContentToClipBoard(content: String?) {
    if (content.isNullOrEmpty()) {
        ToastUtils.showShort("没有可复制的内容")
        return
    }
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    manager.setPrimaryClip(ClipData.newPlainText("content", content))
    ToastUtils.showShort("复制成功")
}

@JvmName("copyContentToClipBoardOf")
fun copyContentToClipBoard(context: Context?, content: String?) {
    context?.copyContentToClipBoard(content)
}
