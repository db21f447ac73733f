/*
 * Routes the album works screen's list events into the fragment: taps toggle selection only in
 * edit mode, load-more fetches the next data through the fragment, and pull-to-refresh restarts
 * loading unless edit mode is active.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.garsafen.chat.ui.album.AiAlbumMyWorksFragment

class AiAlbumMyWorksListener(private val fragment: AiAlbumMyWorksFragment, branch: Int) : SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.isEditMode) {
            val item = fragment.albumAdapter.getItem(position)
            // Taps outside edit mode are ignored; the item is passed as payload so only that row
            // rebinds.
            item.isSelected = !item.isSelected
            fragment.albumAdapter.notifyItemChanged(position, item)
        }
    }

    override fun onLoadMore() {
        fragment.loadData()
    }

    override fun onRefresh() {
        if (fragment.isEditMode) {
            fragment.mDataBinding.swipeRefreshLayout.isRefreshing = false
        } else {
            fragment.loadMoreModule.reset()
            fragment.loadData()
        }
    }

}
