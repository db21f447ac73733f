/*
 * The single OnTabSelectedListener added in init turns selection and unselection into onTabChange
 * calls through notifyTab. setDataList builds the custom views and reports each tab's current
 * state itself. The listener must be set before setDataList to receive those first calls. Tabs
 * without a custom view are skipped by notifyTab.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.garsafen.chat.R
import com.google.android.material.tabs.TabLayout

/**
 * Description: 自定义tab布局的TabLayout
 * A TabLayout whose tabs are custom views inflated from a layout with a tv_name text. The tab
 * change listener styles each tab view: once for every tab when the views are built, then for the
 * two tabs involved in each selection change.
 */
class TabLayoutWrap @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    fun interface OnTabChangeListener {
        fun onTabChange(tabView: View, name: String?, selected: Boolean)
    }

    /**
     * Null until setOnTabChangeListener is called; every notification is skipped while it is null.
     */
    private var tabChangeListener: OnTabChangeListener? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = notifyTab(tab, true)
            override fun onTabUnselected(tab: Tab) = notifyTab(tab, false)
            // A tap on the tab already selected changes no style, so it is not reported.
            override fun onTabReselected(tab: Tab) {}
        })
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener) {
        tabChangeListener = listener
    }

    /**
     * Gives the first names.size tabs (made by setupWithViewPager, or added here when there are
     * fewer) a custom view from layoutId showing the name.
     */
    fun setDataList(names: List<String>, @LayoutRes layoutId: Int) {
        // Only adds tabs; tabs beyond names.size keep their old views and text.
        while (tabCount < names.size) {
            addTab(newTab())
        }
        names.forEachIndexed { index, name ->
            val tab = getTabAt(index) ?: return@forEachIndexed
            val view = LayoutInflater.from(context).inflate(layoutId, this, false)
            view.findViewById<TextView>(R.id.tv_name)?.text = name
            // The name goes into both tv_name and the tab's own text, which notifyTab later reads
            // back as the name.
            tab.customView = view
            tab.text = name
            // Setting the custom view fires no selection event, so the tab's current state is
            // reported here directly.
            tabChangeListener?.onTabChange(view, name, tab.isSelected)
        }
    }

    private fun notifyTab(tab: Tab, selected: Boolean) {
        val view = tab.customView ?: return
        tabChangeListener?.onTabChange(view, tab.text?.toString(), selected)
    }
}
