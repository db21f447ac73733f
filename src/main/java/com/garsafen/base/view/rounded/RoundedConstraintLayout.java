/*
 * Adds rounded clipping to a ConstraintLayout by handing its XML attributes to RoundedOutline at
 * construction.
 */
package com.garsafen.base.view.rounded;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout with rounded corners (android:radius).
 */
public class RoundedConstraintLayout extends ConstraintLayout {

    public RoundedConstraintLayout(Context context) {
        // Created from code with no attributes, so the radius is 0 and the corners stay square.
        this(context, null);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundedOutline.apply(this, attrs);
    }
}
