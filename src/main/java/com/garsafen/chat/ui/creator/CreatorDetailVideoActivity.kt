/*
 * Shows the video-creation detail screen for one category, taken from the CategoryBean in the
 * "creations" intent extra, and lays its options out in a four-column grid. The category detail is
 * requested through the view model with this activity as observer owner. The companion
 * onDetailLoaded turns a DetailBean into a flat row list in detailList, which the adapter displays
 * and spanSizeLookup reads to size rows. Items that are not required are set aside in
 * optionalItems instead. Tag views and the newbie guide are built only on the first load, while
 * every later non-null load clears and rebuilds the lists.
 */
package com.garsafen.chat.ui.creator

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.DispatchingCallback
import com.garsafen.chat.R
import com.garsafen.chat.adapter.CreatorDetailAdapter
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CreatorDetailBean
import com.garsafen.chat.bean.DetailBean
import com.garsafen.chat.bean.DetailBean.ItemsBean
import com.garsafen.chat.bean.DetailBean.SampleBean.SelectedListBean
import com.garsafen.chat.databinding.ActivityCreatorDetailVideoBinding
import com.garsafen.chat.dialog.MakeVideoCreatorDialog
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity
import com.garsafen.chat.view.EmptyView
import com.garsafen.chat.viewmodel.CreatorDetailViewModel
import unnamed.MultiTypeObserver

/**
 * 制作视频详情页面
 */
