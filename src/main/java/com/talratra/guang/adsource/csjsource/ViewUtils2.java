/*
 * Holds the same dp rounding as PxUtils.dip2px, but reads density from the given context rather
 * than the SDK application. removeSelf is just another entry point to removeFromParent.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 开屏点睛用到的尺寸换算与视图摘除
 */
public class ViewUtils2 {

    public static int dpToPx(Context context, float dp) {
        // For example, 5 dp at density 2.5 is 12.5; adding 0.5 gives 13.0, so the result is 13 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * 从父容器中移除；没有父容器或父容器不是 ViewGroup 时不做处理
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeSelf(View view) {
        removeFromParent(view);
    }
}
