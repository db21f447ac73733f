/*
 * Serves a fixed list of fragments to ViewPager2, one page per list entry.
 */
package com.garsafen.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面适配器：一页一个给定的 Fragment
 */
class ViewPage2Adapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance held in the list, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
