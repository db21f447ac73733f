/*
 * Draws the text as usual, then draws a line on top of it with a paint of its own. setDividerColor
 * recolours that paint and invalidates the view so the line is redrawn.
 */
package com.garsafen.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Description: 斜线删除价格
 * A text view struck through by one oblique line from its bottom left to its top right, in the
 * divider colour (the text colour until setDividerColor).
 */
class ObliqueStrikeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // One density-independent pixel wide: 3 px on a screen of density 3.
        strokeWidth = resources.displayMetrics.density
        // Read once at construction; a later setTextColor leaves the line colour as it was.
        color = currentTextColor
    }

    fun setDividerColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw, so the line covers the text rather than lying under it.
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), 0f, linePaint)
    }
}
