/*
 * Hands the view and its XML attributes to RoundedOutline once, at construction; any rounding
 * comes from that call alone.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garsafen.base.view.rounded.RoundedOutline

/**
 * A FrameLayout with rounded corners (android:radius).
 */
class RoundedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        RoundedOutline.apply(this, attrs)
    }
}
