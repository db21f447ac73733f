/*
 * Hosts the inspiration square, with one tab per works-square category and a page for each. The
 * tabs and the pager are tied together by hand. tabSelect restyles each custom tab view as it is
 * selected or left. Tab titles come first from the MMKV cache and then from the server, both
 * through the same MultiTypeObserver.
 */
package com.garsafen.chat.ui.aipaint

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.databinding.FragmentAiPaintWorksTabBinding
import unnamed.MultiTypeObserver

/**
 * 灵感广场：作品广场的分类 tab，每个分类一页作品
 */
class AiPaintWorksSquareTabFragment : BaseLazyFragment<FragmentAiPaintWorksTabBinding, AiPaintViewModel>() {

    val mTabTitles = ArrayList<String>()
    val mFragments = ArrayList<Fragment>()

    companion object {
        fun getInstance(): Fragment {
            return AiPaintWorksSquareTabFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_paint_works_tab
    }

    override fun onFragmentFirstVisible() {
        // The tabs are added by hand (not by setupWithViewPager), so tab and page follow each
        // other through these two listeners.
        mDataBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mDataBinding.tabLayout))
        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(mDataBinding.viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                // super moves the pager to the tab's position; a tab with no custom view only
                // switches pages.
                tab.customView?.let { tabSelect(it, tab.text?.toString(), true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { tabSelect(it, tab.text?.toString(), false) }
            }
        })
        val observer = MultiTypeObserver(this)
        // The cached titles show the tabs at once; the server's list replaces them.
        val cached: ArrayList<String>? = MMKVUtil.getInformation("cache_key_ai_paint_works_square_tab", null)
        if (!cached.isNullOrEmpty()) {
            // The observer is called directly and synchronously here; an empty or missing cache is
            // skipped, and only the server list is used.
            observer.onChanged(cached)
        }
        mViewModel.getWorksSquareTab().observe(this, observer)
    }

    fun tabSelect(tabView: View, title: String?, selected: Boolean) {
        val tvName = tabView.findViewById<TextView>(R.id.tv_name)
        // An empty title keeps the text already in the view, so a restyle does not blank the tab.
        if (!isNullOrEmpty(title)) {
            tvName.text = title
        }
        tabView.findViewById<ImageView>(R.id.iv_indicator).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // Selected tabs are 16sp bold in the theme font colour with the indicator shown.
        // Unselected tabs are 14sp regular in grey #616B89, with the indicator invisible so the
        // tab keeps its size.
        if (selected) {
            tvName.textSize = 16f
            tvName.setTextColor(resources.getColor(R.color.theme_font_color))
            tvName.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvName.textSize = 14f
            tvName.setTextColor(Color.parseColor("#616B89"))
            tvName.typeface = Typeface.DEFAULT
        }
    }
}
