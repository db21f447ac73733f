/*
 * Connects the my-works album screen's list events (item taps, pull-to-refresh and load-more) to
 * the activity's edit state and its loadData method. Taps do something only in edit mode. Refresh
 * reloads from reset paging only outside edit mode, while load-more always asks the activity for
 * more data.
 */
package unnamed

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.garsafen.chat.databinding.ActivityAiAlbumMyWorksBinding
import com.garsafen.chat.ui.album.AiAlbumMyWorksActivity

class AlbumMyWorksListener(
    val activity: AiAlbumMyWorksActivity, i: Int
) : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {
    /**
     * In edit mode a tap flips the tapped album's selection and redraws only that row. It then
     * asks the adapter whether every item is now selected and sets the select-all label,
     * isAllSelected and refreshSelectAll to match. Outside edit mode the tap is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.isEditing) {
            val albumBean = activity.mAdapter.getItem(position)
            albumBean.isSelected = !albumBean.isSelected
            activity.mAdapter.notifyItemChanged(position)
            if (activity.mAdapter.selectedAllBoo()) {
                (activity.mDataBinding as ActivityAiAlbumMyWorksBinding).tvAllSelect
                    .setText("取消全选")
                activity.isAllSelected = true
                activity.refreshSelectAll()
            } else {
                (activity.mDataBinding as ActivityAiAlbumMyWorksBinding).tvAllSelect.setText("全选")
                activity.isAllSelected = false
                activity.refreshSelectAll()
            }
        }
    }

    override fun onLoadMore() {
        activity.loadData()
    }

    override fun onRefresh() {
        // While editing, a pull-to-refresh only turns the spinner off, so the list and its
        // selections are not reloaded.
        if (activity.isEditing) {
            (activity.mDataBinding as ActivityAiAlbumMyWorksBinding).swipeRefreshLayout.isRefreshing =
                false
        } else {
            // The page info is reset before loadData, so the refresh reloads from that reset
            // paging state instead of appending after the last page.
            activity.mPageInfo.reset()
            activity.loadData()
        }
    }
}
