/*
 * Closes the keyboard while a view is being dragged.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.garsafen.chat.extend.hideKeyBoard

/**
 * 结果页的滚动区域: dragging the article closes the keyboard; the scroll itself goes on.
 */
class ScrollTouchListener(private val activity: Activity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            // With no focused view the touched view is passed instead; this repeats on every move
            // event.
            hideKeyBoard(activity, activity.currentFocus ?: v)
        }
        return false
    }
}
