/*
 * Passes each tab change of the tab strip (the tab's view, its name and whether it is now
 * selected) to the fragment's tabSelect, which does the styling.
 */
package com.garsafen.chat.ui.creator

import android.view.View
import com.garsafen.chat.view.TabLayoutWrap

/**
 * Styles the category tabs of the writing page as they are built and selected.
 */
class CreatorTabChangeListener(private val fragment: CreatorFragment) : TabLayoutWrap.OnTabChangeListener {
    override fun onTabChange(tabView: View, name: String?, selected: Boolean) {
        fragment.tabSelect(tabView, name, selected)
    }
}
