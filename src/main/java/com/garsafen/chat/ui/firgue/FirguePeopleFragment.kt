/*
 * Builds the digital-human tab once, on its first visibility. It wires the subscribe and
 * custom-role taps and links the hand-filled tab strip to the pager in both directions. It also
 * restyles a tab's text and indicator whenever the selection changes. Category names come through
 * loadCategory, which shows any kept list at once and then whatever the server returns. An empty
 * view covers the screen until data arrives, and tapping it tries again.
 */
package com.garsafen.chat.ui.firgue

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.FragmentPersonalAssistantBinding
import com.garsafen.chat.model.HomeModel
import unnamed.FirgueClickListener
import unnamed.MultiTypeObserver

/**
 * 数字人
 * The digital-human tab: one page of digital humans per category (the category names come from
 * the server and are kept for the next start), the subscribe button and the entry to the user's
 * own roles.
 */
class FirguePeopleFragment : BaseLazyFragment<FragmentPersonalAssistantBinding, BaseViewModel<*>>() {

    /**
     * Tab titles by position. The tab callbacks read it with getOrNull, so a tab past its end gets
     * a null title instead of throwing.
     */
    var mCategoryList: List<String> = ArrayList()
    val mFragments = ArrayList<Fragment>()

    companion object {
        fun getInstance(): FirguePeopleFragment = FirguePeopleFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_personal_assistant

    override fun onFragmentFirstVisible() {
        mDataBinding.flSubscribe.setOnClickListener(FirgueClickListener(this, 0))
        mDataBinding.tvCustomRole.setOnClickListener(FirgueClickListener(this, 1))
        val tabLayout = mDataBinding.tabLayout
        // The tabs are added by hand, so tabs and pages follow each other through these.
        mDataBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(mDataBinding.viewPager))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { tabSelect(it, mCategoryList.getOrNull(tab.position), true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { tabSelect(it, mCategoryList.getOrNull(tab.position), false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // A tap on the empty view runs the same load again, which is the retry path after a failed
        // fetch.
        mDataBinding.emptyView.registerOnClickListener { loadCategory() }
        loadCategory()
    }

    /**
     * Shows the kept categories at once, then the server's.
     */
    private fun loadCategory() {
        mDataBinding.emptyView.showLoading()
        val data = HomeModel().getFigureCategory()
        val cached: List<String>? = MMKVUtil.getInformation("cache_key_category_figure", null)
        // The kept list is used only while no tab exists, so a retry after the tabs are built does
        // not bring the old list back. The value is set before observing, so the observers first
        // receive the kept list and later the server's.
        if (!cached.isNullOrEmpty() && mDataBinding.tabLayout.tabCount <= 0) {
            data.value = cached
        }
        data.observe(this, MultiTypeObserver(this))
        data.observe(this) { list ->
            if (list == null && mDataBinding.tabLayout.tabCount <= 0) {
                // Only a null result with no tabs at all shows the retry hint. A null that arrives
                // after a kept list was shown leaves those tabs in place.
                mDataBinding.emptyView.setNoDataHint("数据未获取到哦，点此重新获取")
            }
        }
    }

    /**
     * The look of a tab: the selected one bold with its indicator.
     */
    fun tabSelect(view: View, title: String?, selected: Boolean) {
        val name = view.findViewById<TextView>(R.id.tv_name)
        name.text = title
        name.setTextColor(if (selected) 0xFF141822.toInt() else 0xFF8A8D94.toInt())
        name.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        view.findViewById<ImageView>(R.id.iv_indicator).visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
