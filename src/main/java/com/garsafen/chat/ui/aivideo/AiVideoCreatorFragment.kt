/*
 * Lists video templates two to a row, with pull-to-refresh and load-more, and opens a template's
 * form on tap. Every load goes through loadList: first visibility, retry, refresh and load-more.
 * Its results go to MultiTypeObserver. mIsRefreshing records whether the current load is a
 * refresh.
 */
package com.garsafen.chat.ui.aivideo

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.adapter.CreationVideoAdapter
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentAiVideoCreatorBinding
import com.garsafen.chat.ui.creator.CreatorDetailVideoActivity
import com.garsafen.chat.ui.creator.CreatorViewModel
import com.garsafen.chat.view.EmptyView
import unnamed.MultiTypeObserver

/**
 * 视频制作: the video templates by page in two columns; a template opens its form.
 */
class AiVideoCreatorFragment : BaseLazyFragment<FragmentAiVideoCreatorBinding, CreatorViewModel>() {

    lateinit var mEmptyView: EmptyView
    val mPageInfo = PageInfoBean()
    val mAdapter by lazy { CreationVideoAdapter(ArrayList<CategoryBean>()) }
    /**
     * Guard for loadList: while it is true, further loads are dropped.
     */
    var mIsLoading = false
    var mIsRefreshing = false

    override fun getLayoutId(): Int = R.layout.fragment_ai_video_creator

    override fun onFragmentFirstVisible() {
        mEmptyView = EmptyView(requireContext())
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mAdapter.isUseEmpty = true
        mAdapter.setEmptyView(mEmptyView)
        mDataBinding.recyclerView.adapter = mAdapter
        // Retry resets the page and reloads, but does nothing while a load is in flight.
        mEmptyView.registerOnClickListener {
            mPageInfo.reset()
            loadList()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemChildClickListener
            val bean: CategoryBean = mAdapter.getItem(position)
            // The template id is tracked before the detail page opens with the bean as the
            // creations extra.
            TrackUtil.onEvent(context, "qianyan_video", "video_template_click", bean.id)
            startActivity(
                Intent(requireContext(), CreatorDetailVideoActivity::class.java)
                    .putExtra("creations", bean)
            )
        }
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            mIsRefreshing = true
            mPageInfo.reset()
            loadList()
        }
        mDataBinding.swipeRefreshLayout.setEnableLoadMore(true)
        mDataBinding.swipeRefreshLayout.setOnLoadMoreListener {
            // Load more keeps the current page in mPageInfo, unlike refresh.
            mIsRefreshing = false
            loadList()
        }
        loadList()
    }

    private fun loadList() {
        // Example: a refresh during a running load returns here without a request, although
        // mIsRefreshing has already been set to true.
        if (mIsLoading) return
        mIsLoading = true
        mViewModel.onCategoryListData(null, mPageInfo.page, mPageInfo.PAGE_SIZE, MODULE_VIDEO, null)
            .observe(this, MultiTypeObserver(this))
    }

    companion object {
        const val MODULE_VIDEO = "video"
    }
}
