/*
 * One Runnable, next, advances index modulo the list size, shows that line and posts itself again
 * after 3000 ms; with three lines, the text goes 0, 1, 2, 0. Every place that schedules it removes
 * pending posts first, so only one chain runs. Detaching stops it, and a list of fewer than two
 * lines never starts it.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Description: 垂直滚动播报
 * Shows the lines of its data list one after another, moving to the next every few seconds while
 * it is attached to a window.
 */
class AutoScrollVerticalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val dataList = ArrayList<String>()
    private var index = 0
    private val next = object : Runnable {
        override fun run() {
            // Returning here ends the chain without posting again.
            if (dataList.isEmpty()) return
            index = (index + 1) % dataList.size
            text = dataList[index]
            postDelayed(this, INTERVAL)
        }
    }

    fun setDataList(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        index = 0
        // An empty list clears the text.
        text = dataList.firstOrNull() ?: ""
        removeCallbacks(next)
        if (isAttachedToWindow && dataList.size > 1) {
            postDelayed(next, INTERVAL)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(next)
        if (dataList.size > 1) {
            postDelayed(next, INTERVAL)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
