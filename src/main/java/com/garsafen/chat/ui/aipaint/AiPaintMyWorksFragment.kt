/*
 * Shows one category of the user's works in a two-column grid that reloads on pull-to-refresh and
 * pages on scroll, with one shared PageInfoBean tracking the page. Every load goes through
 * loadData, whether from refresh, empty-view retry, load-more or onResume, and each caller resets
 * or advances the page first. isLoading allows one request at a time, and loadSeq makes replies to
 * superseded requests get dropped. LiveData on the host activity switches the grid into edit mode,
 * either for deleting or for picking works for a video. A tapped item is toggled while in edit
 * mode; otherwise it opens a screen chosen by category and progress.
 */
package com.garsafen.chat.ui.aipaint

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.adapter.AiPaintWorksAdapter
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentMyAiPaintWorksBinding
import com.garsafen.chat.dialog.ExceptionUtil
import com.garsafen.chat.dialog.RequestResult
import com.garsafen.chat.manager.AiPaintWaitTimesManager
import com.garsafen.chat.view.AdapterLoadMoreView
import com.garsafen.chat.view.EmptyView
import unnamed.ClickDispatcher

/**
 * 我的作品的一类（couple 复合图，single 单图）：两列作品，下拉刷新，上拉加载更多。
 * 管理时可多选删除；一键成片时选择生成视频的作品
 */
class AiPaintMyWorksFragment : BaseLazyFragment<FragmentMyAiPaintWorksBinding, AiPaintViewModel>() {

    /**
     * Holds "couple" until onFragmentFirstVisible reads the arguments. It is sent with every works
     * request and also decides whether a finished work opens the four-in-one screen.
     */
    private var category = "couple"
    /**
     * Tab index of this page. Host LiveData events carry a tab index, and only the fragment whose
     * position matches acts on them.
     */
    private var position = 0
    private lateinit var mEmptyView: EmptyView
    private val pageInfo = PageInfoBean()
    private val mAdapter by lazy { AiPaintWorksAdapter(R.layout.adapter_ai_paint_my_works_image0, ArrayList()) }
    private val loadMoreView = AdapterLoadMoreView("")
    /**
     * Set while a request is pending, so that a second loadData call returns at once instead of
     * fetching the same page twice.
     */
    private var isLoading = false
    /**
     * Raised on every request. A reply whose seq no longer matches is ignored: if page-2 loading
     * holds seq 1 and a refresh starts seq 2, the late page-2 reply sees 1 != 2 and is dropped.
     */
    private var loadSeq = 0

    /**
     * 选择作品生成视频中
     */
    private var isMakeVideo = false

    /**
     * Reads 0 until onFragmentFirstVisible has set up the views, so an early caller does not
     * create the lazy adapter.
     */
    val worksNum: Int
        get() = if (::mEmptyView.isInitialized) mAdapter.data.size else 0

    /**
     * 选中的作品 id（生成视频用）
     */
    val selectIds: MutableList<String>
        get() = mAdapter.selectedIds()

    companion object {
        // Category and position travel in the arguments and are read back only when the fragment
        // is first shown.
        fun getInstance(category: String, position: Int): AiPaintMyWorksFragment {
            return AiPaintMyWorksFragment().apply {
                arguments = Bundle().apply {
                    putString("key_category", category)
                    putInt("key_position", position)
                }
            }
        }

        // Repeated taps on the same view id are dropped by checkAntiShake before the select-all or
        // delete action runs.
        fun handleClick(fragment: AiPaintMyWorksFragment, v: View) {
            if (checkAntiShake(v.id)) return
            when (v.id) {
                R.id.tv_btn_all -> fragment.selectAll()
                R.id.tv_btn_del -> fragment.deleteSelected()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_ai_paint_works
    }

    override fun onFragmentFirstVisible() {
        category = arguments?.getString("key_category") ?: "couple"
        position = arguments?.getInt("key_position") ?: 0
        // A page shorter than 12 records ends load-more in loadData.
        pageInfo.PAGE_SIZE = 12
        mEmptyView = EmptyView(requireContext())
        // Retry from the empty view always restarts at the first page.
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            pageInfo.reset()
            loadData()
        }
        mDataBinding.recycleView.layoutManager = GridLayoutManager(requireContext(), 2)
        mDataBinding.recycleView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        mAdapter.loadMoreModule.loadMoreView = loadMoreView
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        mAdapter.setOnItemClickListener { _, _, index -> onItemClick(mAdapter.getItem(index), index) }
        // Clearing isLoading lets a refresh start even while a load-more is pending; the older
        // reply is then discarded through loadSeq.
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            pageInfo.reset()
            isLoading = false
            loadData()
        }
        mDataBinding.tvBtnAll.setOnClickListener(ClickDispatcher(this))
        mDataBinding.tvBtnDel.setOnClickListener(ClickDispatcher(this))
        (activity as? AiPaintMyWorksActivity)?.let { host ->
            host.mDelManagerLiveData.observe(this) { (tab, manage) ->
                if (tab == position) {
                    // Management mode always clears the video flag, so the selection limit in
                    // onItemClick never applies while deleting.
                    isMakeVideo = false
                    setEditMode(manage)
                    mDataBinding.clDelLayout.visibility = if (manage) View.VISIBLE else View.GONE
                }
            }
            // The video-making layout turns edit mode on or off for this tab, and every switch
            // clears existing selections.
            host.mViewModel.makeVideoLayoutLiveData.observe(this) { (tab, show) ->
                if (tab == position) {
                    isMakeVideo = show
                    setEditMode(show)
                }
            }
        }
        mEmptyView.showLoading()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Works made while away (or still being made) show on coming back.
        // A load in flight (the first one, or a later page) is left to finish.
        if (::mEmptyView.isInitialized && !mAdapter.isEditMode && !isLoading) {
            pageInfo.reset()
            loadData()
        }
    }

