/*
 * Shows the user's generated videos and works in a two-column grid, loaded page by page from the
 * activity-scoped MakeVideoViewModel. Pull-to-refresh, load-more, the empty view and reload
 * signals all end in loadVideoList, which replaces the grid on page 1 and appends on later pages.
 * Delete mode is switched on by showDelLiveData or by the host activity's mDelManagerLiveData, and
 * while it is on, item taps toggle selection. handleClick asks for confirmation and then calls
 * del. On success, del posts a refresh signal that this fragment itself observes, which reloads
 * the list. onFragmentFirstVisible must run before del or loadVideoList, because it assigns
 * mMakeVideoVM.
 */
package com.garsafen.chat.ui.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.adapter.MakeVideoCreatorAdapter
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.bean.VideoBean
import com.garsafen.chat.databinding.FragmentVideoBinding
import com.garsafen.chat.dialog.CommonHintDialog
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksActivity
import com.garsafen.chat.view.EmptyView
import unnamed.ChildClickDispatcher
import unnamed.ClickDispatcher
import unnamed.VideoFragmentListener

class VideoFragment : BaseLazyFragment<FragmentVideoBinding, BaseViewModel<*>>() {

	/**
	 * Assigned only in onFragmentFirstVisible, so getViewModel, del or loadVideoList called before
	 * then throw UninitializedPropertyAccessException.
	 */
	lateinit var mMakeVideoVM: MakeVideoViewModel
	private lateinit var mEmptyView: EmptyView

	private var loadedOnce = false
	/**
	 * Set while a getVideoList request is pending, so overlapping refresh, load-more or reload
	 * calls are dropped instead of stacking requests.
	 */
	private var isLoading = false

	private var position = 0
	/**
	 * Once arguments are read this holds "draw" or an empty string. It is sent as the server
	 * filter, picks the item-click branch, and decides which LiveData del fires.
	 */
	var category = "creations"

	private val videoList = ArrayList<VideoBean>()
	/**
	 * Lazy, so the adapter shares videoList as its backing data from first use.
	 */
	val mAdapter by lazy { MakeVideoCreatorAdapter(videoList) }
	private val pageInfo: PageInfoBean = PageInfoBean()
	/**
	 * Count shown on the delete button label.
	 */
	var delNum = 0

