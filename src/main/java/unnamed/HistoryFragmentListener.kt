/*
 * Drives HistoryFragment's list. Refresh resets pageInfo and then calls loadHistory, and load-more
 * calls loadHistory alone. A tap either toggles selection or opens a detail screen, depending on
 * isFirstVisibleDone.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.ui.history.HistoryFragment
import com.garsafen.chat.ui.history.HistoryInfoActivity

class HistoryFragmentListener(
    private val fragment: HistoryFragment,
    kind: Int
) : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    override fun onRefresh() {
        fragment.pageInfo.reset()
        fragment.loadHistory()
    }

    override fun onLoadMore() {
        fragment.loadHistory()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //列表项点击
        val bean = fragment.historyList[position]
        if (fragment.isFirstVisibleDone) {
            // In selection mode a tap flips isSelected, which must be non-null here, and re-syncs
            // the select-all state.
            bean.isSelected = !bean.isSelected!!
            fragment.historyAdapter.notifyItemChanged(position)
            fragment.hasLoaded = fragment.historyAdapter.selectedAllBoo() == true
            fragment.mDataBinding.selectedAll = fragment.hasLoaded
        } else {
            //防抖设置
            if (checkAntiShake(fragment.historyAdapter.hashCode())) return
            // Outside selection mode, taps are throttled by a key taken from the adapter's hash
            // code. Only items whose num is zero or below open HistoryInfoActivity, with request
            // code 0.
            val bean = fragment.historyList[position]
            if (bean.num <= 0) {
                fragment.context?.run {
                    fragment.startActivityForResult(HistoryInfoActivity.start(this, fragment.category, bean), 0)
                }
            }
        }
    }
}
