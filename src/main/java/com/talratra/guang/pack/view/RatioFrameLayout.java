package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container that an ad item's media view is put into.
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
