/*
 * Third step of the AI portrait flow: the user picks templates in a two-column grid filtered by
 * category tabs and submits them for making. The full template list lives in mStyleList and the
 * category names in mCatList. Tab changes push a filtered view of mStyleList into mStyleAdapter,
 * and updateBottomState recomputes the count and the quota-or-points tip after every selection
 * change. make() sends the selected ids with free quota or with points, or opens the subscription
 * page. onResume reloads after returning from other pages, except on the first resume and right
 * after a template preview.
 */
package com.garsafen.chat.ui.album

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumTemplateBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiAlbumStepThreeBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import unnamed.AlbumStepResultObserver
import unnamed.AlbumStepThreeListener
import unnamed.ChildClickDispatcher
import unnamed.MultiTypeObserver

/**
 * 第三步：选写真模板制作。有赠送额度时最多选额度内的套数，没有额度时有写真权益的按套扣积分，
 * 都没有则去开通
 */
class AiAlbumStepThreeActivity : BaseActivity<ActivityAiAlbumStepThreeBinding, AiAlbumViewModel>() {

    /**
     * 最多可选套数；没有赠送额度时不限
     */
    var mMaxSelectCount = Int.MAX_VALUE
    /**
     * Remaining free quota in sets. Any value above zero makes make() spend quota instead of
     * points and switches the tip text, so zero and negative values both lead to points or
     * subscription.
     */
    var mAlbumResidues = 0
    var mShowResiduesToast = true
    val mCatList = arrayListOf<String>()
    val mStyleList = arrayListOf<AiAlbumTemplateBean.StyleBean>()
    val mStyleAdapter = AiAlbumStyleAdapter()
    /**
     * Index into mCatList of the category shown; refreshCatTabs resets it to 0 when the list
     * shrinks below it.
     */
    var mCurrentIndex = 0

    /**
     * 刚打开了模板预览，回来时不刷新
     */
    var templateClicked = false
    /**
     * Lets onResume skip the first call, since initView has already started a load.
     */
    private var firstResume = true

    /**
     * 没有选中的模板时下拉才重新加载，免得丢掉已选的
     */
    val needReload: Boolean
        get() = getSelectedNum() == 0

