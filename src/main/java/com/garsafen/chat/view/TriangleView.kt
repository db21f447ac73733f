/*
 * Draws a filled triangle whose base runs along the view's top edge and whose apex sits at the
 * bottom centre, so it points down at any size. The fill colour lives only in the paint and is
 * exposed as color, and setting it triggers a redraw. The companion function offers the same
 * setter as a static call for data bindings.
 */
package com.garsafen.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Description: 三角形
 * A triangle pointing down, filled with its triangle colour.
 */
class TriangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path object is reused on every draw, so it is reset first. Without the reset, each
        // frame would add another copy of the triangle to it.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        // For a 40×20 view the corners are (0,0), (40,0) and (20,20).
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    companion object {
        /**
         * The bindings' setter for the triangle colour.
         */
        @JvmStatic
        fun triangleColor(view: TriangleView, color: Int) {
            view.color = color
        }
    }
}
