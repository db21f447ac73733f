/*
 * Sets up the list on the first show rather than at creation, then pages through
 * HomeModel.getFigureList with mPageInfo as the cursor. Each load makes a new LiveData watched by
 * two observers: MultiTypeObserver, given the fragment, and a local one that sets the empty view's
 * hint. While mIsLoading is true a new load is refused. refresh resets the page info and shows the
 * empty view's loading state before loading.
 */
package com.garsafen.chat.ui.firgue

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentAssistantBinding
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.view.AdapterLoadMoreView
import com.garsafen.chat.view.EmptyView
import unnamed.ChildClickDispatcher
import unnamed.MultiTypeObserver

/**
 * 数字人分类
 * The digital humans of one category, a page at a time: pull down reloads, the end of the list
 * loads the next page, and a tap on one opens the chat with it (the AI assistant opens its own
 * chat).
 */
class FigurePeopleCategoryFragment : BaseLazyFragment<FragmentAssistantBinding, BaseViewModel<*>>() {

    lateinit var mEmptyView: EmptyView
    val mAdapter = FigurePeopleAdapter()
    val mLoadMoreView = AdapterLoadMoreView("")
    val mPageInfo = PageInfoBean()
    var mIsLoading = false
    /**
     * Read from the arguments on the first show and passed with every page request.
     */
    private var category: String? = null

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_CATEGORY = "category"

        /**
         * type is the kind of list (2 the digital humans), category the name of the category.
         */
        fun getInstance(type: Int, category: String?): FigurePeopleCategoryFragment {
            // The values go in the arguments Bundle, so they come back when the system recreates
            // the fragment.
            return FigurePeopleCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                    putString(KEY_CATEGORY, category)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_assistant

    override fun onFragmentFirstVisible() {
        category = arguments?.getString(KEY_CATEGORY)
        // Ten items per page.
        mPageInfo.PAGE_SIZE = 10
        mEmptyView = EmptyView(requireContext())
        // A tap on the empty view reloads from the first page.
        mEmptyView.registerOnClickListener { refresh() }
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        mAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        mAdapter.loadMoreModule.loadMoreView = mLoadMoreView
        // Reaching the end of the list asks for the next page through loadData.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        mDataBinding.refreshLayout.setOnRefreshListener { refresh() }
        // The empty view shows loading before the first request.
        mEmptyView.showLoading()
        loadData()
    }

    private fun refresh() {
        // reset puts the page info back on the first page, so the next request asks for it.
        mPageInfo.reset()
        mEmptyView.showLoading()
        loadData()
    }

    private fun loadData() {
        // A call made while a load is marked running returns at once, so pull-down, load-more and
        // empty-view taps do not start a second request.
        if (mIsLoading) return
        mIsLoading = true
        // The request carries the category with the current page and page size.
        val data = HomeModel().getFigureList(category, mPageInfo.page, mPageInfo.PAGE_SIZE)
        data.observe(this, MultiTypeObserver(this))
        // An empty first page says why.
        data.observe(this) { list ->
            if (list.isNullOrEmpty() && mPageInfo.isFirstPage) {
                // Only an empty first page changes the hint: a null list gets the tap-to-retry
                // text, and an empty list gets the plain no-data text.
                mEmptyView.setNoDataHint(if (list == null) "数据未获取到哦，点此重新获取" else getString(R.string.str_no_data))
            }
        }
    }

    /**
     * One digital human: avatar, name, description and the chat button.
     */
    class FigurePeopleAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.assistant_item_layout),
        LoadMoreModule {

        init {
            // Both the row body and its chat button send child clicks.
            addChildClickViewIds(R.id.cl_content, R.id.chat_btn)
        }

        override fun convert(holder: BaseViewHolder, item: CategoryBean) {
            holder.setText(R.id.tv_name, item.title)
            holder.setText(R.id.tv_desc, item.description)
            val head = item.headUrl
            if (head.isNullOrEmpty()) {
                // A row with no avatar address shows the robot head.
                holder.setImageResource(R.id.iv_head, R.mipmap.icon_robot_head)
            } else {
                GlideUtils.loadImageView(context, head, holder.getView(R.id.iv_head))
            }
        }
    }
}
