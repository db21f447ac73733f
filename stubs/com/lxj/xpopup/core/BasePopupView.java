/*
 * Stand-in for XPopup's base pop-up (com.lxj.xpopup, not served): a view that show() lays over the
 * activity's content, below the view it is attached to when there is one; a tap outside it or
 * dismiss() takes it away.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public View atView;
    public boolean hasShadowBg = true;
    private boolean inflated;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /**
     * Unlike XPopup, no show animation runs, so the pop-up appears at once.
     */
    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || getParent() != null) {
            return this;
        }
        if (!inflated) {
            inflated = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        FrameLayout overlay = new FrameLayout(getContext());
        if (hasShadowBg) {
            overlay.setBackgroundColor(Color.parseColor("#80000000"));
        }
        overlay.setOnClickListener(v -> dismiss());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            params.leftMargin = location[0];
            params.topMargin = location[1] + atView.getHeight();
        }
        overlay.addView(this, params);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * Unlike XPopup, no dismiss animation runs, so the pop-up and its overlay are removed at once.
     */
    public void dismiss() {
        ViewGroup overlay = (ViewGroup) getParent();
        if (overlay == null) {
            return;
        }
        overlay.removeView(this);
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
