/*
 * Converts between dp and px using the display density of the application held by YGSdk. Both
 * directions round to the nearest integer by adding 0.5 before the int cast truncates.
 */
package com.talratra.guang.adcore.utils.graphics;

import com.talratra.guang.adcore.core.YGSdk;

/**
 * dp 与 px 换算
 */
public class PxUtils {

    public static float density() {
        return YGSdk.getApplication().getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28 px.
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dip(float px) {
        // For example, 28 px at density 2.75 gives about 10.18 + 0.5, which truncates to 10 dp.
        return (int) (px / density() + 0.5f);
    }
}
