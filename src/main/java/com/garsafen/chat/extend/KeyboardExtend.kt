/*
 * Helpers that read and steer the soft keyboard through the window's visible frame and
 * InputMethodManager. Each helper returns false or does nothing when its activity, context or view
 * is null, so callers may pass these unchecked.
 */
package com.garsafen.chat.extend

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Whether the soft keyboard covers part of the window: more than 200 px of it below the visible
 * frame.
 */
fun Activity?.keyBoardIsShow(): Boolean {
    val decorView = this?.window?.decorView ?: return false
    val rect = Rect()
    decorView.getWindowVisibleDisplayFrame(rect)
    // Example: a 2000 px decor view whose visible frame ends at 1200 gives 800, which is above
    // 200, so the result is true. A 100 px bottom bar alone gives false.
    return decorView.height - rect.bottom > 200
}

/**
 * Hides the soft keyboard that view types into.
 */
fun Context?.hideKeyBoard(view: View?) {
    val manager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    view ?: return
    manager.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

/**
 * Hides the soft keyboard that view types into.
 */
@JvmName("hideKeyBoardOf")
fun hideKeyBoard(context: Context?, view: View?) = context.hideKeyBoard(view)

/**
 * Focuses view and shows the soft keyboard for it.
 */
fun showKeyboard(context: Context?, view: View?) {
    val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    view ?: return
    view.requestFocus()
    manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
