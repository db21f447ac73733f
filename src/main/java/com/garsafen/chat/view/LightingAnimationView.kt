/*
 * onDraw fills the whole view with paint. start runs a repeating ValueAnimator from minus a third
 * of the width to the width and hands its updates to a GradientAnimatorListener built with the
 * view, 0 and that third. The attach, size and visibility callbacks call start only once the view
 * is attached and has a width. Each start cancels the previous animator first, so at most one
 * runs, and detaching stops it.
 */
package com.garsafen.chat.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.GradientAnimatorListener

/**
 * Description: 流光效果
 * A bar with a band of light that runs across it again and again once it is shown and laid out,
 * until stop.
 */
class LightingAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    val colors = intArrayOf(Color.parseColor("#3359DEF3"), Color.parseColor("#59DEF3"), Color.parseColor("#3359DEF3"))
    /**
     * One offset per entry in colors, from 0 to 1.
     */
    @JvmField
    val positions = floatArrayOf(0f, 0.5f, 1f)
    private var animator: ValueAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Width is 0 before the first layout; in that case onSizeChanged starts the animation
        // instead.
        if (width > 0) start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isAttachedToWindow && w > 0) start()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Turning invisible or gone does not stop the animator; it keeps running until stop or
        // detach.
        if (visibility == VISIBLE && isAttachedToWindow && width > 0) start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private fun start() {
        stop()
        // With a width of 300, the value runs from -100 to 300 every 1500 ms, and 100 is passed as
        // the span.
        val span = width / 3f
        animator = ValueAnimator.ofFloat(-span, width.toFloat()).apply {
            duration = ANIMATION_DURATION.toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(GradientAnimatorListener(this@LightingAnimationView, 0f, span))
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    companion object {
        const val ANIMATION_DURATION = 1500
    }
}
