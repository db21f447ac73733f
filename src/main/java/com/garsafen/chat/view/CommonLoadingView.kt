/*
 * Spins one view around its centre with a single ObjectAnimator. startAnim replaces the animator
 * and cancel stops it; only the latest one is held, so starting on a second view stops the first.
 */
package com.garsafen.chat.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 加载中动画：让给定的加载图标一直转动，直到 cancel
 */
class CommonLoadingView {

    private var animator: ObjectAnimator? = null

    fun startAnim(context: Context, view: View) {
        cancel()
        view.visibility = View.VISIBLE
        // One full turn per second, repeated without end, at an even speed; cancel stops it at the
        // current angle and leaves the view visible.
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun cancel() {
        animator?.cancel()
        animator = null
    }
}
