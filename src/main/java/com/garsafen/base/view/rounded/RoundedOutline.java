/*
 * Reads android:radius once from the view's attributes, then installs an outline provider and
 * turns on outline clipping, so the content is cut to a rounded rectangle.
 */
package com.garsafen.base.view.rounded;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a rounded view to its outline, with the corner radius that its layout gives in
 * android:radius.
 */
public final class RoundedOutline {

    private RoundedOutline() {
    }

    public static void apply(View view, AttributeSet attrs) {
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        // getDimension converts the unit to pixels; with no attribute or null attrs the radius is
        // 0.
        final float radius = array.getDimension(0, 0f);
        array.recycle();
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read each time the outline is requested, so the outline
                // follows size changes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
