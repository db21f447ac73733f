package unnamed

import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.garsafen.base.BaseActivity
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.logE
import com.garsafen.chat.R
import com.garsafen.chat.SplashActivity
import com.garsafen.chat.adapter.ChatMainTabPageAdapter
import com.garsafen.chat.adapter.ChatPageAdapter
import com.garsafen.chat.bean.AiAlbumHomeBean
import com.garsafen.chat.bean.AiAlbumMyWorksMakeStatus
import com.garsafen.chat.bean.AiAlbumTemplateBean
import com.garsafen.chat.bean.AiAlbumWorksMakingBean
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CreatorDetailBean
import com.garsafen.chat.bean.DetailBean
import com.garsafen.chat.bean.GenerateImageBean
import com.garsafen.chat.manager.AiPaintWaitTimesManager
import com.garsafen.chat.manager.AiParamManger
import com.garsafen.chat.ui.aipaint.AiPaintFourInOneActivity
import com.garsafen.chat.ui.aipaint.AiPaintFourInOneWrapImage
import com.garsafen.chat.ui.aipaint.AiPaintFragment
import com.garsafen.chat.ui.aipaint.AiPaintSameActivity
import com.garsafen.chat.ui.aipaint.AiPaintSameResultActivity
import com.garsafen.chat.ui.aipaint.AiPaintSdModelSingleImageActivity
import com.garsafen.chat.ui.aipaint.AiPaintSdModelSingleImageWrapImage
import com.garsafen.chat.ui.aipaint.AiPaintSdModelStyleFragment
import com.garsafen.chat.ui.aipaint.AiPaintSingleImageActivity
import com.garsafen.chat.ui.aipaint.AiPaintWorksSquareFragment
import com.garsafen.chat.ui.aipaint.AiPaintWorksSquareTabFragment
import com.garsafen.chat.ui.aipaint.LoadUrlTarget
import com.garsafen.chat.ui.aivideo.AiVideoCreatorFragment
import com.garsafen.chat.ui.aivideo.AiVideoSquareFragment
import com.garsafen.chat.ui.aivideo.AiVideoTabSquareFragment
import com.garsafen.chat.ui.album.AiAlbumFragment
import com.garsafen.chat.ui.album.AiAlbumMyWorksActivity
import com.garsafen.chat.ui.album.AiAlbumMyWorksStatusActivity
import com.garsafen.chat.ui.album.AiAlbumStepThreeActivity
import com.garsafen.chat.ui.collect.CollectActivity
import com.garsafen.chat.ui.course.CourseActivity
import com.garsafen.chat.ui.course.CourseFragment
import com.garsafen.chat.ui.course.CourseTextToImageActivity
import com.garsafen.chat.ui.creator.CreatorChildFragment
import com.garsafen.chat.ui.creator.CreatorDetailActivity
import com.garsafen.chat.ui.creator.CreatorDetailVideoActivity
import com.garsafen.chat.ui.creator.CreatorFragment
import com.garsafen.chat.ui.creator.CreatorTabChangeListener
import com.garsafen.chat.ui.creator.RefreshSecondTagsAdapter
import com.garsafen.chat.ui.customrole.CustomRoleActivity
import com.garsafen.chat.ui.firgue.FigurePeopleCategoryFragment
import com.garsafen.chat.ui.firgue.FirguePeopleFragment
import com.garsafen.chat.ui.guide.NewbieHotVideoPlayerActivity
import com.garsafen.chat.ui.video.MadeVideoListActivity
import com.garsafen.chat.utils.CustomToastUtils

