/*
 * Handles item taps, pull-to-refresh and load-more for the AI video square list owned by the given
 * fragment. A tap records an analytics event. It then opens the make-same screen, or, while the
 * newbie guide is still up, hides that guide in the ancestor fragments, plays the item's video and
 * stores a flag. Refresh and load-more both end in the fragment's loadList and differ only in
 * paging reset and bypassDialogShowing.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.TraceEnum
import com.garsafen.chat.ui.aivideo.AiVideoChildFragment
import com.garsafen.chat.ui.aivideo.AiVideoMakeSameActivity
import com.garsafen.chat.ui.aivideo.AiVideoSquareFragment
import com.garsafen.chat.ui.aivideo.AiVideoTabSquareFragment
import com.garsafen.chat.ui.guide.NewbieHotVideoPlayerActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AiVideoSquareListener(private val fragment: AiVideoSquareFragment, mode: Int): OnItemClickListener, OnRefreshListener,
    OnLoadMoreListener  {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // A repeated tap that checkAntiShake rejects for this view id stops here, before any
        // tracking or navigation.
        if (checkAntiShake(view.id)) return
        val item = fragment.mAdapter.getItem(position)
        TrackUtil.onEvent(
            fragment.context,
            "qianyan_video",
            "video_spgc_zpmc",
            item.id
        )
        if (fragment.newbieDismissed) {
            AiVideoMakeSameActivity.start(fragment.requireContext(), item)
            UserInfoManage.trace(item.id, TraceEnum.WORKS_SQUARE)
        } else {
            // The guide can be hosted two levels up or directly in the parent, so both ancestors
            // are type-checked and whichever matches hides its guide.
            val hotFragment =
                fragment.parentFragment?.parentFragment
            if (hotFragment is AiVideoTabSquareFragment) {
                hotFragment.hideNewbie()
            }
            val hotIncludeFragment =
                fragment.parentFragment
            if (hotIncludeFragment is AiVideoChildFragment) {
                hotIncludeFragment.hideNewbie()
            }
            NewbieHotVideoPlayerActivity.start(fragment.context, item.videoUrl)
            // Saves true under this key in MMKV, so the hot video guide is recorded as shown
            // beyond this screen.
            MMKVUtil.setInformation("key_newbie_hot_video_showed", true)
            TrackUtil.onEvent(
                fragment.activity,
                "qianyan_video",
                "video_homepage",
                "baokuansp_yindao_sy"
            )
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.bypassDialogShowing = false
        fragment.loadList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only refresh resets pageInfo, so loadList starts again from the first page; load-more
        // keeps it and continues with the next page.
        fragment.pageInfo.reset()
        fragment.bypassDialogShowing = true
        fragment.loadList()
    }

}
