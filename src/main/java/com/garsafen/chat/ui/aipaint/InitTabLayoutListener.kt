/*
 * Tab listener for 我的作品: the selected tab becomes both tabPosition and initialTabPosition before
 * the tab is restyled.
 */
package com.garsafen.chat.ui.aipaint

import android.view.View
import com.garsafen.chat.view.TabLayoutWrap

/**
 * 我的作品页 tab 的样式：选中的 tab 记为当前 tab
 */
class InitTabLayoutListener(private val activity: AiPaintMyWorksActivity) : TabLayoutWrap.OnTabChangeListener {

    override fun onTabChange(tabView: View, name: String?, selected: Boolean) {
        if (selected) {
            // With no tab selected, selectedTabPosition is -1 and becomes 0. Example: tab 1 shows
            // the float, and tab 2 hides it.
            activity.tabPosition = activity.mDataBinding.tabLayout.selectedTabPosition.coerceAtLeast(0)
            activity.initialTabPosition = activity.tabPosition
            // The float serves only the picture tabs, as on leaving 管理.
            activity.mDataBinding.showMakeVideoFloat = activity.initialTabPosition < 2
        }
        activity.tabSelect(tabView, name, selected)
    }
}
