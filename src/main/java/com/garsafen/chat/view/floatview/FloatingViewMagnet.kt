/*
 * Moves itself by translation while dragged and, when released after a drag, animates horizontally
 * to whichever side of its parent is nearer. It intercepts every touch, so its children never
 * receive one. A press records the raw touch point and the current translation. Moves beyond the
 * system touch slop start a drag that follows the finger. On release the view either snaps to an
 * edge or, if no drag began, reports a click to the listener.
 */
package com.garsafen.chat.view.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Description: 可拖动吸边悬浮窗
 * A floating entry the user can drag; when released it snaps to the nearer side of its parent. A
 * tap without a drag reports onClick to the magnet view listener.
 */
class FloatingViewMagnet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface MagnetViewListener {
        fun onRemove(magnetView: View?)
        fun onClick(magnetView: View?)
    }

    private var listener: MagnetViewListener? = null
    /**
     * The distance in pixels a finger may wander before the gesture counts as a drag rather than a
     * tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    fun setMagnetViewListener(listener: MagnetViewListener) {
        this.listener = listener
    }

    /**
     * Returning true for every event, ACTION_DOWN included, takes all gestures away from the
     * children and routes them to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // Keeping the translation from the press lets each move apply the finger's total
                // offset since the press rather than a per-event delta, so small errors don't add
                // up.
                startX = translationX
                startY = translationY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once dragging is set it stays set until the next press, so the view keeps
                // following even if the finger comes back inside the slop. With a 24px slop, a
                // move of dx 30 starts the drag.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true
                    translationX = startX + dx
                    translationY = startY + dy
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap passes this view to onClick. If no listener is set, the tap is dropped.
                if (dragging) moveToEdge() else listener?.onClick(this)
            }
        }
        return true
    }

    private fun moveToEdge() {
        // Without a View parent there is no width to measure against, so the view stays where it
        // is.
        val parent = parent as? View ?: return
        val center = left + translationX + width / 2f
        // -left brings the view's left edge to the parent's left edge, and parent.width - right
        // brings its right edge to the parent's right edge; only the horizontal axis snaps.
        // Example: parent 1080 wide, left 900, right 1000, translationX -600, width 100. The
        // centre is 350, which is below 540, so the target is -900.
        val target = if (center < parent.width / 2f) -left.toFloat() else (parent.width - right).toFloat()
        animate().translationX(target).setDuration(200).start()
    }
}
