/*
 * Each helper builds one animation on a view, and tada returns its animation unstarted.
 * breathAnim, tada, rotateAnim and clickLikeAnim animate scale or rotation, and fromBottomToIn
 * animates translationY. expand, collapse and the show and hide helpers rewrite
 * layoutParams.height every frame through heightAnimator and setHeight. A view with no laid-out
 * height is measured by unDisplayViewHeight. expand and hideViewWithAnim end at WRAP_CONTENT, so
 * later content changes resize the view.
 */
package com.garsafen.chat.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

/**
 * 动画工具
 */
object AnimUtil {

    /**
     * 呼吸动画：按钮或手指不停地缩放，直到视图离开窗口
     */
    fun breathAnim(view: View) {
        // Each cycle shrinks to 90% and back in 1000 ms, repeated without end.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f)
        )
        animator.duration = 1000L
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        // The animation would otherwise keep running after the screen is gone.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // A later reattach does not start it again, because the attach callback does nothing.
            override fun onViewDetachedFromWindow(v: View) = animator.cancel()
        })
    }

    /**
     * 抖动动画：先缩小再放大，同时左右摆动；返回的动画由调用方设置次数并开始
     */
    fun tada(view: View, shakeFactor: Float): ObjectAnimator {
        // Eleven keyframes spaced 100 ms apart over 1000 ms: the view shrinks to 0.9 by 100 ms and
        // holds to 200 ms, grows to 1.1 by 300 ms and holds to 900 ms, then returns to 1.
        val scale = floatArrayOf(1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f)
        val rotation = floatArrayOf(0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 3f, 0f)
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", *scale),
            PropertyValuesHolder.ofFloat("scaleY", *scale),
            PropertyValuesHolder.ofFloat("rotation", *rotation.map { it * shakeFactor }.toFloatArray())
        ).setDuration(1000L)
    }

    /**
     * 从底部移入
     */
    fun fromBottomToIn(view: View) {
        view.visibility = View.VISIBLE
        // A view not laid out yet has height 0, so its content height is measured instead;
        // translationY starts that far down and reaches 0 in 300 ms.
        val distance = if (view.height > 0) view.height.toFloat() else unDisplayViewHeight(view).toFloat()
        ObjectAnimator.ofFloat(view, "translationY", distance, 0f).setDuration(300L).start()
    }

    /**
     * 旋转动画：转 repeat 圈后回调 end
     */
    fun rotateAnim(view: View, repeat: Int, end: () -> Unit) {
        // repeat 3 turns 1080 degrees in 1500 ms, and the linear interpolator makes each turn take
        // 500 ms.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f * repeat)
        animator.duration = 500L * repeat
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            // This also runs when the animator is cancelled, because Android calls onAnimationEnd
            // after onAnimationCancel.
            override fun onAnimationEnd(animation: Animator) = end()
        })
        animator.start()
    }

    /**
     * 点赞动画
     */
    fun clickLikeAnim(view: View) {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.4f, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.4f, 1f)
        )
        set.duration = 300L
        set.start()
    }

    /**
     * 未显示的视图的高度：按父布局的宽度测量，高度不限
     */
    fun unDisplayViewHeight(view: View): Int {
        // A parent not laid out yet has width 0, so the view then picks its own width; with a real
        // width, wrapping text measures the height it will really take.
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        // An unspecified height lets the view report its full content height; measure also
        // overwrites measuredHeight, which collapse reads.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    /**
     * 展开显示：高度从 0 到 height
     */
    fun showViewWithAnim(view: View, duration: Long, height: Int, listener: Animator.AnimatorListener?) {
        // The view is made visible first so the growing height is seen; the final height stays
        // fixed unless the listener changes it.
        view.visibility = View.VISIBLE
        val animator = heightAnimator(view, 0, height, duration)
        listener?.let { animator.addListener(it) }
        animator.start()
    }

    /**
     * 收起隐藏：高度从 height 到 0，结束后隐藏并恢复自适应高度
     */
    fun hideViewWithAnim(view: View, duration: Long, height: Int) {
        val animator = heightAnimator(view, height, 0, duration)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                // Restoring WRAP_CONTENT removes the fixed height 0 that the animation left
                // behind.
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        })
        animator.start()
    }

    /**
     * 折叠：高度收到 0 后隐藏
     */
    fun collapse(view: View) {
        // Starts from the height of the last measure pass, which may be one made by
        // unDisplayViewHeight.
        hideViewWithAnim(view, 200L, view.measuredHeight)
    }

    /**
     * 展开到 height；height 为 0（未折叠过）时按内容测量
     */
    fun expand(height: Int, view: View) {
        // For example, expand(0, v) measures v at 240 px, grows it from 0 to 240 in 200 ms, then
        // switches it to WRAP_CONTENT.
        showViewWithAnim(view, 200L, if (height > 0) height else unDisplayViewHeight(view), object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    private fun heightAnimator(view: View, from: Int, to: Int, duration: Long): ValueAnimator {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration
        // ofInt hands out Int values, so the cast holds; each frame writes the new height into the
        // layout params.
        animator.addUpdateListener { setHeight(view, it.animatedValue as Int) }
        return animator
    }

    private fun setHeight(view: View, height: Int) {
        // A view without layout params is left alone; reassigning the params requests a new
        // layout.
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
