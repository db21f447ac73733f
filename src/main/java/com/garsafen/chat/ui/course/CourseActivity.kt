/*
 * Course page with one tab and one pager page per category. Categories are requested from
 * CourseViewModel, and categoryLiveData is handled by MultiTypeObserver. A tab listener and a page
 * listener keep the TabLayout and the ViewPager on the same position, and tabSelect restyles each
 * tab's custom view. The unlock bar is recomputed in every onResume from hasCoursePermission,
 * which the text-to-video page shares.
 */
package com.garsafen.chat.ui.course

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityCourseBinding
import unnamed.ClickDispatcher
import unnamed.MultiTypeObserver

/**
 * AI课程：按分类分页的课程；没有课程权益时底部提示开通会员解锁
 */
class CourseActivity : BaseActivity<ActivityCourseBinding, CourseViewModel>() {

    override fun getLayoutId(): Int {
        // The status bar is set up here, so it runs whenever the base class asks for the layout.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_course
    }

    override fun initView() {
        // An alpha of 00 makes the title bar background fully transparent.
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("精品课程")
        mDataBinding.flUnlockVip.setOnClickListener(ClickDispatcher(this))
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab moves the pager, and its custom view is restyled with the name
                // left unchanged (text is null).
                mDataBinding.viewPager.currentItem = tab.position
                tab.customView?.let { tabSelect(it, null, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { tabSelect(it, null, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A swipe selects the matching tab, so the tab styling also follows swipes.
                mDataBinding.tabLayout.getTabAt(position)?.select()
            }
        })
        mViewModel.categoryLiveData.observe(this, MultiTypeObserver(this))
        // Requested only after the observer is registered.
        mViewModel.getCourseCategory()
    }

    override fun onResume() {
        super.onResume()
        // 开通会员回来后解锁提示随之隐藏
        mDataBinding.flUnlockVip.visibility = if (hasCoursePermission()) View.GONE else View.VISIBLE
    }

    /**
     * A null or empty text keeps the current name. Selected: indicator visible, bold, 16 sp,
     * tab_select_color. Otherwise the indicator is INVISIBLE, so it keeps its space, with normal
     * weight, 15 sp and the theme color.
     */
    fun tabSelect(view: View, text: String?, isSelect: Boolean) {
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        if (!text.isNullOrEmpty()) {
            tvName.text = text
        }
        view.findViewById<ImageView>(R.id.iv_indicator).visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
        tvName.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
        tvName.textSize = if (isSelect) 16f else 15f
        tvName.setTextColor(resources.getColor(if (isSelect) R.color.tab_select_color else R.color.theme_font_color))
    }
}

/**
 * 课程权益：会员，且会员类型在配置的课程权限里（没配置时会员都有）
 */
internal fun hasCoursePermission(): Boolean {
    // With no user, or no vipType, the value is 0 and the result is false.
    val vipType = GlobalConfig.getInstance.userBean?.vipType ?: 0
    val permissions = GlobalConfig.getInstance.configBean?.videoCoursePermissions
    // For example, vipType 2 with permissions [1, 3] gives false, and with null permissions it
    // gives true. An empty list shuts every member out, because contains is then always false.
    return vipType > 0 && (permissions == null || permissions.contains(vipType))
}