    override fun getLayoutId(): Int {
        // The status-bar style is applied here, as a side effect of supplying the layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_album_step_three
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("选择写真模板")
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.recyclerView.adapter = mStyleAdapter
        val listener = AlbumStepThreeListener(this, 0)
        mStyleAdapter.setOnItemClickListener(listener)
        mStyleAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(listener)
        mDataBinding.tabLayoutStyle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The position is remembered so that refreshCatTabs can keep it or reset it when
                // the tabs are rebuilt.
                mCurrentIndex = tab.position
                updateStyleSelection(mCurrentIndex)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mDataBinding.tvBtnMake.setOnClickListener {
            // make() runs only when checkAntiShake returns false for this view id.
            if (!checkAntiShake(it.id)) {
                make()
            }
        }
        // The bottom bar is drawn once with zero selected before the first load returns.
        updateBottomState()
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }
        // A return from the template preview keeps the current list and selections; the flag is
        // consumed, so the next resume reloads.
        if (templateClicked) {
            templateClicked = false
            return
        }
        // 从开通页等处回来：权益和赠送额度可能变了
        UserInfoManage.getUserInfo()
        reloadData()
    }

    /**
     * 重新加载模板和额度，已选的模板（额度内）保持选中
     */
    fun reloadData() {
        // Selected ids are captured before the request, so they survive whatever the response does
        // to mStyleList. Example: with mMaxSelectCount 2 and ids 4, 7 and 9 captured, the loop
        // re-marks only the first two matching entries in list order and leaves the third
        // unselected.
        val selectedIds = mStyleList.filter { it.selected == 1 }.map { it.id }
        val data = mViewModel.getAiAlbumTemplate()
        // The same LiveData is observed twice: once by MultiTypeObserver and once by the block
        // below, which restores selections.
        data.observe(this, MultiTypeObserver(this))
        data.observe(this) {
            // With nothing previously selected the block does nothing, so no extra redraw happens.
            if (selectedIds.isNotEmpty()) {
                mStyleList.forEach { style ->
                    if (style.id in selectedIds && getSelectedNum() < mMaxSelectCount) {
                        style.selected = 1
                    }
                }
                mStyleAdapter.notifyDataSetChanged()
                updateBottomState()
            }
        }
    }

    /**
     * Counts over the whole list, not just the category shown, so selections in hidden tabs still
     * count.
     */
    fun getSelectedNum(): Int = mStyleList.count { it.selected == 1 }

    /**
     * 选中数变了
     */
    fun refreshCount() {
        updateBottomState()
    }

    fun refreshCatTabs() {
        mDataBinding.tabLayoutStyle.removeAllTabs()
        mCatList.forEach {
            // Tabs are added with setSelected false, so rebuilding does not fire onTabSelected for
            // each one.
            mDataBinding.tabLayoutStyle.addTab(mDataBinding.tabLayoutStyle.newTab().setText(it), false)
        }
        if (mCurrentIndex >= mCatList.size) {
            mCurrentIndex = 0
        }
    }

    fun updateCatSelection(index: Int) {
        // Out-of-range indexes return early. select() is called only for a tab that is not already
        // selected, and that fires onTabSelected, which filters the list.
        val tab = mDataBinding.tabLayoutStyle.getTabAt(index) ?: return
        if (!tab.isSelected) {
            tab.select()
        }
    }

    /**
     * 只显示第 index 个分类的模板；没有分类时全部显示
     */
    fun updateStyleSelection(index: Int) {
        val cat = mCatList.getOrNull(index)
        // A null cat comes from an empty mCatList or from an index past its end, and then all
        // templates are shown. Example: with mCatList ["A", "B"] and index 1, only styles whose
        // cat is "B" are shown.
        mStyleAdapter.setList(if (cat == null) mStyleList else mStyleList.filter { it.cat == cat })
    }

    /**
     * 已选套数和这次制作用额度还是积分
     */
    fun updateBottomState() {
        val selected = getSelectedNum()
        mDataBinding.tvSelectPics.text = "已选${selected}套"
        mDataBinding.tvTips.text = if (mAlbumResidues > 0) {
            "剩余赠送额度${mAlbumResidues}套"
        } else {
            "每套消耗${GlobalConfig.getInstance.albumExpendScore()}积分"
        }
        // Dimming is only visual; the button stays clickable, and make() checks for an empty
        // selection itself.
        mDataBinding.tvBtnMake.alpha = if (selected > 0) 1.0f else 0.5f
    }

    private fun make() {
        // Ids come from the full list, so templates selected under other categories are submitted
        // too.
        val ids = mStyleList.filter { it.selected == 1 }.map { it.id }
        if (ids.isEmpty()) {
            ToastUtils.showShort("请选择写真模板")
            return
        }
        TrackUtil.onEvent(this, "qianyan_portrait", "portrait_make", ids.size)
        // Free quota takes priority over points: with mAlbumResidues 2 and points permission, the
        // ids go to submit(ids, false). Without quota but with hasAlbumPermission they are sent as
        // points. Otherwise nothing is submitted and the subscription page opens, and onResume
        // reloads afterwards.
        when {
            mAlbumResidues > 0 -> submit(ids, false)
            GlobalConfig.getInstance.hasAlbumPermission() -> submit(ids, true)
            else -> ChatSubscribeActivity.startActivity(
                this,
                ChatSubscribeActivity.FROM_TYPE_AI_ALBUM_STYLE,
                SubscribeEntryEnum.AI_CHAT
            )
        }
    }

    private fun submit(ids: List<Int>, scoreMode: Boolean) {
        val dialog = DialogLoading.show(this, "提交中...")
        // The loading dialog and the mode are handed to AlbumStepResultObserver along with the
        // request's LiveData.
        mViewModel.submitStepThree(ids, scoreMode).observe(this, AlbumStepResultObserver(dialog, this, scoreMode))
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, AiAlbumStepThreeActivity::class.java))
        }
    }
}
