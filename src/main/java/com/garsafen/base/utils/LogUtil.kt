/*
 * Logs under one fixed tag; JvmName keeps the extension forms from clashing with top-level
 * functions that have the same JVM signature.
 */
package com.garsafen.base.utils

import android.util.Log

private const val TAG = "garsafen"

@JvmOverloads
fun logD(msg: String, tr: Throwable? = null) {
    Log.d(TAG, msg, tr)
}

fun logE(e: Throwable?) {
    Log.e(TAG, e?.message, e)
}

@JvmName("throwableLogE")
fun Throwable.logE() = logE(this)