class CreatorDetailVideoActivity :
    BaseActivity<ActivityCreatorDetailVideoBinding, CreatorDetailViewModel>() {
    var categoryId = 0
    private var categoryTitle: String? = ""
    var classify: String? = ""
    /**
     * Set on the first load whose tags are non-null, so later loads leave the tag views alone.
     */
    private var tagsInitialized = false
    /**
     * Set before the guide is shown, so a reload never opens it a second time.
     */
    private var newbieGuideShown = false
    /**
     * These three lists are cleared and refilled on each non-null load in onDetailLoaded.
     */
    var selectedSampleList: MutableList<SelectedListBean> = ArrayList()
    var detailList: MutableList<CreatorDetailBean> = ArrayList()
    var optionalItems: MutableList<ItemsBean> = ArrayList()
    var mSelectSecondTag: DetailBean.CreatorSecondsTag? = null
    var secondTagName: String? = null
    /**
     * Created in initView; onDetailLoaded calls dismissLoading on it, so a load must not be
     * handled before initView has run.
     */
    private lateinit var emptyView: EmptyView
    override fun getLayoutId(): Int {
        // Dark status-bar icons are applied here, each time the base class asks for the layout.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_creator_detail_video
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        emptyView = EmptyView(this)
        // Any other extra, or none, leaves categoryId at 0 and the title empty, so the request
        // below uses id 0 and the title is not set.
        when (val bean = intent.getSerializableExtra("creations")) {
            is CategoryBean -> {
                categoryId = bean.id
                categoryTitle = bean.title
                bean.role
                bean.classify
            }

            else -> {}
        }
        val titleBar = mDataBinding.titleBar

        if (!categoryTitle.isNullOrBlank()) {
            titleBar.setTitle(categoryTitle)
        }
        titleBar.setTitleTextColor(R.color.black)
        titleBar.setTitleBarBackgroundColor("#00151822")
        titleBar.titleView.typeface = Typeface.DEFAULT_BOLD
        // Rows of types 1, 3, 4, 5 and 6 span all four columns; type-2 tag chips take one span, so
        // up to four sit in a row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        mDataBinding.rv.layoutManager = gridLayoutManager
        mViewModel.getCategoryDetail(categoryId).observe(this, MultiTypeObserver(this))
        val adapter = CreatorDetailAdapter(detailList)
        adapter.setEmptyView(emptyView)
        mDataBinding.rv.adapter = adapter
        // Item clicks go through DispatchingCallback, which gets both the adapter and this
        // activity.
        adapter.setOnItemClickListener(DispatchingCallback(adapter, this))
        // One listener class serves both views, told apart by the index: DEFAULT_SELECT_INDEX (0)
        // for the make-video area and 1 for the sample title.
        mDataBinding.clMakeVideo.setOnClickListener(
            CreatorVideoClickListener(
                this,
                DEFAULT_SELECT_INDEX
            )
        )
        mDataBinding.sampleTitle.setOnClickListener(CreatorVideoClickListener(this, 1))
    }

    /**
     * Makes the same request as initView and registers another MultiTypeObserver, with this
     * activity as owner, on whatever the view model returns.
     */
    fun getCategoryDetail() {
        mViewModel.getCategoryDetail(categoryId).observe(this, MultiTypeObserver(this))
    }

    /**
     * The entered content goes only to MakeVideoCallback; the dialog itself gets the activity and
     * categoryId.
     */
    fun makeVideo(content: String) {
        MakeVideoCreatorDialog.show(this, categoryId, MakeVideoCallback(this, content))
    }

    /**
     * categoryTitle can still be an empty string here if the intent carried no CategoryBean.
     */
    fun noMakeVideoPermission() {
        MakeVideoOngoingActivity.start(this, categoryTitle)
    }

    /**
     * Positions at or past detailList.size get one span. For example, with an empty list, position
     * 0 gets 1; a type-1 row at position 0 gets 4.
     */
    private val spanSizeLookup: SpanSizeLookup = object : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (detailList.size > position) {
                if (detailList[position]!!.creationsType == 1
                    || detailList[position]!!.creationsType == 3
                    || detailList[position]!!.creationsType == 4
                    || detailList[position]!!.creationsType == 5
                    || detailList[position]!!.creationsType == 6
                ) {
                    return 4
                }
            }
            return 1
        }
    }

    /**
     * Back is swallowed while the newbie guide is showing. When a make-video dialog should be
     * kept, back posts true to onKeyDownLiveData and is swallowed too. Every other key goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NewbieGuideView.newbieShowing) {
                return true
            }
            if (hasMakeVideoDialogAndSatisfyRetain) {
                onKeyDownLiveData.postValue(true)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_SELECT_INDEX = 0
        /**
         * A null bean only hides the loading state and leaves every list and view as it was.
         */
        fun onDetailLoaded(activity: CreatorDetailVideoActivity, bean: DetailBean?) {
            activity.emptyView.dismissLoading()
            if (bean != null) {
                activity.classify = bean.classify
                if (bean.tags != null) {  // 静态标签只需初始化一次，避免重新刷新时重复添加
                    val tags = bean.tags
                    if (!activity.tagsInitialized) {
                        activity.tagsInitialized = true
                        activity.mDataBinding.llTags.removeAllViews()
                        // The tag row is hidden for an empty list. Because tagsInitialized is
                        // already true, it stays hidden even if a later load brings tags.
                        if (tags?.isEmpty() == true) {
                            activity.mDataBinding.hsvTags.visibility = View.GONE
                        } else {
                            activity.mDataBinding.llTags.setMaxSize(tags!!.size, 0, 8, tags.size, 0)
                            activity.mDataBinding.llTags.setSingleRowAverage(false)
                            val second_tagsAdapter = SecondTagsAdapter(tags, activity)
                            activity.mDataBinding.llTags.setAdapter(second_tagsAdapter)
                        }
                    }
                }
                // 新手引导只展示一次
                if (!activity.newbieGuideShown) {
                    activity.newbieGuideShown = true
                    val newbieGuideView = NewbieGuideView(activity)
                    newbieGuideView.showCreateVideo2(ShowNewbieCallback(activity))
                }
                activity.mDataBinding.sampleTitle.text = bean.sample?.title
                // Clearing first makes each load replace the rows instead of adding to them.
                activity.selectedSampleList.clear()
                activity.optionalItems.clear()
                activity.detailList.clear()
                bean.sample?.let {
                    it.selectedList?.let { list ->
                        activity.selectedSampleList.addAll(
                            list
                        )
                    }
                }
                // The loop turns items into rows. A required item at index 2 with tags [A,B,C],
                // selected 1 and canCustom gives these rows (groupIndex, itemIndex): a title row
                // (2,-1), A(2,0), B(2,1, selected), C(2,2) and a custom chip (2,3). A non-required
                // item keeps its position in index and gets no rows.
                bean.items?.forEachIndexed { index, itemsBean ->
                    if (!itemsBean.required) {
                        itemsBean.index = index
                        activity.optionalItems.add(itemsBean)
                    } else {
                        // A group title row (type 1, itemIndex -1) always comes first and is
                        // marked selected.
                        val beanList: MutableList<CreatorDetailBean> = activity.detailList
                        val groupTile = CreatorDetailBean()
                        groupTile.creationsType = 1
                        groupTile.title = itemsBean.title
                        groupTile.groupIndex = index
                        groupTile.itemIndex = -1
                        groupTile.select = true
                        groupTile.required = itemsBean.required
                        beanList.add(groupTile)
                        // An edit-text item gets one input row, type 5 if it takes a number and
                        // type 3 if not, and its tags are ignored. An item with no edit text and
                        // no tags gets only the title row.
                        if (itemsBean.isEditText) {
                            val bean1 = CreatorDetailBean()
                            bean1.title = itemsBean.editTextHint
                            bean1.groupIndex = index
                            bean1.itemIndex = 0
                            bean1.customTagLimit = itemsBean.customTagLimit
                            bean1.required = itemsBean.required
                            if (itemsBean.isEnterNum) {
                                itemsBean.editTextHint
                                bean1.creationsType = 5
                            } else {
                                bean1.creationsType = 3
                            }
                            beanList.add(bean1)
                        } else if (itemsBean.tags?.isNotEmpty() == true) {
                            var lastIndex = 0
                            itemsBean.tags?.forEachIndexed { t_index, tag ->
                                val bean1 = CreatorDetailBean()
                                bean1.creationsType = 2
                                bean1.title = tag
                                bean1.groupIndex = index
                                bean1.itemIndex = t_index
                                bean1.required = itemsBean.required
                                if (bean1.itemIndex == itemsBean.selected) {
                                    bean1.select = true
                                }
                                beanList.add(bean1)
                                // After the loop, lastIndex equals the tag count, so the custom
                                // chip is numbered right after the last tag.
                                lastIndex = t_index + 1
                            }
                            if (itemsBean.canCustom) {
                                val bean1 = CreatorDetailBean()
                                bean1.creationsType = 2
                                bean1.title = "自定义"
                                bean1.customTagLimit = itemsBean.customTagLimit
                                bean1.canCustom = itemsBean.canCustom
                                bean1.groupIndex = index
                                bean1.itemIndex = lastIndex
                                bean1.required = itemsBean.required
                                beanList.add(bean1)
                            }
                        }
                    }
                }
                // The refresh is skipped if no adapter is attached.
                activity.mDataBinding.rv.adapter?.notifyDataSetChanged()
            }
        }
    }
}
