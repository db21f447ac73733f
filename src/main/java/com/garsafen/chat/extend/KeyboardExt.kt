@file:JvmName("KeyboardExt")

package com.garsafen.chat.extend

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard that view (or the activity's focused view) holds.
 */
fun Activity.hideKeyBoard(view: View?) {
    val token = (view ?: currentFocus)?.windowToken ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(token, 0)
}

@JvmName("hideKeyBoardOf")
fun hideKeyBoard(activity: Activity?, view: View?) {
    activity?.hideKeyBoard(view)
}

/**
 * Shows the soft keyboard for view, which must already hold the focus.
 */
fun showKeyboard(activity: Activity?, view: View?) {
    view ?: return
    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
