/*
 * A frame whose height follows its width at 9:16 when its width is exact and its height is not.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 按宽度定高的容器（高 = 宽 × 9 / 16），用来放广告的视频等素材；高度写死时不改
 */
public class RatioFrameLayout extends FrameLayout {

    public static final float RATIO = 9f / 16f;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height, such as a fixed dp value or match_parent under an exact parent, is kept
        // unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example: an exact width of 1080 px gives 1080 × 0.5625 = 607.5, which is truncated
            // to 607 px.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * RATIO);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
