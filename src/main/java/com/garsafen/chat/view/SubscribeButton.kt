/*
 * Centres its text and falls back to the subscribe string when the layout gave no text.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.garsafen.chat.R

/**
 * Description: 开通会员按钮
 * The text button that leads to the subscription page.
 */
class SubscribeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        // Runs after the TextView constructor has read android:text, so a text set in XML is kept.
        if (text.isNullOrEmpty()) {
            setText(R.string.home_string_subscribe)
        }
    }
}
