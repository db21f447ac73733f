/*
 * A blank view that calls its listener when it is detached from the window.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 不可见的占位视图：随广告一起放进容器，被移出窗口时通知监听者（广告被移除）
 */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    /**
     * Holds one listener; a later set replaces it, and null turns the callback off.
     */
    public OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach also happens when the whole window is torn down, not only on removeView, and the
        // listener runs in both cases.
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
