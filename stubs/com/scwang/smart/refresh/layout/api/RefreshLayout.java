/*
 * Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel is served, but
 * built against the old support library, so it does not load): the refresh layout as its
 * listeners see it.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
