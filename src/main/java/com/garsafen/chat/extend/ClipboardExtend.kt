/*
 * Copies text through the system ClipboardManager. A missing clipboard service or empty text ends
 * the call quietly.
 */
package com.garsafen.chat.extend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.garsafen.base.utils.ToastUtils

/**
 * Copies content to the clipboard and says so; nothing is copied without text.
 */
fun Context.copyContentToClipBoard(content: String?) {
    if (content.isNullOrEmpty()) return
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
    manager.setPrimaryClip(ClipData.newPlainText("content", content))
    ToastUtils.showShort("复制成功")
}

/**
 * Copies content to the clipboard and says so; nothing is copied without text.
 */
@JvmName("copyContentToClipBoardOf")
fun copyContentToClipBoard(context: Context?, content: String?) {
    // A null context copies nothing. The JvmName keeps this function from clashing with the
    // extension, which compiles to the same (Context, String) static method.
    context?.copyContentToClipBoard(content)
}
