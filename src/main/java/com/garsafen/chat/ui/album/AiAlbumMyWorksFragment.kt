/*
 * Shows the album tab of a my-works screen: a two-column grid loaded in pages of 12, with pull to
 * refresh, load more and a delete mode. Setup waits until the fragment is first visible. Paging
 * state lives in loadMoreModule and moves on only after a non-empty page. Delete mode is switched
 * by the hosting AiPaintMyWorksActivity through mDelManagerLiveData, filtered by this tab's
 * position, and handleClick maps the select-all and delete button ids onto selectAll and
 * deleteSelected.
 */
package com.garsafen.chat.ui.album

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumBean
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentAlbumMyWorksBinding
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksActivity
import com.garsafen.chat.ui.aipaint.AiPaintViewModel
import com.garsafen.chat.view.AdapterLoadMoreView
import com.garsafen.chat.view.EmptyView
import unnamed.AiAlbumMyWorksListener
import unnamed.ChildClickDispatcher
import unnamed.ClickDispatcher

/**
 * 我的作品里的写真：两列写真，下拉刷新，上拉加载更多；管理时可多选删除，“查看”打开写真详情
 */
class AiAlbumMyWorksFragment : BaseLazyFragment<FragmentAlbumMyWorksBinding, AiPaintViewModel>() {

    private var position = 0
    private lateinit var mEmptyView: EmptyView
    private val loadMoreView = AdapterLoadMoreView("")
    /**
     * Set before a request and cleared in its observer, so a refresh or load more that comes
     * during a request is dropped.
     */
    private var isLoading = false

    /**
     * 分页
     */
    val loadMoreModule = PageInfoBean()
    val albumAdapter by lazy { AlbumAdapter(ArrayList()) }
    var isEditMode = false

    /**
     * Gives 0 until onFragmentFirstVisible has created mEmptyView, so asking before setup does not
     * create the lazy adapter early.
     */
    val worksNum: Int
        get() = if (::mEmptyView.isInitialized) albumAdapter.data.size else 0

