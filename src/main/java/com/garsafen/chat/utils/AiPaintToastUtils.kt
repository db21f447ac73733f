/*
 * Shows a centred system toast. showShort uses the application context and Toast.LENGTH_LONG;
 * showToast runs at once on the main thread, or posts itself there from any other thread.
 */
package com.garsafen.chat.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.garsafen.base.utils.ContextHolder

/**
 * 绘画页面的提示：居中显示，文字较长时也能读完
 */
object AiPaintToastUtils {

    fun showShort(msg: String) = showToast(ContextHolder.application, msg, Toast.LENGTH_LONG)

    /**
     * Shows the text (from any thread, on the main one); nothing without a context or text.
     */
    fun showToast(context: Context?, msg: String?, duration: Int) {
        if (context == null || msg.isNullOrEmpty()) return
        val show = Runnable {
            val toast = Toast.makeText(context, msg, duration)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        // Toasts need a Looper thread, so posting keeps background callers working.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
