/*
 * Shows one category of the user's creation history as a paged grid, with select-all, batch delete
 * and opening of finished items. On first visibility the fragment reads its category from the
 * arguments built by getInstance. It then wires the adapter, pull-to-refresh, empty view and
 * load-more, and requests the first page. Every page request goes through loadHistory, which uses
 * pageInfo to choose between replacing and appending rows and advances the page after each
 * non-null result. Deletes go to the activity-scoped HistoryViewModel, and their result comes back
 * through HistoryObserver, which calls refreshView when the code is 0.
 */
package com.garsafen.chat.ui.history

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.adapter.HistoryAdapter
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentHistoryBinding
import com.garsafen.chat.view.AdapterLoadMoreView
import com.garsafen.chat.view.EmptyView
import com.garsafen.chat.viewmodel.HistoryViewModel

class HistoryFragment : BaseLazyFragment<FragmentHistoryBinding, BaseViewModel<*>>() {

    lateinit var mEmptyView: EmptyView
    lateinit var historyViewModel: HistoryViewModel

    var historyList: MutableList<CreateHistoryBean> = mutableListOf()
    /**
     * The adapter is built on the first read of historyAdapter, with historyList as its initial
     * data.
     */
    private val mAdapter: Lazy<HistoryAdapter> = lazy { HistoryAdapter(historyList) }
    /**
     * Paging state shared by every load path. Refresh, empty-view retry and result reloads call
     * reset before loadHistory, and loadHistory replaces the rows when isFirstPage holds and
     * appends them otherwise.
     */
    val pageInfo = PageInfoBean()

    private val loadMoreView = AdapterLoadMoreView("")
    var category: String = "creations"
    private var tabPosition: Int = 0

    val historyAdapter: HistoryAdapter
        get() = mAdapter.value

    override fun getLayoutId(): Int = R.layout.fragment_history