    companion object {
        /**
         * position must equal the tab index that the host sends through mDelManagerLiveData, or
         * manage events for this tab are ignored.
         */
        fun getInstance(category: String, position: Int): AiAlbumMyWorksFragment {
            return AiAlbumMyWorksFragment().apply {
                arguments = Bundle().apply {
                    putString("key_category", category)
                    putInt("key_position", position)
                }
            }
        }

        fun handleClick(fragment: AiAlbumMyWorksFragment, v: View) {
            // Taps that checkAntiShake flags are dropped before any action runs.
            if (checkAntiShake(v.id)) return
            when (v.id) {
                R.id.tv_btn_all -> fragment.selectAll()
                R.id.tv_btn_del -> fragment.deleteSelected()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_album_my_works
    }

    override fun onFragmentFirstVisible() {
        position = arguments?.getInt("key_position") ?: 0
        // Page size 12 also marks the end of the data: any page shorter than 12 ends load more.
        loadMoreModule.PAGE_SIZE = 12
        mEmptyView = EmptyView(requireContext())
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            loadMoreModule.reset()
            loadData()
        }
        val listener = AiAlbumMyWorksListener(this, 0)
        mDataBinding.recycleView.layoutManager = GridLayoutManager(requireContext(), 2)
        mDataBinding.recycleView.adapter = albumAdapter
        albumAdapter.setEmptyView(mEmptyView)
        albumAdapter.loadMoreModule.loadMoreView = loadMoreView
        albumAdapter.loadMoreModule.setOnLoadMoreListener(listener)
        albumAdapter.setOnItemClickListener(listener)
        albumAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(listener)
        mDataBinding.tvBtnAll.setOnClickListener(ClickDispatcher(this))
        mDataBinding.tvBtnDel.setOnClickListener(ClickDispatcher(this))
        (activity as? AiPaintMyWorksActivity)?.mDelManagerLiveData?.observe(this) { (tab, manage) ->
            if (tab == position) {
                // The event is split into tab and manage, and other tabs' events are ignored.
                // Every switch, on or off, clears all selections.
                isEditMode = manage
                albumAdapter.isEditMode = manage
                albumAdapter.data.forEach { it.isSelected = false }
                albumAdapter.notifyDataSetChanged()
                mDataBinding.clDelLayout.visibility = if (manage) View.VISIBLE else View.GONE
            }
        }
        // The first load shows the empty view's loading state; the loadData observer dismisses it
        // when a result arrives.
        mEmptyView.showLoading()
        loadData()
    }

    fun loadData() {
        if (isLoading) return
        isLoading = true
        // Each call observes a fresh LiveData, and the page number is read now, before any
        // nextPage.
        mViewModel.getAlbumMyWorks(loadMoreModule.page, loadMoreModule.PAGE_SIZE).observe(this) { list ->
            isLoading = false
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            mEmptyView.dismissLoading()
            // null means failure. Only on the first page does the empty view get a retry hint;
            // load more always shows failure, and the page does not move on.
            if (list == null) {
                if (loadMoreModule.isFirstPage) {
                    mEmptyView.setNoDataHint("网络异常，点此重新获取")
                }
                albumAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            // The first page replaces the rows and later pages are appended, so a reset to the
            // first page followed by a load acts as a full refresh.
            if (loadMoreModule.isFirstPage) {
                albumAdapter.setList(list)
                if (list.isEmpty()) {
                    mEmptyView.setNoDataHint("您还没有写真作品")
                }
            } else {
                albumAdapter.addData(list)
            }
            // For example, 12 rows means more may follow, while 5 rows shows the end text and
            // calls loadMoreEnd. A full last page therefore costs one more request, which comes
            // back short.
            if (list.size < loadMoreModule.PAGE_SIZE) {
                loadMoreView.setEndStr("已无更多数据")
                albumAdapter.loadMoreModule.loadMoreEnd()
            } else {
                albumAdapter.loadMoreModule.loadMoreComplete()
            }
            // An empty page keeps the page number, so the next request asks for the same page
            // again.
            if (list.isNotEmpty()) {
                loadMoreModule.nextPage()
            }
        }
    }

    private fun selectAll() {
        // If every row is selected, all are cleared; otherwise all are selected. An empty list
        // counts as all selected and changes nothing.
        val all = albumAdapter.data.all { it.isSelected }
        albumAdapter.data.forEach { it.isSelected = !all }
        albumAdapter.notifyDataSetChanged()
    }

    private fun deleteSelected() {
        // Only these ids are sent, but the reply decides which rows are removed.
        val ids = albumAdapter.data.filter { it.isSelected }.map { it.id }
        if (ids.isEmpty()) {
            ToastUtils.showShort("没有要删除的内容")
            return
        }
        mViewModel.delAlbumProduct(ids).observe(this) { deleted ->
            if (deleted != null) {
                albumAdapter.data.removeAll { it.id in deleted }
                albumAdapter.notifyDataSetChanged()
                ToastUtils.showShort("删除成功")
            }
        }
    }

    /**
     * 写真：封面、名称与张数，管理时的选中标记
     */
    class AlbumAdapter(dataList: MutableList<AiAlbumBean>) :
        BaseQuickAdapter<AiAlbumBean, BaseViewHolder>(R.layout.adapter_item_ai_album_my_works, dataList), LoadMoreModule {

        /**
         * Set by the fragment on each manage switch. convert reads it to show or hide the
         * selection marks, so a notify call must follow any change.
         */
        var isEditMode = false

        init {
            // Makes tv_look report child clicks, which the fragment passes to
            // ChildClickDispatcher.
            addChildClickViewIds(R.id.tv_look)
        }

        override fun convert(holder: BaseViewHolder, item: AiAlbumBean) {
            Glide.with(context).load(item.imageUrl).placeholder(R.mipmap.icon_ai_paint_place_holder)
                .into(holder.getView<ImageView>(R.id.iv_image))
            holder.setText(R.id.tv_ai_album_name, item.name)
            // The count prefers the size of imageUrls and falls back to num only when that list is
            // null, e.g. 4 URLs gives 4张.
            holder.setText(R.id.tv_ai_album_num, "${item.imageUrls?.size ?: item.num}张")
            holder.getView<ImageView>(R.id.iv_select).apply {
                visibility = if (isEditMode) View.VISIBLE else View.GONE
                setImageResource(
                    if (item.isSelected) R.drawable.icon_radio_select_works_space else R.drawable.icon_radio_unselect_works_space
                )
            }
        }
    }
}
