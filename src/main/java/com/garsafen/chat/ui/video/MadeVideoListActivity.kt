/*
 * Shows three VideoFragment pages, for creations, video and draw, in a ViewPager driven by a
 * custom tab layout. The "key_category" extra chooses which page is shown first. The title bar's
 * submit button is handled by ClickDispatcher, and the view model's tips are observed through
 * DispatchingObserver; both receive this activity. tabSelect restyles one tab's custom view for
 * the selected or unselected state.
 */
package com.garsafen.chat.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatPageAdapter
import com.garsafen.chat.databinding.ActivityMadeVideoListBinding
import unnamed.ClickDispatcher
import unnamed.DispatchingObserver

class MadeVideoListActivity: BaseActivity<ActivityMadeVideoListBinding, MakeVideoViewModel>() {

    /**
     * Tab titles are matched to fragments by position, so this order must stay the same as the
     * order of fragments added in initView.
     */
    val dataList by lazy {
        arrayListOf<String>().apply {
            add("文本创作")
            add("视频生成")
            add("手绘灵感")
        }
    }
    private var currentTab = 0
    var pageIndex = 0

    companion object {
        /**
         * The category is stored under "key_category", the same key initView reads.
         */
        fun start(context: Context, category: String) {
            val intent = Intent(context, MadeVideoListActivity::class.java)
            intent.putExtra("key_category",category)
            context.startActivity(intent)
        }
    }
    val fragments = ArrayList<VideoFragment>()

    fun tabSelect(view: View, text: String?, isSelected: Boolean) {
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        // A null or empty text leaves the tab's current label as it is.
        if (!text.isNullOrEmpty()) {
            tvName.text = text
        }
        val ivIndicator = view.findViewById<ImageView>(R.id.iv_indicator)
        // The indicator ends up GONE in both branches, so only the text size, colour and
        // background show the selected state.
        ivIndicator.visibility = View.INVISIBLE
        // A selected tab gets 16sp text, the select colour and the ripple background. An
        // unselected tab gets 15sp text, the theme font colour and a transparent background.
        if (isSelected) {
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
            tvName.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_made_video_list
    }

    @SuppressLint("CommitTransaction")
    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("视频管理")
            showSubmitButton()
            setSubmitButtonText("管理")
            setSubmitTextColor(Color.parseColor("#616B89"))
            setSubmitOnClick(ClickDispatcher(this@MadeVideoListActivity))
        }


        // For example, "video" selects page 1, and a missing or unknown category selects page 0.
        val cat = intent.getStringExtra("key_category") ?: "creations"
        currentTab = when (cat) {
            "creations" -> 0
            "video" -> 1
            "draw" -> 2
            else -> 0
        }

        // Tips are observed with this activity as lifecycle owner, so delivery stops when the
        // activity is destroyed.
        mViewModel.tips.observe(this, DispatchingObserver(this))

        // 使用 VideoFragment 来承载内容
        fragments.add(VideoFragment.getInstance(0, "creations"))
        fragments.add(VideoFragment.getInstance(1, "video"))
        fragments.add(VideoFragment.getInstance(2, "draw"))
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
        // the other pages stop at STARTED.
        mDataBinding.viewPager.adapter = ChatPageAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            fragments,
            dataList.toTypedArray()
        )
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager, true)
        mDataBinding.viewPager.offscreenPageLimit = 0

        mDataBinding.tabLayout.setOnTabChangeListener(TabChangeListener(this))
        mDataBinding.tabLayout.setDataList(dataList, R.layout.tab_custom_view)
        // Set after the adapter is attached, because ViewPager ignores setCurrentItem while it has
        // no adapter or no pages.
        mDataBinding.viewPager.currentItem = currentTab
    }

    override fun onResume() {
        super.onResume()
    }

}
