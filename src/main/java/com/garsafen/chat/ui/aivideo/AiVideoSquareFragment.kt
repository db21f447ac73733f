/*
 * Shows a paged, two-column staggered grid of video items loaded through CreatorViewModel,
 * filtered by a text taken from the fragment arguments. One AiVideoSquareListener handles item
 * clicks, pull-to-refresh and load-more. The empty view's retry resets paging and reloads. The
 * loading flag stops overlapping requests. A newbie finger hint is placed over a visible grid item
 * on each scroll until hideNewbie sets newbieDismissed and detaches the scroll listener.
 */
package com.garsafen.chat.ui.aivideo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.logD
import com.garsafen.chat.R
import com.garsafen.chat.adapter.VideoSquareAdapter
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentAiVideoSquareBinding
import com.garsafen.chat.extend.getDrawableSize
import com.garsafen.chat.ui.creator.CreatorViewModel
import com.garsafen.chat.utils.AnimUtil
import com.garsafen.chat.view.EmptyView
import unnamed.AiVideoSquareListener
import unnamed.ChildClickDispatcher
import unnamed.MultiTypeObserver

class AiVideoSquareFragment : BaseLazyFragment<FragmentAiVideoSquareBinding, CreatorViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_ai_video_square
    lateinit var mEmptyView: EmptyView
    private var newbieFingerSize: IntArray? = null
    var loading = false
    private var pendingRefresh = false
    var bypassDialogShowing = false
    var newbieEnabled = false
    private var text: String? = ""
    val pageInfo = PageInfoBean()
    val mAdapter: VideoSquareAdapter by lazy { VideoSquareAdapter() }
    /**
     * Built lazily so the same listener instance can later be passed to removeOnScrollListener in
     * hideNewbie.
     */
    val recycleScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dynamicNewbiePosition()
            }
        }
    }
    var newbieDismissed = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onFragmentFirstVisible() {
        mEmptyView = EmptyView(requireContext())
        // A missing argument or a null value becomes an empty string.
        text = arguments?.getString(TEXT_STR)?:""

        // Set before the first loadList, so each request asks for 30 items.
        pageInfo.PAGE_SIZE = 30
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mDataBinding.recyclerView.layoutManager = layoutManager
        mAdapter.isUseEmpty = true
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        //重试
        mEmptyView.registerOnClickListener {
            // Retry starts again from the first page state that pageInfo.reset restores.
            pageInfo.reset()
            loadList()
        }
        //监听
        mAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        // 点击作品、刷新、加载更多
        val squareListener = AiVideoSquareListener(this, 0)
        mAdapter.setOnItemClickListener(squareListener)
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(squareListener)
        mDataBinding.swipeRefreshLayout.setEnableLoadMore(true)
        mDataBinding.swipeRefreshLayout.setOnLoadMoreListener(squareListener)

        loadList()
    }

    fun loadList() {
        // Once loading is true, later calls return without a request until something clears the
        // flag.
        if (loading) return
        loading = true
        logD(" search:  ${pageInfo.page}")
        // Each call registers a new observer on the returned LiveData, tied to this fragment's
        // lifecycle.
        mViewModel.getAiVideoSquareList(text, pageInfo.page, pageInfo.PAGE_SIZE)
            .observe(this, MultiTypeObserver(this))
    }

    fun clearNewbieAnim() {
        mDataBinding.ivNewbieFinger.clearAnimation()
        mDataBinding.ivNewbieFinger.visibility = View.GONE
    }

    fun dynamicNewbiePosition() {
        if (!newbieEnabled) return
        if (!userVisibleHint) return
        if (newbieDismissed) return
        try {
            // The finger drawable size is looked up once and cached; if context or size is null,
            // the method returns and tries again on the next scroll.
            if (null == newbieFingerSize) newbieFingerSize =
                context?.getDrawableSize(R.mipmap.icon_newbie_finger1)
            val dxy = newbieFingerSize ?: return
            val layoutManager1 = mDataBinding.recyclerView.layoutManager
            val layoutManager = layoutManager1 as StaggeredGridLayoutManager
            val offset = 2
            // With two spans this gives the first visible position in each column. The hint
            // targets the item two positions after each, and it stops if either item has no view
            // yet.
            val positions = layoutManager.findFirstVisibleItemPositions(null)
            val viewItem = layoutManager.findViewByPosition(positions[0] + offset) ?: return
            val viewItem2 = layoutManager.findViewByPosition(positions[1] + offset) ?: return
            val parentLocation = IntArray(2)
            mDataBinding.flContainer.getLocationInWindow(parentLocation)
            // A container that is off-window to the left or top is skipped.
            if (parentLocation[0] < 0) return
            if (parentLocation[1] < 0) return
            val lps = mDataBinding.ivNewbieFinger.layoutParams as FrameLayout.LayoutParams
            val viewLocation = IntArray(2)
            viewItem.getLocationInWindow(viewLocation)
            var referenceView = viewItem
            // If the first candidate starts more than 100px from the window's left, the second
            // candidate is used instead.
            if (viewLocation[0] > 100) {
                viewItem2.getLocationInWindow(viewLocation)
                referenceView = viewItem2
            }
            val margin = 50
            // The finger's centre sits near the item's right edge. For x=30, width=500 and a
            // finger 120px wide: 30+500-60-50 = 420.
            lps.leftMargin = viewLocation[0] + referenceView.measuredWidth - dxy[0] / 2 - margin
            val top = 20
            lps.topMargin =
                viewLocation[1] - parentLocation[1] + referenceView.measuredHeight - dxy[1] / 2 - top
            mDataBinding.ivNewbieFinger.layoutParams = lps
            mDataBinding.ivNewbieFinger.visibility = View.VISIBLE
            AnimUtil.breathAnim(mDataBinding.ivNewbieFinger)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideNewbie() {
        try {
            // The flag is set first so that any later scroll callback returns early in
            // dynamicNewbiePosition.
            newbieDismissed = true
            clearNewbieAnim()
            mDataBinding.recyclerView.removeOnScrollListener(recycleScrollListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TEXT_STR = "textStr"

        /**
         * A null text is stored as is and read back as "" in onFragmentFirstVisible.
         */
        fun getInstance(text: String?) :AiVideoSquareFragment{
            val fragment = AiVideoSquareFragment()
            val bundle = Bundle()
            bundle.putString(TEXT_STR, text)
            fragment.arguments = bundle
            return fragment
        }
    }
}
