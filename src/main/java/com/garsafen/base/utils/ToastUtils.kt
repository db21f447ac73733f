/*
 * Shows toasts with the application context from any thread; every overload ends in showToast.
 */
package com.garsafen.base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {

    fun showShort(msg: String) = showToast(ContextHolder.application, msg, Toast.LENGTH_SHORT)

    fun showLong(msg: String) = showToast(ContextHolder.application, msg, Toast.LENGTH_LONG)

    /**
     * Shows the text of a string resource.
     */
    fun showShort(@StringRes resId: Int) =
        showToast(ContextHolder.application, ContextHolder.application?.getString(resId), Toast.LENGTH_SHORT)

    /**
     * Shows the text (from any thread, on the main one); nothing without a context or text.
     */
    fun showToast(context: Context?, msg: String?, duration: Int) {
        // A null context or null or empty text returns silently, which is how showShort(resId)
        // behaves before ContextHolder is set.
        if (context == null || msg.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(context, msg, duration).show() }
        // Off the main thread, the toast is posted to the main looper, because a Toast needs a
        // looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
