/*
 * Builds the main screen: a bottom tab bar over a ViewPager, with pages chosen from a list of tab
 * ids that GlobalConfig supplies. initView maps each id to a fragment, a title and an icon pair,
 * and keeps the bar and the pager in step. The course tab (id 2) never becomes a selected page;
 * tapping it opens a web link and the old selection is restored. The floating entry and the
 * cold-boot dialog read a bypass bean by a position key that gets a "vip_" prefix for VIP users.
 * onResume and onPause run a repeating timer that polls the count of finished paintings, which
 * feeds the badge on the painting tab.
 */
package com.garsafen.chat

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackConstantsKt
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.utils.isNetworkAvailable
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.view.tablayout.entity.TabEntity
import com.garsafen.base.view.tablayout.listener.CustomTabEntity
import com.garsafen.base.view.tablayout.listener.OnTabSelectListener
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.adapter.ChatMainTabPageAdapter
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityMainBinding
import com.garsafen.chat.dialog.AdBypassDialog
import com.garsafen.chat.dialog.AiExplainDialog
import com.garsafen.chat.extend.softKeyboardListener
import com.garsafen.chat.manager.AdBypassTrace
import com.garsafen.chat.manager.AiPaintWaitTimesManager
import com.garsafen.chat.manager.CouponDialogControl
import com.garsafen.chat.manager.aiPaintCompleteMsgMonitor
import com.garsafen.chat.manager.firstInstallAndGuideCompleteLiveData
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.manager.tabChangeLiveData
import com.garsafen.chat.manager.PagFileDownloadManager
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.sdk.AdHotStartSplashManager
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.aipaint.AiPaintFragment
import com.garsafen.chat.ui.aivideo.AiVideoFragment
import com.garsafen.chat.ui.aivideo.AiVideoTabSquareFragment
import com.garsafen.chat.ui.album.AiAlbumFragment
import com.garsafen.chat.ui.course.CourseAdTabFragment
import com.garsafen.chat.ui.creator.CreatorFragment
import com.garsafen.chat.ui.firgue.FirguePeopleFragment
import com.garsafen.chat.ui.invite.InviteHomeActivity
import com.garsafen.chat.view.ChatFunction
import com.garsafen.chat.view.floatview.FloatingViewMagnet
import com.garsafen.chat.viewmodel.HomeViewModel
import com.talratra.guang.adcore.core.YGSdk
import org.libpag.PAGFile
import unnamed.AppClickListener
import unnamed.MainActivityObserver
import kotlin.math.abs

class MainActivity : BaseActivity<ActivityMainBinding, BaseViewModel<*>>() {
    //标记当前选中的tab位置
    private var selectedTabIndex = 0

    /**
     * Set true in onPause and false in onResume; the poll timer's onFinish reads it to decide
     * whether to start again.
     */
    var isPaused = false
    /**
     * Created in onResume only when AiPaintWaitTimesManager.checkAiPaintWaitNum() is true; while
     * it is null, onPause has nothing to cancel.
     */
    private var aiPaintLoopTimer: CountDownTimer? = null

    //旁路弹窗是否显示
    var mxBypassNonVipDialogShow = false

    //旁路是否可以显示悬浮按钮，每次进入，只显示一次
    var isShowFloat = false

    /**
     * 底部导航图标定义
     * selectedTabIcons 选中图标  unselectedTabIcons 未选中图标   tabTitles 名称
     */
    private val selectedTabIcons = intArrayOf(
        R.drawable.tab_icon_ai_video_selected,
        R.drawable.tab_icon_video_square_selected,
        R.drawable.tab_icon_course_selected,
        R.drawable.tab_icon_creator_selected,
        R.drawable.tab_icon_ai_draw_selected,
        R.drawable.tab_icon_assistant_selected
    )

