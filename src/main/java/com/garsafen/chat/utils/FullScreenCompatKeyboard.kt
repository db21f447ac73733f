/*
 * assistActivity adds a global layout listener to the first child of the activity's content frame.
 * On each layout pass, the listener compares the bottom of the visible window area with the last
 * value seen, and resets the child's height when it changed. The listener captures the object,
 * which keeps it alive. Call assistActivity after setContentView: before that the child is null
 * and nothing happens.
 */
package com.garsafen.chat.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * On a full-screen (immersive status bar) page adjustResize has no effect: while the soft keyboard
 * is up the content is shrunk to the visible area, and restored when it goes, so input fields (a
 * web page's too) are not hidden behind the keyboard.
 */
class FullScreenCompatKeyboard private constructor(activity: Activity) {

    private val childOfContent: View? =
        activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val child = childOfContent ?: return
        val visible = Rect()
        child.getWindowVisibleDisplayFrame(visible)
        val usableHeightNow = visible.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val fullHeight = child.rootView.height
            val keyboardHeight = fullHeight - usableHeightNow
            // For example, with a 2000 px window and a visible bottom of 1200, 800 > 500 and the
            // content becomes 1200 px tall; when the bottom returns to 2000, the difference is 0
            // and the height goes back to MATCH_PARENT.
            val params = child.layoutParams
            // More than a quarter of the window hidden means the keyboard is up.
            params.height = if (keyboardHeight > fullHeight / 4) usableHeightNow else FrameLayout.LayoutParams.MATCH_PARENT
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            FullScreenCompatKeyboard(activity)
        }
    }
}
