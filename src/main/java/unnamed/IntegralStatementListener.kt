/*
 * Refresh resets pager, turns the spinner on and reloads, while load-more calls loadData with
 * pager left as is. Both paths share one loader and differ only in that reset.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.garsafen.chat.ui.integral.IntegralStatementFragment

class IntegralStatementListener(
    private val fragment: IntegralStatementFragment,
    kind: Int
) : SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh() {
        fragment.pager.reset()
        fragment.mDataBinding.swipeRefreshLayout.isRefreshing = true
        //列表刷新
        fragment.loadData()
    }

    override fun onLoadMore() {
        //列表加载
        fragment.loadData()
    }
}