// One observer for many screens; `type` selects the handler for the screen held in `target`.
class MultiTypeObserver private constructor(val type: Int, val target: Any) :
    Observer<Any> {
    /**
     * type is set only by these constructors, so it is always in 0..29. The else branch in
     * onChanged therefore only handles 29.
     */
    constructor(activity: BaseActivity<*, *>) : this(0, activity)
    constructor(fragment: BaseLazyFragment<*, *>) : this(1, fragment)
    constructor(activity: SplashActivity) : this(2, activity)
    constructor(activity: AiPaintFourInOneActivity) : this(3, activity)
    constructor(fragment: AiPaintFragment) : this(4, fragment)
    constructor(activity: AiPaintSameActivity) : this(5, activity)
    constructor(activity: AiPaintSameResultActivity) : this(6, activity)
    constructor(activity: AiPaintSdModelSingleImageActivity) : this(7, activity)
    constructor(fragment: AiPaintSdModelStyleFragment) : this(8, fragment)
    constructor(activity: AiPaintSingleImageActivity) : this(9, activity)
    constructor(fragment: AiPaintWorksSquareFragment) : this(10, fragment)
    constructor(fragment: AiPaintWorksSquareTabFragment) : this(11, fragment)
    constructor(fragment: AiVideoCreatorFragment) : this(12, fragment)
    constructor(fragment: AiVideoSquareFragment) : this(13, fragment)
    constructor(fragment: AiAlbumFragment) : this(14, fragment)
    constructor(activity: AiAlbumMyWorksActivity) : this(15, activity)
    constructor(activity: AiAlbumMyWorksStatusActivity) : this(16, activity)
    constructor(activity: AiAlbumStepThreeActivity) : this(17, activity)
    constructor(activity: CollectActivity) : this(18, activity)
    constructor(activity: CourseActivity) : this(19, activity)
    constructor(fragment: CourseFragment) : this(20, fragment)
    constructor(activity: CourseTextToImageActivity) : this(21, activity)
    constructor(fragment: CreatorChildFragment) : this(22, fragment)
    constructor(activity: CreatorDetailActivity) : this(23, activity)
    constructor(activity: CreatorDetailVideoActivity) : this(24, activity)
    constructor(fragment: CreatorFragment) : this(25, fragment)
    constructor(activity: CustomRoleActivity) : this(26, activity)
    constructor(fragment: FigurePeopleCategoryFragment) : this(27, fragment)
    constructor(fragment: FirguePeopleFragment) : this(28, fragment)
    constructor(activity: NewbieHotVideoPlayerActivity) : this(29, activity)

    /**
     * type picks the cast. A value of the wrong type throws ClassCastException. Types 0, 1, 4, 11
     * and 18 cast to non-null types, so a null value throws there. The other cases accept null.
     */
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> (target as BaseActivity<*, *>).networkStatusMonitor(it as Boolean)
            1 -> (target as BaseLazyFragment<*, *>).networkStatusMonitor(it as Boolean)
            2 -> (target as SplashActivity).showUserAgreement(it as Int?)
            3 -> {
                val activity = target as AiPaintFourInOneActivity
                val bean = it as GenerateImageBean?
                if (bean == null) {
                    AiPaintWaitTimesManager.minusFourInOne()
                    activity.mViewModel.generating = false
                    activity.mDataBinding.tvWorksHint.text = "生成失败，请重试"
                }
                bean?.apply {
                    // An empty image URL together with flowEnd means the flow ended without an
                    // image, which is handled as failure. Any other combination is a progress
                    // update or success.
                    if (isNullOrEmpty(this.imgUrl) && this.flowEnd) {
                        AiPaintWaitTimesManager.minusFourInOne()
                        activity.mViewModel.generating = false
                        activity.selectedIndex = -1
                        activity.hideLoading()
                        if (!isNullOrEmpty(this.errorMsg)) {
                            ToastUtils.showShort(this.errorMsg!!)
                        }
                        activity.mDataBinding.tvWorksHint.text = this.errorMsg
                        // Code -800 shows the plain retry label. Any other failure code shows the
                        // regenerate label with the integral cost.
                        if (this.code == -800) {
                            activity.mDataBinding.setCreateBtnText("重试")
                        } else {
                            activity.mDataBinding.setCreateBtnText("重新生成")
                            activity.mDataBinding.setSpendText("(消耗${activity.fourInOneExpendIntegral}积分）")
                        }
                    } else {
                        // Values below 100 are intermediate progress. 100 or more is success and
                        // lowers the wait count once.
                        if (this.progress < 100) {
                            activity.updateWorksHint(this.progress)
                        } else {
                            //生成成功
                            AiPaintWaitTimesManager.minusFourInOne()
                            activity.hideLoading()
                            // After success, progress is pinned at 99 rather than 100. The catch
                            // below uses progress == 99 to detect that the final thumbnail failed
                            // to load and then resets generating. A failure while progress is
                            // still below 99 leaves generating set.
                            activity.progress = 99
                            activity.updateWorksHint(99)
                            activity.imageId = this.imageId
                            logD("imageId: ${this.thumbnailUrl}")
                            TrackUtil.onEvent(
                                activity,
                                "qianyan_paint",
                                "paint_wst_fourInOne_write_success"
                            )
                        }
                        // The thumbnail is loaded for both intermediate progress and the final
                        // success, so the preview updates at each step.
                        val url = this.thumbnailUrl
                        if (!isNullOrEmpty(url)) {
                            try {
                                Glide.with(activity).asBitmap().load(url)
                                    .into(AiPaintFourInOneWrapImage(activity))
                            } catch (e: Exception) {
                                // Only reached when the Glide call itself throws. Errors during
                                // the asynchronous load are reported to the target, not here.
                                if (activity.progress == 99) {
                                    activity.mViewModel.generating = false
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as AiPaintFragment
                // A count of 0 or less hides the badge instead of showing "0".
                val count = it as Int
                if (count > 0) {
                    fragment.mDataBinding.tvCompletedWorks.visibility = View.VISIBLE
                    fragment.mDataBinding.tvCompletedWorks.text = count.toString()
                } else {
                    fragment.mDataBinding.tvCompletedWorks.visibility = View.GONE
                }
            }
            5 -> {
                val activity = target as AiPaintSameActivity
                val bean = it as GenerateImageBean?
                bean?.let {
                    if (isNullOrEmpty(it.imgUrl) && it.flowEnd) {
                        activity.mProgressAnimator.cancel()
                        activity.mDataBinding.ivLoading.visibility = View.GONE
                        if (!isNullOrEmpty(it.errorMsg)) {
                            ToastUtils.showShort(it.errorMsg!!)
                        }
                        if (it.code == -800) {
                            activity.mDataBinding.aiCreateBtn.text = "重试"
                        } else {
                            activity.mDataBinding.aiCreateBtn.text =
                                activity.getString(
                                    R.string.str_ai_paint_redraw_expend_integral,
                                    activity.mExpendIntegral
                                )
                        }
                    } else {
                        // The return exits onChanged itself, because let is inline. An update with
                        // no image and progress exactly 1 is dropped before any thumbnail is
                        // loaded.
                        if (isNullOrEmpty(it.imgUrl) && it.progress == 1) {
                            return
                        }
                        //阶段性的图片
                        activity.loadThumbnail(it.thumbnailUrl)
                        if (it.progress == 100) {
                            //隐藏btn button
                            activity.mDataBinding.aiCreateBtn.visibility = View.GONE
                            activity.mProgressAnimator.cancel()
                            activity.mDataBinding.ivLoading.visibility = View.GONE
                            activity.mImageId = it.imageId
                            activity.mImageUrl = it.imgUrl
                            TrackUtil.onEvent(
                                activity,
                                "qianyan_paint",
                                "paint_wst_single_write_success"
                            )
                        }
                    }
                }
            }
            6 -> {
                val activity = target as AiPaintSameResultActivity
                val bean = it as GenerateImageBean?
                activity.mViewModel.generating = false
                activity.loadingAnimator.cancel()
                activity.mDataBinding.ivLoading.visibility = View.GONE
                bean?.let {
                    TrackUtil.onEvent(activity, "qianyan_paint", "paint_zpgc_write_success")
                    val imgUrl = it.imgUrl
                    if (!isNullOrEmpty(imgUrl)) {
                        Glide.with(activity).asBitmap().load(imgUrl)
                            .into(LoadUrlTarget(activity))
                    }
                    // The HD URL is stored even when imgUrl is empty.
                    activity.hdImageUrl = it.imageHdUrl
                }
            }
            7 -> {
                val activity = target as AiPaintSdModelSingleImageActivity
                val bean = it as GenerateImageBean?
                if (bean == null) {
                    activity.hideLoading()
                }
                bean?.let {
                    if (isNullOrEmpty(it.imgUrl) && it.flowEnd) {
                        AiPaintWaitTimesManager.minusFourInOne()
                        activity.mViewModel.generating = false
                        activity.hideLoading()
                        if (!isNullOrEmpty(it.errorMsg)) {
                            ToastUtils.showShort(it.errorMsg!!)
                            activity.mDataBinding.tvWorksHint.text = it.errorMsg ?: ""
                        } else {
                            CustomToastUtils.showShort("生成失败，请返回重试")
                            activity.mDataBinding.tvWorksHint.text = "生成失败，请返回重试"
                        }

                    } else {
                        val progress = it.progress
                        // The request event is sent once per activity, on the first update with
                        // positive progress.
                        if (progress > 0 && !activity.hasTrackedRequest) {
                            TrackUtil.onEvent(activity, "qianyan_paint", "paint_sd_batch_request", 1)
                            activity.hasTrackedRequest = true
                        }
                        if (progress < 100) {
                            activity.updateWorksHint(progress)
                        } else {
                            //生成成功
                            AiPaintWaitTimesManager.minusFourInOne()
                            activity.hideLoading()
                            // progress is pinned at 99 in the same way, so the catch below can
                            // tell that a load failure happened after completion.
                            activity.progress = 99
                            activity.updateWorksHint(99)
                            it.imageId
                            activity.mImageUrl = it.imgUrl
                            logD("imageId: ${it.thumbnailUrl}")
                            TrackUtil.onEvent(
                                activity,
                                "qianyan_paint",
                                "paint_wst_fourInOne_write_success"
                            )
                        }
                        val url = it.thumbnailUrl
                        if (!isNullOrEmpty(url)) {
                            try {
                                Glide.with(activity).asBitmap().load(url)
                                    .into(AiPaintSdModelSingleImageWrapImage(activity))
                            } catch (e: Exception) {
                                if (activity.progress == 99) {
                                    activity.mViewModel.generating = false
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as AiPaintSdModelStyleFragment
                val list = it as List<Nothing>?
                AiPaintSdModelStyleFragment.showStyleList(fragment, list)
            }
            9 -> {
                val activity = target as AiPaintSingleImageActivity
                val bean = it as GenerateImageBean?
                bean?.let {
                    if (isNullOrEmpty(it.imgUrl) && it.flowEnd) {
                        activity.mProgressAnimator.cancel()
                        activity.mDataBinding.ivLoading.visibility = View.GONE
                        if (!isNullOrEmpty(it.errorMsg)) {
                            ToastUtils.showShort(it.errorMsg!!)
                        }
                        activity.mViewModel.generating = false
                    } else {
                        // The return exits onChanged. An update with no image and progress 1 loads
                        // no thumbnail.
                        if (isNullOrEmpty(it.imgUrl) && it.progress == 1) {
                            return
                        }
                        //阶段性的图片
                        activity.loadThumbnail(it.thumbnailUrl)
                        if (it.progress == 100) {
                            activity.mViewModel.generating = false
                            activity.mProgressAnimator.cancel()
                            activity.mDataBinding.ivLoading.visibility = View.GONE
                            activity.mImageId = it.imageId
                            activity.mImageUrl = it.imgUrl
                            TrackUtil.onEvent(
                                activity,
                                "qianyan_paint",
                                "paint_wst_single_write_success"
                            )
                        }
                    }
                }
            }
            10 -> {
                val fragment = target as AiPaintWorksSquareFragment
                val list = it as List<Nothing>?
                fragment.mEmptyView.dismissLoading()
                fragment.mDataBinding.swipeLayout.isRefreshing = false
                // An empty or null page ends paging. It clears the list only on the first page, so
                // earlier pages stay shown otherwise. nextPage advances only after a non-empty
                // page.
                if (!list.isNullOrEmpty()) {
                    fragment.mViewModel.wrapWorksList(list)
                    if (fragment.mPageInfo.isFirstPage) {
                        fragment.mAdapter.setList(list)
                    } else {
                        fragment.mAdapter.addData(list)
                    }
                    // A short page ends paging. For example, with PAGE_SIZE 20, a page of 12 items
                    // marks the end, while a page of 20 allows another load.
                    if (list.size < fragment.mPageInfo.PAGE_SIZE) {
                        fragment.mLoadMoreView.setEndStr("已无更多数据")
                        fragment.mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        fragment.mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    fragment.mPageInfo.nextPage()
                } else {
                    if (fragment.mPageInfo.isFirstPage) {
                        fragment.mAdapter.setList(arrayListOf())
                    }
                    fragment.mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            11 -> {
                val fragment = target as AiPaintWorksSquareTabFragment
                val list = it as List<String>
                // The tab titles are cached before the rebuild, so they are saved even if the
                // rebuild below throws.
                MMKVUtil.setInformation("cache_key_ai_paint_works_square_tab", list)
                // Titles, pages, tabs and pager views are cleared first, so a repeated value
                // replaces the tabs instead of appending to them.
                fragment.mTabTitles.clear()
                fragment.mFragments.clear()
                fragment.mDataBinding.tabLayout.removeAllTabs()
                fragment.mDataBinding.viewPager.removeAllViews()
                try {
                    fragment.mTabTitles.addAll(list)
                    val titles = arrayOfNulls<String>(fragment.mTabTitles.size)
                    for (i in 0 until fragment.mTabTitles.size) {
                        val title = fragment.mTabTitles[i]
                        // titles mirrors mTabTitles by index, so the adapter and tabSelect receive
                        // the same title for each position.
                        titles[i] = title
                        fragment.mDataBinding.tabLayout.addTab(fragment.mDataBinding.tabLayout.newTab().setText(title))
                        fragment.mFragments.add(AiPaintWorksSquareFragment.getInstance(title))
                    }
                    fragment.mDataBinding.viewPager.adapter = ChatPageAdapter(
                        fragment.childFragmentManager,
                        1,
                        fragment.mFragments,
                        titles
                    )
                    for (index in 0 until fragment.mDataBinding.tabLayout.tabCount) {
                        // A missing tab returns from onChanged, leaving the remaining tabs without
                        // custom views. The catch below does not run for this case.
                        val tab = fragment.mDataBinding.tabLayout.getTabAt(index) ?: return
                        tab.view.isLongClickable = false
                        // No long-press tooltip on the tabs (API 26+)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            tab.view.tooltipText = null
                        }
                        tab.setCustomView(R.layout.tab_custom_view)
                        tab.customView?.let { view ->
                            view.findViewById<ImageView>(R.id.iv_indicator).visibility = View.INVISIBLE
                            // Only the first tab starts in the selected style.
                            fragment.tabSelect(view, titles[index], index == 0)
                        }
                    }
                } catch (e: Exception) {
                    logE(e)
                }
            }
            12 -> {
                val fragment = target as AiVideoCreatorFragment
                val list = it as List<Nothing>?
                fragment.mIsLoading = false
                // finishRefresh is called only when a pull refresh is in progress, so a load-more
                // result does not end a refresh.
                if (fragment.mIsRefreshing) {
                    fragment.mDataBinding.swipeRefreshLayout.finishRefresh()
                }
                fragment.mEmptyView.dismissLoading()
                if (!list.isNullOrEmpty()) {
                    if (fragment.mPageInfo.isFirstPage) {
                        fragment.mAdapter.setList(list)
                    } else {
                        fragment.mAdapter.addData(list)
                    }
                    if (list.size < fragment.mPageInfo.PAGE_SIZE) {
                        fragment.mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        fragment.mDataBinding.swipeRefreshLayout.finishLoadMore(true)
                    }
                    fragment.mPageInfo.nextPage()
                } else {
                    if (fragment.mPageInfo.isFirstPage) {
                        fragment.mAdapter.setList(arrayListOf())
                    }
                    // The empty case ends loading on both the refresh layout and the adapter's
                    // load-more module.
                    fragment.mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    fragment.mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            13 -> {
                val fragment = target as AiVideoSquareFragment
                val list = it as List<Nothing>?
                fragment.loading = false
                fragment.mEmptyView.dismissLoading()
                if (fragment.bypassDialogShowing) fragment.mDataBinding.swipeRefreshLayout.finishRefresh()
                fragment.mEmptyView.dismissLoading()
                if (!list.isNullOrEmpty()) {
                    if (fragment.pageInfo.isFirstPage) {
                        fragment.mAdapter.setList(list)
                    } else {
                        fragment.mAdapter.addData(list)
                    }
                    if (list.size < fragment.pageInfo.PAGE_SIZE) {
                        fragment.mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        fragment.mDataBinding.swipeRefreshLayout.finishLoadMore(true)
                    }
                    fragment.pageInfo.nextPage()
                    // The stored flag is reread on every non-empty page. Once it is set, the guide
                    // animation is cleared and nothing else below runs.
                    fragment.newbieDismissed = MMKVUtil.getInformation("key_newbie_hot_video_showed", false)
                    if (fragment.newbieDismissed) {
                        fragment.clearNewbieAnim()
                        return
                    }
                    // The guide is set up only once per fragment, so later pages do not add the
                    // scroll listener or post the guide runnable again.
                    if (fragment.newbieEnabled) {
                        return
                    }
                    // The newbie guide is started only once per fragment
                    fragment.newbieEnabled = true
                    // The guide banner is shown only when the grandparent fragment is an
                    // AiVideoTabSquareFragment. Any other parent chain skips it, but the runnable
                    // and listener are still added.
                    val squareFragment = fragment.parentFragment?.parentFragment
                    if (null != squareFragment && squareFragment is AiVideoTabSquareFragment) {
                        squareFragment.showNewbie()
                    }
                    fragment.mDataBinding.recyclerView.postDelayed(NewbieGuideRunnable(fragment), 50L)
                    fragment.mDataBinding.recyclerView.addOnScrollListener(fragment.recycleScrollListener)
                } else {
                    if (fragment.pageInfo.isFirstPage) {
                        fragment.mAdapter.setList(arrayListOf())
                    }
                    fragment.mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    fragment.mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            14 -> {
                val fragment = target as AiAlbumFragment
                fragment.homeBean = it as AiAlbumHomeBean?
                AiParamManger.mAiAlbumHomeBean = it
                fragment.homeBean?.hasDone
                // A missing bean or step counts as step 0, which shows the label for starting a
                // new album.
                fragment.albumStep = fragment.homeBean?.step ?: 0
                if (fragment.albumStep > 0) {
                    fragment.mDataBinding.tvBtnStartAiAlbum.text = "继续制作AI写真"
                } else {
                    fragment.mDataBinding.tvBtnStartAiAlbum.text = "制作AI写真"
                }

                val list = fragment.homeBean?.imgUrls
                // The banner is rebuilt only when URLs are present. A null or empty list keeps the
                // previous images.
                if (list != null && list.isNotEmpty()) {
                    fragment.imgUrlList.clear()
                    fragment.imgUrlList.addAll(list)
                    fragment.setupBanner()
                }
            }
            15 -> {
                val activity = target as AiAlbumMyWorksActivity
                val list = it as List<Nothing>?
                activity.mEmptyView.dismissLoading()
                activity.mIsLoading = false
                activity.mDataBinding.swipeRefreshLayout.isRefreshing = false
                if (!list.isNullOrEmpty()) {
                    if (activity.mPageInfo.isFirstPage) {
                        activity.mAdapter.setList(list)
                    } else {
                        activity.mAdapter.addData(list)
                    }
                    if (list.size < activity.mPageInfo.PAGE_SIZE) {
                        activity.mLoadMoreView.setEndStr("已无更多数据")
                        activity.mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        activity.mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    activity.mPageInfo.nextPage()
                } else {
                    if (activity.mPageInfo.isFirstPage) {
                        activity.mAdapter.setList(arrayListOf())
                    }
                    activity.mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            16 -> {
                val activity = target as AiAlbumMyWorksStatusActivity
                val bean = it as AiAlbumMyWorksMakeStatus?
                activity.mIsLoading = false
                activity.mEmptyView.dismissLoading()
                bean?.apply {
                    // The list is rebuilt from the bean: tasks first, then one extra entry of
                    // mWorksType 1 that carries albumUrls. A null bean keeps the old list.
                    activity.mWorksList.clear()
                    val tasks = this.tasks
                    if (tasks != null && tasks.isNotEmpty()) {
                        activity.mWorksList.addAll(tasks)
                    }
                    val albumUrls = this.albumUrls
                    if (albumUrls != null && albumUrls.isNotEmpty()) {
                        val notMakeBean = AiAlbumWorksMakingBean()
                        notMakeBean.mWorksType = 1
                        notMakeBean.albumUrls = albumUrls
                        activity.mWorksList.add(notMakeBean)
                    }
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
            17 -> {
                val activity = target as AiAlbumStepThreeActivity
                val bean = it as AiAlbumTemplateBean?
                activity.mDataBinding.swipeRefreshLayout.isRefreshing = false
                bean?.apply {
                    activity.mMaxSelectCount = this.albumResidues
                    // mShowResiduesToast is cleared after the first toast, so later refreshes with
                    // remaining templates stay silent.
                    if (activity.mMaxSelectCount > 0 && activity.mShowResiduesToast) {
                        ToastUtils.showShort("“您已拥有制作AI写真的权益,当前剩余${this.albumResidues}套写真模版")
                        activity.mShowResiduesToast = false
                    }
                    activity.mAlbumResidues = this.albumResidues
                    if (this.albumResidues == 0) {
                        // A remaining count of 0 removes the selection cap. For example,
                        // albumResidues 3 gives a cap of 3 and shows the toast once, while
                        // albumResidues 0 gives a cap of Int.MAX_VALUE and no toast. The toast
                        // check runs before this overwrite, so it sees the raw count.
                        activity.mMaxSelectCount = Int.MAX_VALUE
                    }
                    if (this.cats.isNotEmpty()) {
                        activity.mCatList.clear()
                        activity.mCatList.addAll(this.cats)
                        activity.refreshCatTabs()
                    }
                    if (this.styleList.isNotEmpty()) {
                        activity.mStyleList.clear()
                        activity.mStyleList.addAll(this.styleList)
                        activity.mStyleAdapter.setList(activity.mStyleList)
                        activity.mStyleAdapter.notifyDataSetChanged()
                    }
                }
                // These run even when the value is null, so the selection and bottom state are
                // refreshed from the lists kept from earlier values.
                activity.updateCatSelection(activity.mCurrentIndex)
                activity.updateStyleSelection(activity.mCurrentIndex)
                activity.updateBottomState()
            }
            18 -> {
                // true shows the delete bar and false hides it. A null value throws at the cast.
                val activity = target as CollectActivity
                val show = it as Boolean
                if (show) {
                    activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.VISIBLE
                } else {
                    activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.GONE
                }
            }
            19 -> {
                val activity = target as CourseActivity
                val mList = it as List<String>?
                if (mList != null) {
                    val fragments = ArrayList<Fragment>()
                    val titles = arrayOfNulls<String>(mList.size)
                    for (index in mList.indices) {
                        val title = mList[index]
                        titles[index] = title
                        activity.mDataBinding.tabLayout.addTab(activity.mDataBinding.tabLayout.newTab().setText(title))
                        fragments.add(CourseFragment.getInstance(title))
                    }
                    activity.mDataBinding.viewPager.adapter = ChatPageAdapter(
                        activity.supportFragmentManager,
                        1,
                        fragments,
                        titles
                    )
                    for (index in 0 until activity.mDataBinding.tabLayout.tabCount) {
                        // A missing tab returns from onChanged and skips the remaining tabs.
                        val tab = activity.mDataBinding.tabLayout.getTabAt(index) ?: return
                        tab.view.isLongClickable = false
                        // No long-press tooltip on the tabs (API 26+)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            tab.view.tooltipText = null
                        }
                        tab.setCustomView(R.layout.tab_custom_view)
                        tab.customView?.let { view ->
                            activity.tabSelect(view, titles[index], index == 0)
                        }
                    }
                }
            }
            20 -> {
                val fragment = target as CourseFragment
                val list = it as List<Nothing>?
                fragment.mEmptyView.dismissLoading()
                fragment.mDataBinding.swipeRefreshLayout.isRefreshing = false
                // An empty or null list keeps the items already shown. This screen has no paging.
                if (!list.isNullOrEmpty()) {
                    fragment.mAdapter.setList(list)
                }
            }
            21 -> {
                val activity = target as CourseTextToImageActivity
                val list = it as List<Nothing>?
                activity.mEmptyView.dismissLoading()
                activity.mDataBinding.swipeRefreshLayout.isRefreshing = false
                // An empty or null list keeps the items already shown.
                if (!list.isNullOrEmpty()) {
                    activity.mAdapter.setList(list)
                }
            }
            22 -> {
                val fragment = target as CreatorChildFragment
                val list = it as MutableList<CategoryBean>?
                fragment.hasRequested = false
                if (fragment.hasLoaded) {
                    fragment.mDataBinding.swipeRefreshLayout.finishRefresh()
                }
                fragment.mEmptyView.dismissLoading()
                // The parent's LiveData is set to true on every result, whether empty or not.
                fragment.mLiveData?.value = true
                if (!list.isNullOrEmpty()) {
                    fragment.mViewModel.wrapCategoryList(list)
                    if (fragment.pageInfo.isFirstPage) {
                        fragment.mAdapter.setList(list)
                    } else {
                        fragment.mAdapter.addData(list)
                    }
                    if (list.size < fragment.pageInfo.PAGE_SIZE) {
                        fragment.mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        fragment.mDataBinding.swipeRefreshLayout.finishLoadMore(true)
                    }
                    fragment.pageInfo.nextPage()
                } else {
                    if (fragment.pageInfo.isFirstPage) {
                        fragment.mAdapter.setList(arrayListOf())
                    }
                    fragment.mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    fragment.mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            23 -> {
                val activity = target as CreatorDetailActivity
                val bean = it as DetailBean?
                activity.mEmptyView.dismissLoading()
                if (bean != null) {
                    activity.mClassify = bean.classify
                    val tags = bean.tags
                    // Tags are built only on the first value that carries them. Later values
                    // update the sample and the creator rows but leave the tag strip as it is.
                    if (tags != null && !activity.mTagsInitialized) {
                        activity.mTagsInitialized = true
                        activity.mDataBinding.llTags.removeAllViews()
                        if (tags.isEmpty()) {
                            activity.mDataBinding.hsvTags.visibility = View.GONE
                        } else {
                            activity.mDataBinding.llTags.setMaxSize(
                                tags.size, 0, 8, tags.size, 0
                            )
                            activity.mDataBinding.llTags.setSingleRowAverage(false)
                            activity.mDataBinding.llTags.setAdapter(
                                RefreshSecondTagsAdapter(tags, activity)
                            )
                        }
                    }
                    activity.mDataBinding.sampleTitle.text = bean.sample?.title
                    activity.mSampleList.clear()
                    activity.mOptionalItems.clear()
                    activity.mCreatorList.clear()
                    bean.sample?.selectedList?.let {
                        activity.mSampleList.addAll(it)
                    }
                    // items must be non-null here, because !! throws on null. Each required item
                    // adds a header row (type 1, itemIndex -1) and then either one edit row or one
                    // row per tag. Optional items go to mOptionalItems, keeping their position in
                    // index. For example, items [required with tags A and B plus canCustom,
                    // optional X] give the rows header(g0,-1), A(g0,0), B(g0,1), custom(g0,2) and
                    // a closing type 6 row, and X is stored with index 1.
                    bean.items!!.forEachIndexed { index, select ->
                        if (select.required) {
                            val detailBean = CreatorDetailBean()
                            detailBean.creationsType = 1
                            detailBean.title = select.title
                            detailBean.groupIndex = index
                            detailBean.itemIndex = -1
                            detailBean.isSelect = true
                            detailBean.isRequired = select.required
                            activity.mCreatorList.add(detailBean)
                            if (select.isEditText) {
                                val editBean = CreatorDetailBean()
                                editBean.title = select.editTextHint
                                editBean.groupIndex = index
                                editBean.itemIndex = 0
                                editBean.customTagLimit = select.customTagLimit
                                editBean.isRequired = select.required
                                if (select.isEnterNum) {
                                    activity.mEnterNumHint = select.editTextHint
                                    editBean.creationsType = 5
                                } else {
                                    editBean.creationsType = 3
                                }
                                activity.mCreatorList.add(editBean)
                            } else {
                                // Counts the tag rows added so far, so the custom row's itemIndex
                                // comes right after the last tag. With three tags at 0, 1 and 2,
                                // the custom row gets 3. When tags is null or empty, only the
                                // header row is added, and canCustom is not consulted.
                                var canCreateSelectDex = 0
                                val selectTags = select.tags
                                if (selectTags != null && selectTags.isNotEmpty()) {
                                    for (i in selectTags.indices) {
                                        val detailBeanSon = CreatorDetailBean()
                                        detailBeanSon.creationsType = 2
                                        detailBeanSon.title = selectTags[i]
                                        detailBeanSon.groupIndex = index
                                        detailBeanSon.itemIndex = i
                                        detailBeanSon.isRequired = select.required
                                        // Only a tag whose position equals select.selected starts
                                        // selected. The custom row is never preselected, so a
                                        // selected value past the last tag marks nothing.
                                        if (detailBeanSon.itemIndex == select.selected) {
                                            detailBeanSon.isSelect = true
                                        }
                                        activity.mCreatorList.add(detailBeanSon)
                                        canCreateSelectDex++
                                    }
                                    if (select.canCustom) {
                                        val detailBeanSon = CreatorDetailBean()
                                        detailBeanSon.creationsType = 2
                                        detailBeanSon.title = "自定义"
                                        detailBeanSon.customTagLimit = select.customTagLimit
                                        detailBeanSon.isCanCustom = true
                                        detailBeanSon.groupIndex = index
                                        detailBeanSon.itemIndex = canCreateSelectDex
                                        detailBeanSon.isRequired = select.required
                                        activity.mCreatorList.add(detailBeanSon)
                                    }
                                }
                            }
                        } else {
                            select.index = index
                            activity.mOptionalItems.add(select)
                        }
                    }
                    // The type 6 row closes the list and is added only when at least one required
                    // row was built. With no required items, the list stays empty.
                    if (activity.mCreatorList.size > 0) {
                        val detailBean = CreatorDetailBean()
                        detailBean.creationsType = 6
                        activity.mCreatorList.add(detailBean)
                    }
                    activity.mDataBinding.rv.adapter?.notifyDataSetChanged()
                    activity.updateCreateState()
                }
            }
            24 -> CreatorDetailVideoActivity.onDetailLoaded(
                target as CreatorDetailVideoActivity,
                it as DetailBean?
            )
            25 -> {
                val fragment = target as CreatorFragment
                val list = it as ArrayList<String>?
                fragment.mDataBinding.emptyView.dismissLoading()
                if (list != null) {
                    fragment.mDataBinding.emptyView.visibility = View.GONE
                    // The tabs are built only once, while the tab layout is empty. Later non-null
                    // values only hide the empty view.
                    if (fragment.mDataBinding.tabLayout.tabCount <= 0) {
                        for (index in list.indices) {
                            fragment.tabFragments.add(
                                CreatorChildFragment.getInstance(
                                    2,
                                    list[index]
                                )
                            )
                        }
                        fragment.mDataBinding.viewPager.adapter = ChatMainTabPageAdapter(
                            fragment.childFragmentManager, 1, fragment.tabFragments
                        )
                        fragment.mDataBinding.tabLayout.setupWithViewPager(fragment.mDataBinding.viewPager, true)
                        fragment.mDataBinding.viewPager.offscreenPageLimit = 0
                        fragment.mDataBinding.tabLayout.setOnTabChangeListener(CreatorTabChangeListener(fragment))
                        fragment.mDataBinding.tabLayout.setDataList(list, R.layout.tab_custom_view)
                    }
                }
            }
            26 -> {
                val activity = target as CustomRoleActivity
                val list = it as List<Nothing>?
                if (list != null && list.size > 0) {
                    activity.mAdapter.setList(list)
                    (activity.mDataBinding.assistantRv.adapter)?.notifyDataSetChanged()
                    activity.mAdapter.setOnItemChildClickListener(ChildClickDispatcher(activity))
                    activity.mDataBinding.roleView.visibility = View.GONE
                } else {
                    activity.mDataBinding.roleView.visibility = View.VISIBLE
                }
            }
            27 -> {
                val fragment = target as FigurePeopleCategoryFragment
                val list = it as List<Nothing>?
                fragment.mEmptyView.dismissLoading()
                fragment.mIsLoading = false
                fragment.mDataBinding.refreshLayout.isRefreshing = false
                if (!list.isNullOrEmpty()) {
                    if (fragment.mPageInfo.isFirstPage) {
                        fragment.mAdapter.setList(list)
                    } else {
                        fragment.mAdapter.addData(list)
                    }
                    if (list.size < fragment.mPageInfo.PAGE_SIZE) {
                        fragment.mLoadMoreView.setEndStr("已无更多数据")
                        fragment.mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        fragment.mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    fragment.mPageInfo.nextPage()
                } else {
                    if (fragment.mPageInfo.isFirstPage) {
                        fragment.mAdapter.setList(arrayListOf())
                    }
                    fragment.mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            28 -> {
                val fragment = target as FirguePeopleFragment
                val list = it as List<String>?
                fragment.mDataBinding.emptyView.dismissLoading()
                if (list != null) {
                    fragment.mDataBinding.emptyView.visibility = View.GONE
                    // The category list and its cache are replaced on every non-null value, even
                    // when the tabs already exist and are not rebuilt.
                    fragment.mCategoryList = list
                    MMKVUtil.setInformation(
                        "cache_key_category_figure",
                        fragment.mCategoryList
                    )
                    if (fragment.mDataBinding.tabLayout.tabCount <= 0) {
                        val titles = arrayOfNulls<String>(fragment.mCategoryList.size)
                        // Pages and tabs are cleared before rebuilding, but this runs only while
                        // the tab layout is empty.
                        fragment.mFragments.clear()
                        fragment.mDataBinding.tabLayout.removeAllTabs()
                        try {
                            for (index in fragment.mCategoryList.indices) {
                                val title = fragment.mCategoryList[index]
                                titles[index] = title
                                fragment.mDataBinding.tabLayout.addTab(
                                    fragment.mDataBinding.tabLayout.newTab().setText(title)
                                )
                                fragment.mFragments.add(
                                    FigurePeopleCategoryFragment.getInstance(2, title)
                                )
                            }
                            fragment.mDataBinding.viewPager.adapter = ChatPageAdapter(
                                fragment.childFragmentManager, 1, fragment.mFragments, titles
                            )
                            fragment.mDataBinding.viewPager.offscreenPageLimit = 3
                            for (index in 0 until fragment.mDataBinding.tabLayout.tabCount) {
                                // A missing tab returns from onChanged and skips the rest of the
                                // tab setup.
                                val tab = fragment.mDataBinding.tabLayout.getTabAt(index) ?: return
                                tab.view.isLongClickable = false
                                // tooltipText is available from API 26, so it is cleared only
                                // there. Long-click is disabled on every version.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    tab.view.tooltipText = null
                                }
                                tab.setCustomView(R.layout.tab_custom_view)
                                tab.customView?.let { view ->
                                    fragment.tabSelect(
                                        view,
                                        titles[index],
                                        index == 0
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            logE(e)
                        }
                    }
                }
            }
            else -> {
                val activity = target as NewbieHotVideoPlayerActivity
                val time = it as Int?
                if (time != null && time == 0) {
                    MadeVideoListActivity.start(activity, "video")
                    activity.finish()
                }
            }
        }
    }
}
