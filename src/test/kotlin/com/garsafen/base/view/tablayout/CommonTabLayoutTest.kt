/*
 * Builds a three-tab CommonTabLayout with a listener that records events. It checks that taps
 * select or reselect while setting currentTab in code stays silent, and that a tab's badge shows a
 * count until hidden. Tabs are the layout's direct children, in the order given to setTabData.
 */
package com.garsafen.base.view.tablayout

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garsafen.base.view.tablayout.entity.TabEntity
import com.garsafen.base.view.tablayout.listener.CustomTabEntity
import com.garsafen.base.view.tablayout.listener.OnTabSelectListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonTabLayoutTest {

    private val events = mutableListOf<String>()
    private val tabLayout = CommonTabLayout(RuntimeEnvironment.getApplication()).apply {
        setTabData(arrayListOf<CustomTabEntity>(TabEntity("AI视频", 0, 0), TabEntity("创作", 0, 0), TabEntity("写真", 0, 0)))
        setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Records currentTab as well, so the log shows the new tab is already current when
                // onTabSelect runs.
                events.add("select $position at $currentTab")
            }

            override fun onTabReselect(position: Int) {
                events.add("reselect $position")
            }
        })
    }

    /**
     * Each tab is a FrameLayout whose second child is the badge TextView.
     */
    private fun badge(position: Int) = (tabLayout.getChildAt(position) as FrameLayout).getChildAt(1) as TextView

    @Test
    fun tapsSelectOrReselectAndCodeSelectsSilently() {
        tabLayout.getChildAt(2).performClick()
        tabLayout.getChildAt(2).performClick()
        // Assigning the index from code changes the tab but adds nothing to events, as the next
        // assertion shows.
        tabLayout.currentTab = 0
        assertEquals(listOf("select 2 at 2", "reselect 2"), events)
        assertEquals(0, tabLayout.currentTab)
    }

    @Test
    fun badgeShowsTheCountUntilHidden() {
        tabLayout.showMsg(1, 3)
        assertEquals(View.VISIBLE, badge(1).visibility)
        assertEquals("3", badge(1).text.toString())
        assertEquals(View.GONE, badge(0).visibility)
        tabLayout.hideMsg(1)
        assertEquals(View.GONE, badge(1).visibility)
    }
}
