/*
 * Drives VideoFragment's list. Pull-to-refresh calls refreshData, load-more calls loadVideoList
 * after clearing shouldReload, and an item tap either toggles selection or opens the player,
 * depending on the adapter's showDel flag at the moment of the tap.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.gsyvideo.MakeVideoPlayerActivity
import com.garsafen.chat.ui.video.VideoFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class VideoFragmentListener(private val fragment: VideoFragment,private val mode: Int):
    OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.apply {
            shouldReload = false
            loadVideoList()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.apply {
            when {
                // In delete mode (showDel) a tap toggles selection instead of playing; status 1 items
                // cannot be toggled.
                mAdapter.showDel -> {
                    val item = mAdapter.getItem(position)
                    if (item.status == 1) {
                        return
                    }
                    item.selected = !item.selected
                    // Passing the item as payload lets the adapter rebind only that row.
                    mAdapter.notifyItemChanged(position, item)
                }
                else -> {
                    val item = mAdapter.getItem(position)
                    // Only items with status 2 open the player, and a true result from
                    // checkAntiShake, keyed on the adapter's hash code, also stops the tap.
                    if (item.status != 2 || checkAntiShake(mAdapter.hashCode())) {
                        return
                    }
                    // The fragment's category is copied onto the item before the item goes to the
                    // player activity.
                    item.category = category
                    MakeVideoPlayerActivity.start(requireContext(), item)
                }
            }
        }
    }
}
