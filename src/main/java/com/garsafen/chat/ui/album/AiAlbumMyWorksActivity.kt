/*
 * Lists the user's albums page by page in a two-column grid and adds a manage mode for deleting
 * several at once. Paging, pull to refresh and item clicks all go to one AlbumMyWorksListener,
 * child clicks go to ChildClickDispatcher, and list results go to MultiTypeObserver; the activity
 * holds the paging state, the loading flag and the edit flags as public fields. Manage mode is
 * switched only through switchEditing, which clears selections when it leaves the mode. A
 * successful delete removes the rows locally and leaves manage mode.
 */
package com.garsafen.chat.ui.album

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.adapter.AiAlbumMyWorksAdapter
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.ActivityAiAlbumMyWorksBinding
import com.garsafen.chat.dialog.CommonHintDialog
import com.garsafen.chat.view.AdapterLoadMoreView
import com.garsafen.chat.view.EmptyView
import unnamed.AlbumMyWorksListener
import unnamed.ChildClickDispatcher
import unnamed.MultiTypeObserver

/**
 * 我的写真：分页列表，点“查看”看全部照片；管理时可多选删除
 */
class AiAlbumMyWorksActivity : BaseActivity<ActivityAiAlbumMyWorksBinding, AiAlbumViewModel>() {

    val mAdapter = AiAlbumMyWorksAdapter()
    val mPageInfo = PageInfoBean()
    val mLoadMoreView = AdapterLoadMoreView("")
    lateinit var mEmptyView: EmptyView
    /**
     * While true, loadData returns at once. loadData itself only sets it; it is cleared outside
     * this class.
     */
    var mIsLoading = false
    var isEditing = false
    /**
     * Records the select-all toggle, not the real selection, so it is reset whenever manage mode
     * is left.
     */
    var isAllSelected = false

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_album_my_works
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("我的写真")
            showSubmitButton()
            setSubmitButtonText("管理")
            setSubmitTextColor(Color.parseColor("#616B89"))
            // Toggles manage mode; switchEditing refuses to enter it while the list is empty.
            setSubmitOnClick { if (!checkAntiShake(it.id)) switchEditing(!isEditing) }
        }
        mEmptyView = EmptyView(this)
        // Retry goes back to the first page before loading, so a failed first page is asked for
        // again.
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            mPageInfo.reset()
            loadData()
        }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        // One listener object serves item clicks, load more and pull to refresh.
        val listener = AlbumMyWorksListener(this, 0)
        mAdapter.setOnItemClickListener(listener)
        mAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        mAdapter.loadMoreModule.loadMoreView = mLoadMoreView
        mAdapter.loadMoreModule.setOnLoadMoreListener(listener)
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(listener)
        mDataBinding.tvAllSelect.setOnClickListener {
            isAllSelected = !isAllSelected
            // Sets every row to the new flag rather than flipping each one, so a mixed selection
            // becomes all on or all off.
            mAdapter.data.forEach { it.isSelected = isAllSelected }
            mAdapter.notifyDataSetChanged()
            mDataBinding.tvAllSelect.text = if (isAllSelected) "取消全选" else "全选"
            refreshSelectAll()
        }
        mDataBinding.tvBtnDel.setOnClickListener { if (!checkAntiShake(it.id)) deleteSelected() }
        switchEditing(false)
        loadData()
    }

    fun loadData() {
        if (mIsLoading) return
        mIsLoading = true
        // Each call makes a new LiveData with two observers: the shared MultiTypeObserver and a
        // lambda that only sets the empty-view tips.
        val data = mViewModel.getAiAlbumList(mPageInfo.page, mPageInfo.PAGE_SIZE)
        data.observe(this, MultiTypeObserver(this))
        data.observe(this) {
            if (mAdapter.data.isEmpty()) {
                // With no rows, a null result shows a retry hint and a non-null result shows the
                // no-albums hint. When rows are already shown, neither case changes the empty
                // view.
                mEmptyView.setTips(if (it == null) "加载失败，点击重试" else "还没有写真", true)
            }
        }
    }

    /**
     * 删除按钮上的已选张数
     */
    fun refreshSelectAll() {
        // Counts through selectedIds, so the label matches exactly what deleteSelected would send.
        val count = mAdapter.selectedIds().size
        mDataBinding.tvBtnDel.text = if (count > 0) "删除($count)" else "删除"
    }

    private fun switchEditing(editing: Boolean) {
        // Entering with no rows only shows a toast and keeps the current mode.
        if (editing && mAdapter.data.isEmpty()) {
            ToastUtils.showShort("没有要管理的内容")
            return
        }
        isEditing = editing
        // Leaving manage mode clears every row's flag and the select-all state, so entering again
        // starts with nothing selected.
        if (!editing) {
            isAllSelected = false
            mAdapter.data.forEach { it.isSelected = false }
            mDataBinding.tvAllSelect.text = "全选"
        }
        mAdapter.isEditing = editing
        mAdapter.notifyDataSetChanged()
        mDataBinding.titleBar.setSubmitButtonText(if (editing) "取消" else "管理")
        mDataBinding.delBottomLayout.visibility = if (editing) View.VISIBLE else View.GONE
        refreshSelectAll()
    }

    private fun deleteSelected() {
        val ids = mAdapter.selectedIds()
        if (ids.isEmpty()) {
            ToastUtils.showShort("请选择要删除的写真")
            return
        }
        CommonHintDialog.show(this, description = getString(R.string.str_del_album_hint), cancelBtnText = "取消", sureBtnText = "删除") {
            // Runs only after the dialog is confirmed. Only code 0 changes anything; other codes
            // leave the rows and manage mode as they were.
            mViewModel.delAiAlbum(ids).observe(this) { code ->
                if (code == 0) {
                    // Rows are removed by id from the local data instead of reloading, so the
                    // paging state is not reset.
                    mAdapter.data.removeAll { ids.contains(it.id) }
                    mAdapter.notifyDataSetChanged()
                    switchEditing(false)
                    if (mAdapter.data.isEmpty()) {
                        mEmptyView.setTips("还没有写真", true)
                    }
                }
            }
        }
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, AiAlbumMyWorksActivity::class.java))
        }
    }
}