    override fun onFragmentFirstVisible() {
        // Scoped to the activity, so every HistoryFragment in the same activity shares one
        // HistoryViewModel and its mDelManagerLiveData.
        historyViewModel = ViewModelProvider(requireActivity())[HistoryViewModel::class.java]
        mEmptyView = EmptyView(requireContext())
        // Falls back to creations only when there is no arguments bundle, since getInstance always
        // puts both keys.
        category = arguments?.getString("key_category") ?: "creations"
        tabPosition = arguments?.getInt("key_tab_position") ?: 0
        // With isUseEmpty set, the adapter shows mEmptyView while it holds no rows.
        historyAdapter.isUseEmpty = true
        mDataBinding.imageGridView.adapter = historyAdapter
        historyAdapter.setEmptyView(mEmptyView)
        // Retry from the empty state: show the loading indicator, go back to the first page and
        // request again.
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            pageInfo.reset()
            loadHistory()
        }
        mDataBinding.refreshLayout.setOnRefreshListener {
            pageInfo.reset()
            loadHistory()
        }
        // Only rows with status 1 open a detail screen, and only for classify image or video; any
        // other row ignores the tap. Both screens use request code 101, but onActivityResult
        // reacts to the result code instead.
        historyAdapter.setOnItemClickListener { _, _, position ->
            if (historyAdapter.data[position]?.status == 1) {
                when (historyAdapter.data[position]?.classify) {
                    "image" -> {
                        startActivityForResult(
                            HistoryInfoActivity.start(requireContext(), category, historyAdapter.data[position] ?: return@setOnItemClickListener), 101
                        )
                    }

                    "video" -> {
                        startActivityForResult(
                            VideoHistoryInfoActivity.start(requireContext(), category, historyAdapter.data[position] ?: return@setOnItemClickListener), 101
                        )
                    }
                }
            }
        }
        // Redraws every row whenever the shared view model posts to mDelManagerLiveData.
        historyViewModel.mDelManagerLiveData.observe(this) {
            historyAdapter.notifyDataSetChanged()
        }
        // Select-all toggle: if no row is unselected, all are cleared; otherwise all are selected.
        // For example, with 3 rows and 2 selected, removeAll becomes false and all 3 are selected;
        // a second tap clears them. Null rows never set removeAll to false, and an empty list
        // takes the clear branch.
        mDataBinding.tvBtnAll.setOnClickListener {
            historyAdapter.data.run {
                var removeAll = true
                forEach {
                    if (it?.isSelect == false) {
                        removeAll = false
                    }
                }
                if (removeAll) {
                    forEach {
                        it?.isSelect = false
                    }
                    historyAdapter.notifyDataSetChanged()
                } else {
                    forEach {
                        it?.isSelect = true
                    }
                    historyAdapter.notifyDataSetChanged()
                }
            }
        }
        mDataBinding.tvBtnDel.setOnClickListener {
            // Collects the ids of the selected rows and joins them with commas and no trailing
            // comma, so ids 4, 7 and 9 become 4,7,9. With nothing selected, the request is still
            // sent.
            val ids = dataList().filter { it?.isSelect == true }.map {
                it?.id
            }
            val builder = StringBuilder()
            for (index in ids.indices) {
                builder.append(ids[index])
                if (index < ids.size - 1) {
                    builder.append(",")
                }
            }
            // The observer gets no loading dialog here, so only the result code matters, and a
            // code of 0 leads to refreshView.
            historyViewModel.delCreateHistory(
                builder.toString(),
                category
            ).observe(this@HistoryFragment, HistoryObserver(null, this))
        }
        loadHistory()
        historyAdapter.loadMoreModule.loadMoreView = loadMoreView
        // Load-more reuses loadHistory. The page it fetches comes from pageInfo, which the
        // previous successful response advanced.
        historyAdapter.loadMoreModule.setOnLoadMoreListener {
            loadHistory()
        }
        historyAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more is not triggered while the first page does not fill the grid.
        historyAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * Requests the page held in pageInfo for the current category and stops the refresh spinner on
     * each result. For a null result, load-more is marked failed and the page is not advanced, so
     * the next attempt asks for the same page. A page shorter than PAGE_SIZE ends load-more: if
     * PAGE_SIZE were 20, 20 rows would allow another load and 12 rows would end it.
     */
    fun loadHistory() {
        historyViewModel.getCreateHistory(
            pageInfo.page,
            pageInfo.PAGE_SIZE,
            category
        ).observe(this) { list ->
            mDataBinding.refreshLayout.isRefreshing = false
            if (list == null) {
                historyAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            if (pageInfo.isFirstPage) {
                historyAdapter.setList(list)
            } else {
                historyAdapter.addData(list)
            }
            if (list.size < pageInfo.PAGE_SIZE) {
                historyAdapter.loadMoreModule.loadMoreEnd()
            } else {
                historyAdapter.loadMoreModule.loadMoreComplete()
            }
            pageInfo.nextPage()
        }
    }

    var hasLoaded = false
    var isFirstVisibleDone: Boolean = false

    fun dataList(): List<CreateHistoryBean> {
        return historyAdapter.data
    }

    /** Drops the deleted (selected) entries from the list after a successful delete. */
    fun refreshView() {
        ToastUtils.showShort("删除成功")
        // Removes the selected rows from historyList, the list the adapter was created with, and
        // then redraws.
        historyList.removeAll { it.isSelect == true }
        historyAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the result code HistoryInfoActivity and VideoHistoryInfoActivity set after a saved
        // edit. The list is reloaded from the first page.
        if (resultCode == 101) {
            pageInfo.reset()
            loadHistory()
        }
    }

    companion object {
        /**
         * Puts the category and tab position into the arguments, under the same keys that
         * onFragmentFirstVisible reads back.
         */
        fun getInstance(tabPosition: Int, category: String = "creations"): HistoryFragment {
            val frag = HistoryFragment()
            val args = Bundle()
            args.putString("key_category", category)
            args.putInt("key_tab_position", tabPosition)
            frag.arguments = args
            return frag
        }

    }
}
