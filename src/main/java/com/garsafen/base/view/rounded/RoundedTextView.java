/*
 * Adds rounded clipping to an AppCompatTextView by handing its XML attributes to RoundedOutline at
 * construction.
 */
package com.garsafen.base.view.rounded;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An AppCompatTextView with rounded corners (android:radius).
 */
public class RoundedTextView extends AppCompatTextView {

    public RoundedTextView(Context context) {
        // Created from code with no attributes, so the radius is 0 and the corners stay square.
        this(context, null);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundedOutline.apply(this, attrs);
    }
}