    /**
     * selectedTabIcons, this array and tabTitles are indexed by tab id (0..5), not by place in the
     * bar, so all three must keep the same length and order.
     */
    private val unselectedTabIcons = intArrayOf(
        R.drawable.tab_icon_ai_video_unselect,
        R.drawable.tab_icon_video_square_unselect,
        R.drawable.tab_icon_course_unselect,
        R.drawable.tab_icon_creator_unselect,
        R.drawable.tab_icon_ai_draw_unselect,
        R.drawable.tab_icon_assistant_unselect
    )
    private val tabTitles = arrayListOf("AI视频", "爆款作品", "AI课程", "创作", "AI绘画", "数字人")
    /**
     * fragments and tabEntities are always appended together, so entry i of the bar is page i of
     * the pager; the album tab, when shown, comes last.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabEntities = ArrayList<CustomTabEntity>()
    /**
     * Place of the painting tab in the bar, not its id. For example, with server tabs [0, 2, 4]
     * and the course bypass off, id 2 is skipped and id 4 lands at place 1.
     */
    private var msgTabPosition = -1

    override fun getLayoutId(): Int {
        // Configures the status bar with dark font each time the base class asks for the layout
        // id.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_main
    }

    fun updateMsgBadge() {
        // A null LiveData value counts as 0, so the badge is hidden until a positive count
        // arrives.
        val aiPaintNum = aiPaintCompleteMsgMonitor.value ?: 0

        // msgTabPosition stays -1 when there is no tab with id 4, and then no badge is drawn.
        if (msgTabPosition > -1) {
            if (aiPaintNum > 0) {
                mDataBinding.tabLayout.showMsg(msgTabPosition, aiPaintNum)
            } else {
                //绘画都完成了
                mDataBinding.tabLayout.hideMsg(msgTabPosition)
            }
        }
    }

    fun selectMaterialTab() {
        // A configured index past the last page falls back to the first one; for example, 5 with
        // four pages gives 0.
        var index = GlobalConfig.getInstance.getTabNumForMaterial()
        if (index >= fragments.size) {
            index = 0
        }
        mDataBinding.tabLayout.currentTab = index
    }

