/*
 * An ImageView clipped to a rounded rectangle or a circle. It rebuilds the clip path on every draw
 * from the current size and the chosen mode.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角或圆形的 ImageView（半径单位 px）
 */
public class RoundImageView extends ImageView {

    /**
     * Eight values as x/y radius pairs per corner, in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    public final float[] radii = new float[8];
    public boolean autoCircle;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < corners.length; i++) {
            // Each corner gets the same x and y radius; setCusCorner(8) fills all eight slots with
            // 8.
            radii[i * 2] = corners[i];
            radii[i * 2 + 1] = corners[i];
        }
        invalidate();
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so size changes and corner changes always take effect.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            // Example: at 200 × 100 px the circle is centred at (100, 50) with radius 50, so the
            // sides outside it are clipped away.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // save and restore keep the clip limited to the image, so it does not leak into later
        // drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
