/*
 * Fragment pager adapter over a fixed list. Positions index the list directly, the page count is
 * the list's size, and getPageTitle keeps its default.
 */
package com.garsafen.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 页面切换适配器：页面的标题由 tab 自己的视图显示，这里不提供
 */
class ChatMainTabPageAdapter(
    fragmentManager: FragmentManager,
    behavior: Int,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
