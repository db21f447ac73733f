/* Stand-in for SmartRefreshLayout 1.x (see com.scwang.smartrefresh.layout.SmartRefreshLayout): the layout a refresh listener receives. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
