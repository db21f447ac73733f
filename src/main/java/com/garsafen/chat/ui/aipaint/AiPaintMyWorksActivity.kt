/*
 * Hosts the "my works" screen as a four-tab pager: two AiPaintMyWorksFragment lists, a
 * VideoFragment and an AiAlbumMyWorksFragment, with tab indices 0 to 3 matching the title list.
 * initView builds the pages, applies the launch tab from the intent and wires the click listeners.
 * showMakeVideoLayout switches between browsing and the make-video panel: it collapses or expands
 * the tab strip, animates vwMakeVideo and posts the new state to the view model. While the panel
 * is open and the retain condition holds, key presses open RetainDialog instead of reaching the
 * default handling.
 */
package com.garsafen.chat.ui.aipaint

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatPageAdapter
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiPaintMyWorksBinding
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.manager.hasClickMakeVideoRetain
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.makeVideoDialogLiveData
import com.garsafen.chat.ui.album.AiAlbumMyWorksFragment
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.VideoFragment
import com.garsafen.chat.utils.AnimUtil
import unnamed.AiPaintMyWorksClickListener
import unnamed.DeferredActionRunnable
import unnamed.MakeVideoDialogObserver

class AiPaintMyWorksActivity :
    BaseActivity<ActivityAiPaintMyWorksBinding, AiPaintViewModel>() {
    /**
     * Tab to open, read from the intent extra in initView; defaults to 0 when the extra is absent.
     */
    var tabPosition = 0
    /**
     * The tab shown, which the listeners act on: the launch tab, then each selected tab.
     */
    var initialTabPosition = 0
    /**
     * Cached panel height; 0 means not yet measured, so a measurement of 0 is retried on every
     * call.
     */
    private var makeVideoHeight = 0
    /**
     * Tab strip height saved by collapseTabLayout and restored by expandTabLayout; 0 until the
     * first collapse.
     */
    private var tabLayoutHeight = 0
    private var videoFragment: VideoFragment? = null
    var mDelManagerLiveData: MutableLiveData<Pair<Int, Boolean>> =
        MutableLiveData()
    val fragments = arrayListOf<Fragment>()

    override fun getLayoutId(): Int {
        // Sets up a dark-font status bar as a side effect whenever the layout id is requested.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_ai_paint_my_works
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("我的作品")
            showSubmitButton()
            setSubmitButtonText("管理")
            setSubmitTextColor(Color.parseColor("#616B89"))
            // the second argument selects the action the listener performs
            setSubmitOnClick(AiPaintMyWorksClickListener(this@AiPaintMyWorksActivity, 0))
        }

        tabPosition = intent.getIntExtra(KEY_TAB_POSITION, 0)
        initialTabPosition = tabPosition
        val tabTitles = arrayListOf("复合图", "单图", "视频", "写真")
        // Insertion order must match tabTitles, since the pager uses list index i as the page for
        // title i.
        fragments.add(AiPaintMyWorksFragment.getInstance("couple", 0))
        fragments.add(AiPaintMyWorksFragment.getInstance("single", 1))
        videoFragment = VideoFragment.getInstance(2, "draw")
        fragments.add(videoFragment!!)
        fragments.add(AiAlbumMyWorksFragment.getInstance("single", 3))

        mDataBinding.viewPager.adapter =
            ChatPageAdapter(
                supportFragmentManager,
                1,
                fragments,
                tabTitles.toTypedArray()
            )
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager, true)
        mDataBinding.viewPager.offscreenPageLimit = 0
        mDataBinding.tabLayout.setOnTabChangeListener(InitTabLayoutListener(this))
        mDataBinding.tabLayout.setDataList(tabTitles, R.layout.tab_custom_view)
        // Set after the adapter and tab listener are attached, so the launch tab goes through the
        // tab-change listener like a user selection.
        mDataBinding.viewPager.currentItem = tabPosition

        mDataBinding.tabLayout.postDelayed(
            DeferredActionRunnable(
                this
            ),
            10
        )
        initClickListener()

        mDataBinding.showMakeVideoFloat = true
        // Only when the panel exposes a binding are the picture limits copied into the view model
        // and the close and confirm buttons wired.
        mDataBinding.vwMakeVideo.dataBinding?.let {
            mViewModel.selectPicMax = mDataBinding.vwMakeVideo.selectPicMax
            mViewModel.selectPicMin = mDataBinding.vwMakeVideo.selectPicMin
            it.ivClose.setOnClickListener(
                AiPaintMyWorksClickListener(
                    this@AiPaintMyWorksActivity,
                    2
                )
            )

            it.flMakeVideo.setOnClickListener(
                AiPaintMyWorksClickListener(
                    this@AiPaintMyWorksActivity,
                    3
                )
            )
        }
        // Observes the shared dialog LiveData only while this activity's lifecycle is active, so
        // no manual removal is needed.
        makeVideoDialogLiveData.observe(this, MakeVideoDialogObserver(this, 0))
    }

    fun initClickListener() {
        mDataBinding.ivMakeVideo.setOnClickListener(
            AiPaintMyWorksClickListener(
                this,
                1
            )
        )
    }

    fun tabSelect(view: View, text: String?, isSelect: Boolean) {
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        // A null or empty label keeps the text already on the tab view.
        if (!text.isNullOrEmpty()) {
            tvName.text = text
        }
        val ivIndicator = view.findViewById<ImageView>(R.id.iv_indicator)
        ivIndicator.visibility = View.INVISIBLE
        // The selected tab gets size 16 with the highlight colour and ripple background; otherwise
        // size 15, the theme colour and a cleared background.
        if (isSelect) {
            ivIndicator.visibility = View.GONE
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvName.textSize = 16f
            tvName.setTextColor(resources.getColor(R.color.tab_select_color))
            tvName.setBackgroundResource(R.drawable.theme_ripple_submit_bg)
        } else {
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            ivIndicator.visibility = View.GONE
            tvName.textSize = 15f
            tvName.setTextColor(resources.getColor(R.color.theme_font_color))
            tvName.setBackgroundColor(0)
        }
    }

    /**
     * Lazily measures the panel once, for example 320 on the first call, then returns the cached
     * 320 on later calls.
     */
    fun getMakeVideoHeight(): Int {
        if (makeVideoHeight == 0) {
            makeVideoHeight = AnimUtil.unDisplayViewHeight(mDataBinding.vwMakeVideo)
        }
        return makeVideoHeight
    }

    fun showMakeVideoLayout(show: Boolean) {
        // The floating make-video button is shown exactly when the panel is hidden.
        mDataBinding.showMakeVideoFloat = !show
        // The pair carries the tab currently shown.
        mViewModel.makeVideoLayoutLiveData.postValue(Pair(initialTabPosition, show))
        // The manage button is disabled while the panel is open.
        mDataBinding.titleBar.submitButtonText.isEnabled = !show
        if (show) {
            collapseTabLayout()
            makeVideoDialogLiveData.value = false
            // Back-press retention is armed only for a user without video permission who has not
            // clicked the retain offer yet.
            hasMakeVideoDialogAndSatisfyRetain = !GlobalConfig.getInstance.hasMakeVideoPermission() && !hasClickMakeVideoRetain
            mDataBinding.vwMakeVideo.resetList()
            // Shows the panel with a height measured at that moment, not the cached value, so the
            // entry animation reflects the current content.
            AnimUtil.showViewWithAnim(
                mDataBinding.vwMakeVideo,
                300L,
                AnimUtil.unDisplayViewHeight(mDataBinding.vwMakeVideo),
                MakeVideoLayoutAnimListener(this)
            )
        } else {
            // Reuses the height stored by the earlier collapse. Without a prior show, it expands
            // to 0.
            expandTabLayout()
            hasMakeVideoDialogAndSatisfyRetain = false
            mDataBinding.viewPager.setPadding(0,0,0,0)
            AnimUtil.hideViewWithAnim(
                mDataBinding.vwMakeVideo,
                300L,
                getMakeVideoHeight()
            )
        }
    }

    fun collapseTabLayout() {
        tabLayoutHeight = mDataBinding.tabLayout.measuredHeight
        AnimUtil.collapse(mDataBinding.tabLayout)
    }

    fun expandTabLayout() {
        mDataBinding.tabLayout.measuredHeight
        AnimUtil.expand(tabLayoutHeight, mDataBinding.tabLayout)
    }

    /**
     * The panel is released after the base teardown runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.vwMakeVideo.release()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.vwMakeVideo.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.vwMakeVideo.onResume()
    }

    /**
     * Intercepts every key code, not only back, while retention is armed. Returning true consumes
     * the event, so the activity stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (hasMakeVideoDialogAndSatisfyRetain) {
            showRetainDialog()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun goSubscribe() {
        ChatSubscribeActivity.startActivity(this, 104, SubscribeEntryEnum.VIDEO)
    }

    fun showRetainDialog() {
        // Rechecks the live permission and click flags rather than trusting the armed flag, which
        // can be stale.
        if (!GlobalConfig.getInstance.hasMakeVideoPermission() && !hasClickMakeVideoRetain) {
            RetainDialog.show(this, "video_make"){
                // Accepting leaves the panel open and opens subscription. Declining closes and
                // clears the panel, the same as the else branch.
                if (it) {
                    goSubscribe()
                }else{
                    showMakeVideoLayout(false)
                    mDataBinding.vwMakeVideo.releaseAndReset()
                }
            }
        } else {
            showMakeVideoLayout(false)
            mDataBinding.vwMakeVideo.releaseAndReset()
        }
    }

    companion object {
        private const val KEY_TAB_POSITION = "key_tab_position"

        /**
         * Set after works were deleted from the video tab; its list loads again.
         */
        val refreshMyWorkLiveData = MutableLiveData<Int>()
        /**
         * A null context makes this a no-op. The tab index is passed as an intent extra and read
         * back in initView.
         */
        fun start(context: Context?, tabPosition: Int) {
            context?.startActivity(
                Intent(context, AiPaintMyWorksActivity::class.java).putExtra(
                    KEY_TAB_POSITION, tabPosition
                )
            )
        }
    }
}