    fun loadData() {
        if (isLoading) return
        isLoading = true
        // Captured per call so the observer can tell whether it is still the newest request.
        val seq = ++loadSeq
        mViewModel.getAiPaintMyWorks(pageInfo.page, pageInfo.PAGE_SIZE, category).observe(this) { result ->
            if (seq != loadSeq) return@observe
            isLoading = false
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            mEmptyView.dismissLoading()
            if (result is RequestResult.Success) {
                val records = result.data.records ?: ArrayList()
                // Works with progress at 100 or more are reported to AiPaintWaitTimesManager by id
                // as finished.
                records.filter { it.progress >= 100 }.forEach { AiPaintWaitTimesManager.finishAiPaintImage(it.id) }
                // The first page replaces the list and later pages append. The no-data hint is set
                // only when the first page is empty.
                if (pageInfo.isFirstPage) {
                    mAdapter.setList(records)
                    if (records.isEmpty()) {
                        mEmptyView.setNoDataHint("您还没有作品，快去绘画吧")
                    }
                } else {
                    mAdapter.addData(records)
                }
                // Either the server's finish flag or a short page ends paging: 7 records with a
                // page size of 12 shows the end text.
                if (result.data.isFinish == true || records.size < pageInfo.PAGE_SIZE) {
                    loadMoreView.setEndStr("已无更多数据")
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // The page number advances only when records arrived, so an empty page is
                // requested again next time.
                if (records.isNotEmpty()) {
                    pageInfo.nextPage()
                }
                // Listing marks the works seen, so the count of new works changes.
                mViewModel.getAiPaintCompleteNum()
            } else {
                // The error text goes on the empty view only for the first page, since later pages
                // already show items. Load-more is marked failed in every case.
                result.onError?.let { e ->
                    if (pageInfo.isFirstPage) {
                        mEmptyView.setNoDataHint(ExceptionUtil.showException(e))
                    }
                }
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun onItemClick(work: AiWorkBean, index: Int) {
        if (mAdapter.isEditMode) {
            // The limit comes from the host's view model. Under any other host there is
            // effectively no limit.
            val max = (activity as? AiPaintMyWorksActivity)?.mViewModel?.selectPicMax ?: Int.MAX_VALUE
            // The cap applies only to new selections while picking for a video; deselecting always
            // works.
            if (isMakeVideo && !work.selected && selectIds.size >= max) {
                ToastUtils.showShort("最多选择${max}张图片")
                return
            }
            work.selected = !work.selected
            mAdapter.notifyItemChanged(index)
            return
        }
        when {
            // Finished "couple" works open the four-in-one screen, other finished works open the
            // picture screen, and unfinished works open the single-image screen.
            category == "couple" && work.progress >= 100 -> AiPaintFourInOneActivity.start(
                context, work.toParams(), AiPaintFourInOneActivity.FROM_TYPE_MY_WORKS
            )
            work.progress >= 100 -> AiPaintPictureActivity.start(requireContext(), work)
            else -> AiPaintSingleImageActivity.start(requireContext(), work)
        }
    }

    /**
     * Selections are cleared both when entering and when leaving edit mode.
     */
    private fun setEditMode(edit: Boolean) {
        mAdapter.isEditMode = edit
        mAdapter.data.forEach { it.selected = false }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Acts as a toggle: if every item is selected, all are cleared; otherwise all are selected.
     */
    private fun selectAll() {
        val all = mAdapter.data.all { it.selected }
        mAdapter.data.forEach { it.selected = !all }
        mAdapter.notifyDataSetChanged()
    }

    private fun deleteSelected() {
        val ids = selectIds
        if (ids.isEmpty()) {
            ToastUtils.showShort("没有要删除的内容")
            return
        }
        mViewModel.delDrawProduct(ids).observe(this) { deleted ->
            if (deleted != null) {
                // Only the ids returned by the delete call are removed. A null reply leaves the
                // list and the toast unchanged.
                mAdapter.data.removeAll { it.id in deleted }
                mAdapter.notifyDataSetChanged()
                ToastUtils.showShort("删除成功")
            }
        }
    }
}