    private fun loadAiPaintCompleteMsg() {
        // Called from the poll timer; each call uses a new HomeViewModel and reads no result here.
        HomeViewModel().getAiPaintCompleteNum()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showFloatingAd() {
        // onResume calls this again each time, so once an entry has been set up, later calls stop
        // here.
        if (isShowFloat) {
            return
        }

        // The entry waits until the MMKV flag "key_newbie_one_showed" has been stored as true; it
        // defaults to false.
        if (!MMKVUtil.getInformation("key_newbie_one_showed", false)) {
            return
        }

        var adPosition = "home_float"
        if (GlobalConfig.getInstance.checkIsVip()) {
            adPosition = "vip_home_float"
        }

        // Without a bean the floating view is left as it is and isShowFloat stays false, so the
        // next resume tries again.
        val bean = GlobalConfig.getInstance.getAdBypassBean(adPosition) ?: return

        val imgUrl = bean.imgUrl
        val linkedUrl = bean.linkedUrl
        // An entry with no image or no link is hidden. isShowFloat is not set, so a later config
        // can still show it.
        if (imgUrl.isNullOrEmpty() || linkedUrl.isNullOrEmpty()) {
            mDataBinding.floatingMx.visibility = View.GONE
            return
        }
        isShowFloat = true

        // Exposure trace; the click handler below calls the same trace with true and a click
        // label.
        adBypassTrace.scTrace(false, adPosition)

        // An image URL ending in "pag" is downloaded and played as a PAG animation. Any other URL
        // is loaded with Glide into the plain image view.
        if (!imgUrl.endsWith("pag")) {
            mDataBinding.floatingMx.visibility = View.VISIBLE
            mDataBinding.ivFloating.visibility = View.VISIBLE
            mDataBinding.pvFloating.visibility = View.GONE
            GlideUtils.loadImageView(this@MainActivity, imgUrl, mDataBinding.ivFloating)
        } else {
            // The float becomes visible only after a download returns a usable path; a null or
            // empty path hides it.
            PagFileDownloadManager.downLoadApk(imgUrl) { path ->
                if (path.isNullOrEmpty()) {
                    mDataBinding.floatingMx.visibility = View.GONE
                } else {
                    mDataBinding.floatingMx.visibility = View.VISIBLE
                    mDataBinding.pvFloating.visibility = View.VISIBLE
                    mDataBinding.ivFloating.visibility = View.GONE
                    val pagFile: PAGFile = PAGFile.Load(path)
                    mDataBinding.pvFloating.setComposition(pagFile)
                    mDataBinding.pvFloating.setRepeatCount(-1)
                    mDataBinding.pvFloating.setScaleMode(0)
                    mDataBinding.pvFloating.play()
                }
            }
        }

        // The listener is set for both kinds of image. A click logs two events and opens the link
        // after wrapParamsUrl; removal does nothing.
        mDataBinding.floatingMx.setMagnetViewListener(object : FloatingViewMagnet.MagnetViewListener {
            override fun onRemove(magnetView: View?) {
            }

            override fun onClick(magnetView: View?) {
                TrackUtil.onEventSC(this@MainActivity, "maixue_vip", "mxvicon")
                adBypassTrace.scTrace(true, adPosition, "入口点击")
                WebViewActivity.start(this@MainActivity, "", GlobalConfig.getInstance.wrapParamsUrl(linkedUrl), adPosition)
            }
        })
    }

    override fun initView() {
        // Each element is a tab id; the forEachIndexed index only limits how many ids are read.
        val tabsFromServer = GlobalConfig.getInstance.getTabs()

        // 添加底部导航tab
        tabsFromServer.forEachIndexed { index, position ->
            if (index < selectedTabIcons.size) {
                //先判断是否需要拉起旁路
                if (position == 2) {
                    // The course tab is added only when the tab bypass is enabled;
                    // return@forEachIndexed skips just this id, not the whole loop.
                    if (!GlobalConfig.getInstance.checkTabAdBypass()) {
                        return@forEachIndexed
                    }
                    var adPostion = "tab_ai_course"
                    if (GlobalConfig.getInstance.checkIsVip()) {
                        adPostion = "vip_tab_ai_course"
                    }

                    // Logs the course ad exposure when its tab is created, not when it is tapped.
                    adBypassTrace.scTrace(false, adPostion)
                }

                var fragment: Fragment? = null
                when (position) {
                    0 -> {
                        TrackUtil.onEvent(this, "qianyan_video",
                            "video_homepage")
                        fragment = AiVideoFragment.getInstance()
                    }

                    1 -> {
                        fragment = AiVideoTabSquareFragment.getInstance()
                    }

                    2 -> {
                        fragment = CourseAdTabFragment()
                    }

                    3 -> {
                        fragment = CreatorFragment.getInstance()
                    }

                    4 -> {
                        fragment = AiPaintFragment.getInstance()
                    }

                    5 -> {
                        fragment =  FirguePeopleFragment.getInstance()
                    }
                }
                // Ids with no branch above leave fragment null and add nothing, so the parallel
                // arrays are indexed only for ids 0..5.
                fragment?.let {
                    val selectedIcon = selectedTabIcons[position]
                    val unselectedIcon = unselectedTabIcons[position]
                    val title = tabTitles[position]

                    tabEntities.add(TabEntity(title, selectedIcon, unselectedIcon))
                    fragments.add(fragment)

                    if (position == 4) {
                        // The badge of finished paintings goes on the painting tab (id 4), at its
                        // place in the bar.
                        msgTabPosition = tabEntities.size - 1
                    }
                }
            }
        }

        //是否显示AI写真tab
        if (GlobalConfig.getInstance.checkShowAiAlbum()) {
            // The album tab has no tab id and no entry in the icon arrays; its icons and title are
            // given here.
            tabEntities.add(TabEntity("写真", R.drawable.tab_icon_ai_album_selected, R.drawable.tab_icon_ai_album_unselect))
            fragments.add(AiAlbumFragment.getInstance())
        }

        // With a single tab the bar is hidden, but it still receives its data below.
        if (tabEntities.size == 1) {
            //如果只有一个tab，则隐藏
            mDataBinding.tabLayout.visibility = View.GONE
        }

        mDataBinding.tabLayout.setTabData(tabEntities)

        selectedTabIndex = 0
        //如果首个tab是课程广告，默认选中第二个tab
        if (fragments[0] is CourseAdTabFragment) {
            selectedTabIndex = 1
            mDataBinding.tabLayout.currentTab = 1
        }

        // 设置ViewPager
        mDataBinding.viewPage.adapter =
            ChatMainTabPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        // Keeps every page alive; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page
        // is resumed.
        mDataBinding.viewPage.offscreenPageLimit = fragments.size

        mDataBinding.tabLayout.setOnTabSelectListener(object: OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                //底部是课程广告，不翻页，直接拉起旁路
                if (fragments[position] is CourseAdTabFragment) {
                    var adPosition = "tab_ai_course"
                    if (GlobalConfig.getInstance.checkIsVip()) {
                        adPosition = "vip_tab_ai_course"
                    }

                    val jumpTo = GlobalConfig.getInstance.getAdBypassBean(adPosition)
                    jumpTo?.let {
                        val linkedUrl = jumpTo.linkedUrl
                        if (!linkedUrl.isNullOrEmpty()) {
                            adBypassTrace.scTrace(true, adPosition, "入口点击")
                            WebViewActivity.start(this@MainActivity, "",
                                GlobalConfig.getInstance.wrapParamsUrl(linkedUrl), adPosition)
                        }
                    }
                    //广告不可选中，回到之前选中的tab
                    mDataBinding.tabLayout.currentTab = selectedTabIndex
                    return
                } else {
                    // Only a move to a neighbouring page scrolls smoothly; 0→1 animates, 0→3
                    // jumps.
                    mDataBinding.viewPage.setCurrentItem(
                        position,
                        abs(selectedTabIndex - position) < 2
                    )
                    selectedTabIndex = position
                    mDataBinding.flTab.setBackgroundResource(R.color.transparent)
                }

                // Tracking is keyed by place in the bar, not by tab id; places past 4 log nothing.
                when (position) {
                    0 -> {
                        TrackUtil.onEvent(
                            this@MainActivity,
                            "qianyan_aichat",
                            "aichat_homepage",
                            "aishipin_home"
                        )
                    }
                    1 -> {
                        TrackUtil.onEvent(
                            this@MainActivity,
                            "qianyan_aichat",
                            "aichat_homepage",
                            "baokuansp_home"
                        )
                    }
                    2 -> {
                        TrackUtil.onEvent(
                            this@MainActivity,
                            "qianyan_aichat",
                            "aichat_homepage",
                            "chuangzuo_home"
                        )
                    }
                    3 -> {
                        TrackUtil.onEvent(
                            this@MainActivity,
                            "qianyan_aichat",
                            "aichat_homepage",
                            "huihua_home"
                        )
                    }
                    4 -> {
                        TrackUtil.onEvent(
                            this@MainActivity,
                            "qianyan_aichat",
                            "aichat_homepage",
                            "shuziren_home"
                        )
                    }
                }
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselect(position: Int) {
            }
        })

        //默认选中页面
        selectMaterialTab()

        // Each observer is tied to this activity's lifecycle through observe(this, …), so it stops
        // receiving values when the activity is destroyed.
        GlobalConfig.getInstance.reportMaterialBeanLivData.observe(this, MainActivityObserver(this, 5))

        //检测更新
        HomeModel().checkUpdate().observe(this, MainActivityObserver(this, 3))
        //ai绘画完成的数量
        aiPaintCompleteMsgMonitor.observe(this, MainActivityObserver(this, 4))

        //界面键盘监听
        softKeyboardListener(this) {
            //键盘弹起时隐藏底部tab
            mDataBinding.flTab.visibility = if (it) View.GONE else View.VISIBLE
        }

        //长按删除布局
        ChatFunction.delLayoutListener.observe(this, MainActivityObserver(this, 2))
        mDataBinding.inDelLayout.tvCancel.setOnClickListener(AppClickListener.mainDelLayoutClick)
        mDataBinding.inDelLayout.tvDel.setOnClickListener(AppClickListener.mainDelLayoutClickAlt)
        //预加载广告
        YGSdk.preLoadAd()
        AdHotStartSplashManager.firstEntrance = false

        AiExplainDialog.show(this@MainActivity)

        tabChangeLiveData.observe(this, MainActivityObserver(this, 0))
        //优惠券弹窗
        CouponDialogControl(this@MainActivity)

        firstInstallAndGuideCompleteLiveData.observe(this, MainActivityObserver(this, 1))

        //邀请入口
        val inviteGif = GlobalConfig.getInstance.configBean?.inviteEntranceGif
        // The invite entry is shown and given a click handler only when the config has a non-empty
        // image URL.
        if (!inviteGif.isNullOrEmpty()) {
            mDataBinding.ivInviteEntry.visibility = View.VISIBLE
            GlideUtils.loadImageView(this, inviteGif, mDataBinding.ivInviteEntry)
            mDataBinding.ivInviteEntry.setOnClickListener {
                TrackUtil.onEvent(this, TrackConstantsKt.KEY_INVITE, TrackConstantsKt.PT_INVITE_ENTRY_C)
                InviteHomeActivity.start(this)
            }
        }

        // Runs at the end of setup and again in each onResume; isShowFloat limits it to one
        // successful setup.
        showFloatingAd()
    }

