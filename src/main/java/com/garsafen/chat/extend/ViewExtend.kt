/*
 * View and Context helpers: one measures a view with no size limits, one reads a drawable's
 * intrinsic size, and one registers a SoftKeyboardListener on the activity's global layout passes.
 */
package com.garsafen.chat.extend

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import unnamed.SoftKeyboardListener

/**
 * The height the view takes when measured without bounds, so also before it is laid out.
 */
fun View.unDisplayHeight(): Int {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    // measure replaces the view's measured size until its next layout pass.
    measure(spec, spec)
    return measuredHeight
}

/**
 * Width and height of a drawable as drawn without scaling; null when there is no such drawable.
 */
fun Context.getDrawableSize(@DrawableRes resId: Int): IntArray? {
    val drawable = ContextCompat.getDrawable(this, resId) ?: return null
    return intArrayOf(drawable.intrinsicWidth, drawable.intrinsicHeight)
}

/**
 * Calls [callBack] with true when the soft keyboard comes up over the activity and with false when
 * it goes down again.
 */
fun softKeyboardListener(activity: Activity, callBack: (Boolean) -> Unit) {
    // Each call adds another listener with a fresh BooleanRef, so two calls give two independent
    // listeners.
    activity.window.decorView.viewTreeObserver
        .addOnGlobalLayoutListener(SoftKeyboardListener(activity, Ref.BooleanRef(), callBack))
}
