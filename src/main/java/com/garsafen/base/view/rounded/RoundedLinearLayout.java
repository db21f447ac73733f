/*
 * Adds rounded clipping to a LinearLayout by handing its XML attributes to RoundedOutline at
 * construction.
 */
package com.garsafen.base.view.rounded;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A LinearLayout with rounded corners (android:radius).
 */
public class RoundedLinearLayout extends LinearLayout {

    public RoundedLinearLayout(Context context) {
        // Created from code with no attributes, so the radius is 0 and the corners stay square.
        this(context, null);
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundedOutline.apply(this, attrs);
    }
}
