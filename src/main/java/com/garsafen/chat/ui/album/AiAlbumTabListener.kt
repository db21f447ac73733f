/*
 * Forwards each ViewPager2 page selection to AiAlbumActivity.updateTabLayout, passing the new page
 * position.
 */
package com.garsafen.chat.ui.album

import androidx.viewpager2.widget.ViewPager2

/**
 * 页面切换时，顶部的两个步骤标签跟着切换
 */
class AiAlbumTabListener(private val activity: AiAlbumActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.updateTabLayout(position)
    }
}
