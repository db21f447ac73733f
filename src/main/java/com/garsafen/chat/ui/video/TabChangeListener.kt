/*
 * Forwards each tab change to tabSelect and, on selection, stores the name's position in dataList
 * as pageIndex. An unknown name gives -1 and keeps the old value; picking the second name sets 1.
 */
package com.garsafen.chat.ui.video

import android.view.View
import com.garsafen.chat.view.TabLayoutWrap

/**
 * 视频管理的分类切换: styles the tab and remembers the page shown, which "管理" works on.
 */
class TabChangeListener(private val activity: MadeVideoListActivity) : TabLayoutWrap.OnTabChangeListener {
    override fun onTabChange(tabView: View, name: String?, selected: Boolean) {
        activity.tabSelect(tabView, name, selected)
        if (selected) {
            val index = activity.dataList.indexOf(name)
            if (index >= 0) {
                activity.pageIndex = index
            }
        }
    }
}
