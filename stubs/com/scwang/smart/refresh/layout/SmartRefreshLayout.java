/*
 * Stand-in for SmartRefreshLayout 2.x's layout (io.github.scwang90:refresh-layout-kernel is
 * served, but built against the old support library, so it does not load). It wraps one
 * scrolling child: pulling down at its top starts a refresh, pulling up at its end loads more
 * (when enabled and not finished with no more data). The stand-in draws no header or footer.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * success is ignored; the real layout shows a failed footer when it is false.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /**
     * Fires a listener once the drag passes the touch slop and always returns false, so the child
     * keeps the gesture; the real layout takes the drag and pulls its header into view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1) && !refreshing && !loading) {
                refreshing = true;
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else if (dy < -touchSlop && !content.canScrollVertically(1) && enableLoadMore
                    && !noMoreData && !refreshing && !loading) {
                loading = true;
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return false;
    }
}
