/*
 * An AppCompatImageView that hands its construction attributes to RoundedOutline.apply once, in
 * init. Because this runs inside the constructor, the corner setup happens before the view is
 * first laid out or drawn. Nothing else is overridden.
 */
package com.garsafen.chat.view.roundedimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garsafen.base.view.rounded.RoundedOutline

/**
 * An image view with rounded corners (android:radius).
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        RoundedOutline.apply(this, attrs)
    }
}
