/*
 * Keeps AiPaintFragment's current page in step with its top tabs and restyles each tab on change.
 */
package com.garsafen.chat.ui.aipaint

import android.view.View
import com.garsafen.chat.view.TabLayoutWrap

/**
 * AI绘画页顶部 tab 的切换：选中的 tab 成为当前页，再按选中与否设置样式
 */
class AiPaintTabChangeListener(private val fragment: AiPaintFragment) : TabLayoutWrap.OnTabChangeListener {

    override fun onTabChange(tabView: View, name: String?, selected: Boolean) {
        // When a tab is selected, a name not in tabTitles gives indexOf -1, which coerceAtLeast
        // turns into 0, the first page.
        if (selected) {
            // tabSelect styles the page at currentTabPosition, so it is updated first.
            fragment.currentTabPosition = fragment.tabTitles.indexOf(name).coerceAtLeast(0)
        }
        fragment.tabSelect(tabView, name, selected)
    }
}
