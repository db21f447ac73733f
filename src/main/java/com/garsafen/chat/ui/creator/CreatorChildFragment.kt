package com.garsafen.chat.ui.creator

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.adapter.CreationDataAdapter
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentAiVideoCreatorBinding
import com.garsafen.chat.view.EmptyView
import com.garsafen.chat.view.SpaceItemDecoration
import unnamed.CreatorChildListener
import unnamed.MultiTypeObserver

class CreatorChildFragment : BaseLazyFragment<FragmentAiVideoCreatorBinding, CreatorViewModel>() {

    private var keyword: String? = "" //搜索关键字
    private var tag: String? = ""     //筛选标签
    val pageInfo = PageInfoBean()
    lateinit var mEmptyView: EmptyView
    var hasRequested: Boolean = false
    var mResourceType = CHAT_CLASS
    var mLiveData: MutableLiveData<Boolean>? = null
    var hasLoaded = false

    companion object {
        const val RESOURCE_TYPE = "resource_type"
        const val TEXT_STR = "textStr"
        const val CHAT_SEARCH = 1
        const val CHAT_CLASS = 2

        fun getInstance(resourceType: Int, textStr: String?): CreatorChildFragment {
            val fragment = CreatorChildFragment()
            val bundle = Bundle()
            bundle.putInt(RESOURCE_TYPE, resourceType)
            bundle.putString(TEXT_STR, textStr)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Only the first call issues the request; hasRequested is never reset here, so later calls
         * do nothing and refresh or load-more must request elsewhere.
         */
        fun loadData(fragment: CreatorChildFragment, tag: String? = null, resourceType: Int) {
            if (!fragment.hasRequested) {
                fragment.hasRequested = true
                fragment.mViewModel.onCategoryListData(
                    fragment.keyword,
                    fragment.pageInfo.page,
                    fragment.pageInfo.PAGE_SIZE,
                    null,
                    fragment.tag
                )
                    .observe(fragment, MultiTypeObserver(fragment))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_video_creator

    }

    /**
     * Created on first access, so onFragmentFirstVisible sets it up before any listener can use
     * it.
     */
    val mAdapter: CreationDataAdapter by lazy { CreationDataAdapter() }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFragmentFirstVisible() {
        mEmptyView = EmptyView(requireContext())
        // getInt returns 0 when arguments exist but lack the key; CHAT_CLASS applies only when
        // arguments is null.
        mResourceType = arguments?.getInt(RESOURCE_TYPE) ?: CHAT_CLASS
        keyword = arguments?.getString(TEXT_STR) ?: ""
        // Must be set before loadData below, which reads PAGE_SIZE for the first page.
        pageInfo.PAGE_SIZE = 10
        // The decoration is built for 2 columns, matching the span count of the GridLayoutManager
        // below.
        mDataBinding.recyclerView.addItemDecoration(SpaceItemDecoration(12.dp2px(), 2, 12.dp2px()))
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        mAdapter.setUseEmpty(true)
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        mAdapter.setRecycleNoScrollListener()
        // 2: item click, 0: refresh, 1: load more
        mAdapter.setOnItemClickListener(CreatorChildListener(this, 2))
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(CreatorChildListener(this, 0))
        mDataBinding.swipeRefreshLayout.setEnableLoadMore(true)
        mDataBinding.swipeRefreshLayout.setOnLoadMoreListener(CreatorChildListener(this, 1))
        loadData(this, resourceType = 1)
    }
}
