/*
 * Fragment pager adapter that pairs each fragment with a title by position; the page count follows
 * the fragment list.
 */
package com.garsafen.chat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments with their titles, for a tab layout set up with the view pager.
 */
class ChatPageAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val fragments: List<Fragment>,
    private val titles: Array<out String?>
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A missing or null title gives a null page title instead of an index error, so the titles may
     * be fewer than the fragments.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
