/*
 * Shows text in the toast_layout view. showShort and showLong pick the duration and use the
 * application context. showToast builds the view and the toast on the main thread, posting there
 * when called from another thread.
 */
package com.garsafen.chat.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.garsafen.base.utils.ContextHolder
import com.garsafen.chat.R

/**
 * 自定义样式的 Toast
 * The app's toast in its own layout (toast_layout); from any thread, shown on the main one.
 */
object CustomToastUtils {

    fun showShort(msg: String) = showToast(ContextHolder.application, msg, Toast.LENGTH_SHORT)

    fun showLong(msg: String) = showToast(ContextHolder.application, msg, Toast.LENGTH_LONG)

    fun showToast(context: Context?, msg: String?, duration: Int) {
        // With no context or empty text, nothing is shown or posted.
        if (context == null || msg.isNullOrEmpty()) return
        val show = Runnable {
            // A new view is inflated for every toast, so no two toasts share a text view.
            val view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
            view.findViewById<TextView>(R.id.tv_content).text = msg
            Toast(context).apply {
                this.duration = duration
                @Suppress("DEPRECATION")
                this.view = view
            }.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
