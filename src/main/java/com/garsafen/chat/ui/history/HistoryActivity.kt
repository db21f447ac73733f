/*
 * Sets up the article history screen: a title bar whose 管理 button starts manage mode, one
 * HistoryFragment per category in a pager, and a tab strip driven by that pager. currentIndex
 * follows the page on screen. The view model's delete-manager signal turns manage mode on for at
 * most one page and off on all the others.
 */
package com.garsafen.chat.ui.history

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatMainTabPageAdapter
import com.garsafen.chat.databinding.ActivityHistoryBinding
import com.garsafen.chat.viewmodel.HistoryViewModel
import unnamed.ClickDispatcher

/**
 * 我的文章：one page per module the articles were made in (writing, video scripts). "管理" in the
 * title bar switches the current page to select-and-delete.
 */
class HistoryActivity : BaseActivity<ActivityHistoryBinding, HistoryViewModel>() {

    val historyPages = ArrayList<HistoryFragment>()
    var currentIndex = 0

    /**
     * The tab strip's height before manage mode folds it away; expand restores it.
     */
    var tabHeight = 0

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_history
    }

    override fun initView() {
        mDataBinding.titleBar.run {
            setTitle("我的文章")
            setTitleTextColor(R.color.theme_font_color)
            setTitleBarBackgroundColor("#00151822")
            titleView.typeface = Typeface.DEFAULT_BOLD
            setBackOnClick { finish() }
            showSubmitButton()
            setSubmitButtonText("管理")
            setSubmitOnClick(ClickDispatcher(this@HistoryActivity))
        }
        // Pages follow the order of CATEGORIES, which must stay aligned with TITLES, because the
        // tab strip matches labels to pages by position.
        CATEGORIES.forEachIndexed { index, category ->
            historyPages.add(HistoryFragment.getInstance(index, category))
        }
        mDataBinding.viewPager.adapter = ChatMainTabPageAdapter(supportFragmentManager, 1, historyPages)
        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
            }
        })
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager, true)
        // The selected tab gets a bold name and a visible indicator. The others get normal weight,
        // and their indicator is gone, so it takes no space.
        mDataBinding.tabLayout.setOnTabChangeListener { tabView, _, selected ->
            val tvName: TextView = tabView.findViewById(R.id.tv_name)
            tvName.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
            tabView.findViewById<View>(R.id.iv_indicator).visibility = if (selected) View.VISIBLE else View.GONE
        }
        mDataBinding.tabLayout.setDataList(TITLES, R.layout.tab_custom_view)
        // The page that was asked for; an unknown category keeps the first page.
        val index = CATEGORIES.indexOf(intent.getStringExtra(KEY_CATEGORY))
        if (index > 0) {
            mDataBinding.viewPager.currentItem = index
        }
        // Each signal carries a page index and an on/off flag. Every page is reset, so switching
        // pages or turning manage mode off clears the delete bar and the adapter's manageMode on
        // all other pages.
        mViewModel.mDelManagerLiveData.observe(this) { (pageIndex, manage) ->
            historyPages.forEachIndexed { i, page ->
                page.historyAdapter.manageMode = manage && i == pageIndex
                page.view?.findViewById<View>(R.id.del_bottom_layout)?.visibility =
                    if (manage && i == pageIndex) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private const val KEY_CATEGORY = "key_category"
        private val CATEGORIES = listOf("creations", "video")
        private val TITLES = listOf("创作文章", "视频文案")

        /**
         * category picks the page shown first: "creations" (the default) or "video".
         */
        fun start(context: Context?, category: String = "creations") {
            // A null context starts nothing.
            context ?: return
            context.startActivity(
                Intent(context, HistoryActivity::class.java).putExtra(KEY_CATEGORY, category)
            )
        }
    }
}