    /**
     * Shows the cold-boot bypass dialog only with a network connection, after the newbie flag is
     * set, and when the bean has both an image and a link.
     */
    fun showColdBootBypass() {
        if (!isNetworkAvailable()) {
            //没有网络
            return
        }

        if (!MMKVUtil.getInformation("key_newbie_one_showed", false)) {
            return
        }

        var adPosition = "cold_boot"
        if (GlobalConfig.getInstance.checkIsVip()) {
            adPosition = "vip_cold_boot"
        }

        val bean = GlobalConfig.getInstance.getAdBypassBean(adPosition) ?: return
        val imgUrl = bean.imgUrl
        val linkedUrl = bean.linkedUrl
        if (imgUrl.isNullOrEmpty() || linkedUrl.isNullOrEmpty()) {
            return
        }

        // Stays true while the dialog is up; both dialog callbacks clear it.
        mxBypassNonVipDialogShow = true
        AdBypassDialog.show(
            this,
            bean,
            {
                mxBypassNonVipDialogShow = false
                // Here needWrapParams decides whether the link goes through wrapParamsUrl; the
                // floating entry and the course tab always wrap it.
                val finalUrl = if (bean.needWrapParams) {
                    GlobalConfig.getInstance.wrapParamsUrl(linkedUrl)
                } else {
                    linkedUrl
                }
                WebViewActivity.start(this, "", finalUrl, adPosition)
            },
            {
                mxBypassNonVipDialogShow = false
            }
        )
    }