	companion object {
		/**
		 * Values go into the arguments Bundle and are read back in onFragmentFirstVisible.
		 */
		fun getInstance(position: Int = 0, category: String = "creations"): VideoFragment {
			return VideoFragment().apply {
				arguments = Bundle().apply {
					putInt("position", position)
					putString("category", category)
				}
			}
		}

		/**
		 * 删除按钮: nothing selected gives a toast, else the selection is deleted after a confirm.
		 */
		fun handleClick(fragment: VideoFragment, v: View) {
			if (checkAntiShake(v.id)) return
			// The ids are taken before the dialog opens, so confirming deletes the selection made
			// at click time.
			val ids = fragment.mAdapter.selectedIds()
			if (ids.isEmpty()) {
				ToastUtils.showShort("没有要删除的内容")
				return
			}
			CommonHintDialog.show(
				fragment.activity,
				"温馨提示",
				fragment.getString(R.string.str_del_video_hint),
				null,
				"取消",
				"确定",
				false,
				false,
				null
			) {
				// Runs only when the confirm button is pressed.
				fragment.del(ids)
			}
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_video
	}

	override fun onFragmentFirstVisible() {
		// Scoping to the activity gives the host and sibling fragments the same instance, so the
		// show-delete and refresh signals reach every fragment.
		mMakeVideoVM = ViewModelProvider(requireActivity()).get(
			MakeVideoViewModel::class.java
		)
		mEmptyView = EmptyView(requireContext())

		// With no arguments, category stays "creations" and position stays 0.
		arguments?.let {
			position = it.getInt("position")
			category = it.getString("category", "creations")
			// Only the "draw" category is sent to the server; everything else is queried unfiltered
			if (category != "draw") {
				category = ""
			}
		}

		mAdapter.setEmptyView(mEmptyView)
		// Tapping the empty view goes back to the first page and reloads.
		mEmptyView.registerOnClickListener {
			pageInfo.reset()
			loadVideoList()
		}

		mDataBinding.recycleView.layoutManager =
			StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
		mDataBinding.recycleView.adapter = mAdapter

		mMakeVideoVM.showDelLiveData.observe(
			this
		) {
			mAdapter.showDel(it)
			mDataBinding.clDelete.visibility = if (it) View.VISIBLE else View.GONE
		}
		// 删除后重新加载
		mMakeVideoVM.refreshVideoLiveData.observe(this) {
			if (it == true) refreshData()
		}
		// 作品视频删除后重新加载
		AiPaintMyWorksActivity.refreshMyWorkLiveData.observe(this) { refreshData() }

		(activity as? AiPaintMyWorksActivity)?.mDelManagerLiveData?.observe(
			this
		) { (_, it) ->
			delNum = 0
			// For select-all, the label counts only items whose status is not 1. For example, 10
			// loaded items with 3 in status 1 give "删除(7)".
			mAdapter.selectedAll(it)
			mDataBinding.clDelete.visibility = if (it) {
				getWorksNum()
				mDataBinding.tvDel.text = "删除($delNum)"
				View.VISIBLE
			} else {
				View.GONE
			}
		}

		mAdapter.setOnItemChildClickListener { adapter, view, position ->
			val videoBean = mAdapter.getItem(position)
			// Items with status 1 can't be selected and don't react to child clicks.
			if (videoBean.status == 1) return@setOnItemChildClickListener
			if (mAdapter.showDel) {
				adapter.getItem(position)?.let {
					if (it is VideoBean) {
						it.selected = !it.selected
						adapter.notifyItemChanged(position)
						// Recounted from the adapter instead of incremented, so deselecting an
						// item lowers the number correctly.
						delNum = mAdapter.selectedIds().size
						if (delNum < 1) {
							mDataBinding.tvDel.text = "删除"
						} else {
							mDataBinding.tvDel.text = "删除($delNum)"
						}
					}
				}
			} else {
				// 不在删除模式时，失败的视频可以重新生成
				ChildClickDispatcher(this).onItemChildClick(adapter, view, position)
			}
		}
		mAdapter.setOnItemClickListener { adapter, view, position ->
			when (category) {
				"project" -> {
					val videoBean = mAdapter.getItem(position)
					if (videoBean.status == 1) return@setOnItemClickListener
					if (!mAdapter.showDel) {
						adapter.getItem(position)?.let {
							if (it is VideoBean) {
								VideoPreviewActivity.start(activity, it)
							}
						}
					}
				}
				"draw" -> {
					adapter.getItem(position)?.let {
						if (it is VideoBean) {
							// A status 2 item only shows a refusal toast, even in delete mode.
							if (it.status == 2) {
								ToastUtils.showShort(R.string.work_share_refuse)
								return@setOnItemClickListener
							}
							if (!mAdapter.showDel) {
								ImageDetailActivity.start(context, it.coverUrl, 2)
							}
						}
					}
				}
				// 文本创作和视频生成的作品在播放页打开
				else -> VideoFragmentListener(this, 0).onItemClick(adapter, view, position)
			}
		}

		mDataBinding.clDelete.setOnClickListener(ClickDispatcher(this))
		// The first page is requested only after all listeners and observers are in place.
		loadVideoList()

		mDataBinding.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
			pageInfo.reset()
			loadVideoList()
		}
		mDataBinding.swipeRefreshLayout.setEnableLoadMore(true)
		// Load-more moves the cursor forward one page, while refresh above resets it to the first
		// page.
		mDataBinding.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
			pageInfo.nextPage()
			loadVideoList()
		}

	}

	override fun onResume() {
		super.onResume()
	}

	/**
	 * The loading dialog closes on any result. On success the fragment leaves delete mode and
	 * reloads through the LiveData observed in onFragmentFirstVisible.
	 */
	fun del(ids: Array<Int>) {
		val loading = DialogLoading.show(activity, "删除中...")
		mMakeVideoVM.delVideoList(ids).observe(this) { b ->
			loading?.dismiss()
			if (b == true) {
				ToastUtils.showShort(R.string.str_delete_successfully)
				if (category == "draw") {
					AiPaintMyWorksActivity.refreshMyWorkLiveData.value = 1
				} else {
					mMakeVideoVM.refreshVideoLiveData.value = true
				}
				mAdapter.showDel = false
				mAdapter.selectedAll(false)
				mDataBinding.clDelete.visibility = View.GONE
			}
		}
	}

	fun loadVideoList() {
		if (isLoading) return
		isLoading = true
		// Each call observes a new LiveData returned for this page, size and category.
		mMakeVideoVM.getVideoList(pageInfo.page, pageInfo.PAGE_SIZE, category)
			.observe(this) {
				// Both the refresh and load-more indicators are stopped whatever the result.
				isLoading = false
				mDataBinding.swipeRefreshLayout.finishRefresh()
				mDataBinding.swipeRefreshLayout.finishLoadMore()
				it?.apply {
					// The page number held after updateWith decides the branch: page 1 replaces
					// the list, any other page appends. Null data becomes an empty list, so a
					// successful empty first page clears the grid.
					pageInfo.updateWith(this)
					if (isSuccess) {
						val items = this.data ?: mutableListOf<VideoBean>()
						mAdapter.apply {
							if (this@VideoFragment.pageInfo.page == 1) {
								setList(items)
							} else {
								addData(items)
							}
						}
						loadedOnce = true
					}
				}
			}
	}

	fun getViewModel(): MakeVideoViewModel {
		return mMakeVideoVM
	}

	var shouldReload = true


	/**
	 * Counts loaded items whose status is not 1. An exception leaves the count at 0, and delNum is
	 * overwritten as a side effect.
	 */
	fun getWorksNum(): Int {
		var num = 0
		try {
			num =
				mAdapter.data.filter { videoBean -> videoBean.status != 1 }.size
		} catch (e: java.lang.Exception) {
		}
		delNum = num
		return num
	}


	/**
	 * Goes back to the first page so the load replaces the list rather than appending to it.
	 */
	fun refreshData() {
		pageInfo.reset()
		shouldReload = true
		loadVideoList()
	}

}
