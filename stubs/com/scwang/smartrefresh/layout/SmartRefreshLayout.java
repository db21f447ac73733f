/*
 * Stand-in for SmartRefreshLayout 1.x (a pull-to-refresh layout, not served): a container that
 * holds its content, hands a refresh request to its listener and ends the refresh when told.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No touch handling: a pull does nothing and only autoRefresh starts a refresh, unlike the real
 * layout's pull-down.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Starts a refresh, as a pull on the content would. */
    public void autoRefresh() {
        if (!refreshing && refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
