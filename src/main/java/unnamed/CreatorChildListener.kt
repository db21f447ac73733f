/*
 * Handles pull-to-refresh, load-more and item taps for CreatorChildFragment's list. Both refresh
 * paths call CreatorChildFragment.loadData with the fragment's mResourceType. They differ only in
 * the pageInfo reset and the hasLoaded value they set first. A tap packs the tapped item into an
 * Intent under "creations" and routes on its classify value to one of three screens, or only
 * switches MainActivity's tab.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.MainActivity
import com.garsafen.chat.ui.course.CourseActivity
import com.garsafen.chat.ui.course.CourseTextToImageActivity
import com.garsafen.chat.ui.creator.CreatorChildFragment
import com.garsafen.chat.ui.creator.CreatorDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CreatorChildListener(
    private val fragment: CreatorChildFragment,
    kind: Int
) : OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Refresh restarts paging and sets hasLoaded to true before loading.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageInfo.reset()
        fragment.hasLoaded = true
        CreatorChildFragment.loadData(fragment, resourceType = fragment.mResourceType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more keeps pageInfo as is and sets hasLoaded to false.
        fragment.hasLoaded = false
        CreatorChildFragment.loadData(fragment, resourceType = fragment.mResourceType)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //防抖设置
        if (checkAntiShake(view.id)) return
        //列表项点击
        val data = fragment.mAdapter.getItem(position)
        // Logs the tap with the item id before navigating.
        TrackUtil.onEvent(fragment.context, "qianyan_creator", "creator_homepage_sort", data.id)
        val bundle = Intent()
        val bundleBox = Bundle()
        bundleBox.putSerializable("creations", data)
        bundle.putExtras(bundleBox)
        // Each matched branch returns, so it never falls through to the detail screen below.
        when (data.classify) {
            //文生视频的处理
            "text2video" -> {
                fragment.context?.let { bundle.setClass(it, CourseTextToImageActivity::class.java) }
                fragment.startActivity(bundle)
                return
            }

            "course" -> {
                fragment.context?.let {
                    bundle.setClass(it, CourseActivity::class.java)
                }
                fragment.startActivity(bundle)
                return
            }

            "text2videomobile" -> {
                // This case opens no screen; it only moves MainActivity to tab 0, and does nothing
                // when the host is another activity.
                try {
                    // 获取当前的 Activity
                    val activity = fragment.activity

                    // 确保 Activity 是 MainActivity
                    if (activity is MainActivity) {
                        // 调用 setTabPosition 方法
                        activity.setTabPosition(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        }
        // Any other classify value, including unknown ones, opens CreatorDetailActivity.
        fragment.context?.let {
            bundle.setClass(it, CreatorDetailActivity::class.java)
        }
        fragment.startActivity(bundle)
    }
}
