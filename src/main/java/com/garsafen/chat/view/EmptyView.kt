/*
 * Stacks a ProgressBar above a hint TextView in a centred column. showLoading, dismissLoading,
 * setNoDataHint, setTips and hide only switch the visibility of the whole view and its two
 * children. The callback given to registerOnClickListener is kept in clickCallback for the
 * listeners set up in init.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garsafen.chat.R
import unnamed.EmptyViewClickListener

/**
 * Description: 空布局
 * Covers a list or page while its data loads: a spinner while loading, then a hint. A tap on the
 * hint runs the registered callback (a retry) and hides the view.
 */
class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set by registerOnClickListener or directly; nothing in this class invokes it itself.
     */
    var clickCallback: (() -> Unit)? = null
    private val loading = ProgressBar(context)
    private val hint = TextView(context)

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.addView(loading)
        hint.gravity = Gravity.CENTER
        hint.setText(R.string.str_no_data)
        // Hidden at first, so a fresh view shows only the spinner.
        hint.visibility = GONE
        content.addView(hint)
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The hint and the whole view get separate listeners, told apart by the second argument: 0
        // for the hint, 1 for the view.
        hint.setOnClickListener(EmptyViewClickListener(this, 0))
        setOnClickListener(EmptyViewClickListener(this, 1))
    }

    fun registerOnClickListener(callback: () -> Unit) {
        clickCallback = callback
    }

    fun showLoading() {
        visibility = VISIBLE
        loading.visibility = VISIBLE
        hint.visibility = GONE
    }

    /**
     * Hides only the spinner; the view itself stays visible, so without setNoDataHint or hide
     * afterwards an empty area remains.
     */
    fun dismissLoading() {
        loading.visibility = GONE
    }

    fun setNoDataHint(text: String) {
        visibility = VISIBLE
        hint.text = text
        hint.visibility = VISIBLE
    }

    /**
     * Shows tips as the hint; dismissLoading true also stops the spinner.
     */
    fun setTips(tips: String, dismissLoading: Boolean) {
        // The spinner is hidden before the hint shows; with false, setNoDataHint leaves the
        // spinner as it was, so both can show at once.
        if (dismissLoading) {
            dismissLoading()
        }
        setNoDataHint(tips)
    }

    fun hide() {
        visibility = GONE
    }
}
