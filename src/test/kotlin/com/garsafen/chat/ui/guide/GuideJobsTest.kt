package com.garsafen.chat.ui.guide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 27: the first-run guide's own pages, and a walkthrough overlay of the newbie guide.
 */
@RunWith(RobolectricTestRunner::class)
class GuideJobsTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun nextTurnsTheGuidePagesAndTheLastOneOpensTheHome() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.mDataBinding.viewPager
        assertEquals("下一步", guide.mDataBinding.tvBtnNext.text.toString())
        guide.mDataBinding.tvBtnNext.performClick()
        assertEquals(1, pager.currentItem)
        // The button takes one tap a second.
        Thread.sleep(1100)
        guide.mDataBinding.tvBtnNext.performClick()
        assertEquals(2, pager.currentItem)

        pager.currentItem = guide.pageCount - 1
        assertEquals("立即体验", guide.mDataBinding.tvBtnNext.text.toString())
        Thread.sleep(1100)
        guide.mDataBinding.tvBtnNext.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun theMakeVideoWalkthroughShowsItsTwoPagesOnceThenReportsItsEnd() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = host.findViewById<ViewGroup>(android.R.id.content)
        var removed = false
        val walkthrough = NewbieGuideView(host)
        walkthrough.showCreateVideo2 { removed = true }
        assertTrue(texts(content).contains("选择你的数字人形象和声音"))
        host.findViewById<View>(R.id.iv_next).performClick()
        assertTrue(texts(content).contains("输入文案，一键生成口播视频"))
        assertFalse(removed)
        host.findViewById<View>(R.id.iv_next).performClick()
        assertTrue(removed)
        assertFalse(walkthrough.isShowing())

        val again = NewbieGuideView(host)
        again.showCreateVideo2 { }
        assertFalse(again.isShowing())
    }
}
