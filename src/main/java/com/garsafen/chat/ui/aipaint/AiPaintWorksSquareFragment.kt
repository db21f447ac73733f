/*
 * Lists one category of the works square in two columns, with pull-to-refresh and load-more. First
 * visibility, the empty view's retry, refresh and load-more all call loadData, and its results go
 * to MultiTypeObserver. Tapping an item opens it in AiPaintPictureActivity. Tapping a child view
 * of an item opens AiPaintSameActivity with that work.
 */
package com.garsafen.chat.ui.aipaint

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.chat.R
import com.garsafen.chat.adapter.AiPaintWorksAdapter
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentAiPaintWorksSquareBinding
import com.garsafen.chat.view.AdapterLoadMoreView
import com.garsafen.chat.view.EmptyView
import unnamed.MultiTypeObserver

/**
 * 作品广场的一个分类：两列作品，下拉刷新，上拉加载更多。
 * 点作品看大图，点“画同款”按作品的描述再画一张
 */
class AiPaintWorksSquareFragment : BaseLazyFragment<FragmentAiPaintWorksSquareBinding, AiPaintViewModel>() {

    /**
     * Created in onFragmentFirstVisible; touching it before then throws.
     */
    lateinit var mEmptyView: EmptyView
    val mPageInfo = PageInfoBean()
    val mAdapter by lazy { AiPaintWorksAdapter(R.layout.adapter_item_ai_works_square, ArrayList()) }
    val mLoadMoreView = AdapterLoadMoreView("")
    private var category = ""

    companion object {
        fun getInstance(category: String?): AiPaintWorksSquareFragment {
            return AiPaintWorksSquareFragment().apply {
                arguments = Bundle().apply { putString("key_category", category) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_paint_works_square
    }

    override fun onFragmentFirstVisible() {
        category = arguments?.getString("key_category") ?: ""
        // Set before the first request, so every page asks for 12 works.
        mPageInfo.PAGE_SIZE = 12
        mEmptyView = EmptyView(requireContext())
        mEmptyView.registerOnClickListener {
            // Retry shows the loading state and starts over after mPageInfo.reset.
            mEmptyView.showLoading()
            mPageInfo.reset()
            loadData()
        }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        mAdapter.loadMoreModule.loadMoreView = mLoadMoreView
        // Load more does not reset, so it asks for whatever page mPageInfo holds at that moment.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        mAdapter.setOnItemClickListener { _, _, position ->
            AiPaintPictureActivity.start(requireContext(), mAdapter.getItem(position))
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            AiPaintSameActivity.start(requireContext(), mAdapter.getItem(position))
        }
        mDataBinding.swipeLayout.setOnRefreshListener {
            mPageInfo.reset()
            loadData()
        }
        mEmptyView.showLoading()
        loadData()
    }

    fun loadData() {
        // A missing category argument is sent as an empty string.
        mViewModel.getWorksSquare(category, mPageInfo.page, mPageInfo.PAGE_SIZE)
            .observe(this, MultiTypeObserver(this))
    }
}