    /**
     * AdBypassTrace is created on first use, which happens during initView through scTrace.
     */
    private val adBypassTraceLazy = lazy {
        AdBypassTrace()
    }
    val adBypassTrace by adBypassTraceLazy

    /**
     * When the retain condition holds, the back key is reported through onKeyDownLiveData and
     * super is not called. It is left unconsumed (false) only when the current page is an
     * AiVideoFragment whose bypass dialog is showing; every other case consumes it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //满足挽留条件时拦截返回键
        if (hasMakeVideoDialogAndSatisfyRetain && keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDownLiveData.postValue(true)

            // viewPage.currentItem can index fragments directly because the two lists stay
            // aligned.
            val fragment = fragments[mDataBinding.viewPage.currentItem]
            if (fragment is AiVideoFragment) {
                return !fragment.isMaiXueByPassDialogShowing
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true

        // Cancel only stops the loop; the timer object is kept and started again in onResume.
        if (aiPaintLoopTimer != null) {
            aiPaintLoopTimer?.cancel()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Takes a place in the bar, not a tab id.
     */
    fun setTabPosition(position: Int) {
        mDataBinding.tabLayout.currentTab = position
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Refreshes the badge from the last known count before any new poll returns.
        updateMsgBadge()

        //计算定时任务的时间间隔
        if (AiPaintWaitTimesManager.checkAiPaintWaitNum()) {
            // The interval comes from config in seconds, with a fallback of 60, so it is 60 × 1000
            // = 60000 ms. A CountDownTimer whose tick step equals its length does its work in
            // onFinish, once per interval.
            val interval = (GlobalConfig.getInstance.configBean?.aiPaintLoopTimeInterval ?: (60)) * 1000L
            aiPaintLoopTimer = object : CountDownTimer(interval, interval) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    //轮询ai绘画完成的数量
                    loadAiPaintCompleteMsg()
                    if (!isPaused) {
                        // The timer starts again only if the activity was not paused meanwhile;
                        // otherwise the next onResume starts it.
                        start()
                    }
                }
            }
        }

        // Starts whichever timer is held. That includes one built on an earlier resume, even when
        // the check above failed this time.
        aiPaintLoopTimer?.start()
        // Fetches the count at once on every resume, separate from the timer's polling.
        HomeViewModel().getAiPaintCompleteNum()
        showFloatingAd()
    }

    companion object
}
