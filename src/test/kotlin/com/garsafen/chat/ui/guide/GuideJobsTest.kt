/*
 * Runs the guide screens under Robolectric and checks where each tap leads. The first test pages
 * GuideActivity with its next button, sleeping past a one-second tap guard between taps, and
 * checks the label on the last page and the hand-off to MainActivity. The second takes the intent
 * MainActivity records when guide 1's card is tapped and replays it into
 * CreatorDetailVideoActivity. It then steps through the two walkthrough pages until the make-video
 * dialog appears. The third closes guide 1 on a first run and waits for the promotion and the
 * coupon that follow.
 */
package com.garsafen.chat.ui.guide

import android.view.View
import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.firstRun
import com.garsafen.chat.ui.creator.CreatorDetailVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first-run guide's own pages, newbie guide 1 on the first main screen, and the
 * newbie guide's walkthrough over the template that guide 1 opens.
 */
@RunWith(RobolectricTestRunner::class)
class GuideJobsTest {

    @Test
    fun nextTurnsTheGuidePagesAndTheLastOneOpensTheHome() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.mDataBinding.viewPager
        assertEquals("下一步", guide.mDataBinding.tvBtnNext.text.toString())
        // The button takes one tap a second (and shares its id with other screens' buttons).
        Thread.sleep(1100)
        guide.mDataBinding.tvBtnNext.performClick()
        assertEquals(1, pager.currentItem)
        Thread.sleep(1100)
        guide.mDataBinding.tvBtnNext.performClick()
        assertEquals(2, pager.currentItem)

        // Jumping straight to pageCount - 1 checks the last page's label without tapping through
        // every page.
        pager.currentItem = guide.pageCount - 1
        assertEquals("立即体验", guide.mDataBinding.tvBtnNext.text.toString())
        Thread.sleep(1100)
        guide.mDataBinding.tvBtnNext.performClick()
        // nextStartedActivity reads the intent Robolectric recorded; the activity itself is never
        // started.
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun guideOnesTemplateWalksThroughItsTwoPagesThenMakesTheSample() {
        ScreenTestSupport.setUp()
        // A user id unique to this run keeps state saved under earlier ids out of this test.
        JsonUtils.userId = "guide-" + System.nanoTime()
        ScreenTestSupport.loadConfig()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        ScreenTestSupport.await { main.findViewById<View>(R.id.rl_content) != null }
        main.findViewById<View>(R.id.rl_content).findViewById<View>(R.id.iv_bg).performClick()
        // The recorded intent is still read from shadowOf(main) after the main screen is
        // destroyed.
        controller.pause().stop().destroy()

        val template = Robolectric.buildActivity(CreatorDetailVideoActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        ScreenTestSupport.await { template.findViewById<View>(R.id.iv_next) != null }
        // Each walkthrough page is a new view with the same id, so the second lookup must return a
        // different instance. After the second tap, no iv_next is left.
        val first = template.findViewById<View>(R.id.iv_next)
        first.performClick()
        val second = template.findViewById<View>(R.id.iv_next)
        assertTrue(second != null && second !== first)
        second.performClick()
        assertEquals(null, template.findViewById<View>(R.id.iv_next))
        // The make-video dialog is added by tag after the last tap, hence the wait.
        ScreenTestSupport.await { template.supportFragmentManager.findFragmentByTag("MakeVideoCreatorDialog") != null }
    }

    @Test
    fun guideOneClosedOnTheFirstRunIsSeenAndThePromotionAndTheCouponFollow() {
        val main = Robolectric.buildActivity(MainActivity::class.java, firstRun()).setup().get()
        ScreenTestSupport.await { main.findViewById<View>(R.id.rl_content) != null }
        main.findViewById<View>(R.id.rl_content).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(null, main.findViewById<View>(R.id.rl_content))

        // The first install's promotion and floating icon come on this screen.
        ScreenTestSupport.await { main.supportFragmentManager.findFragmentByTag("bypass")?.isResumed == true }
        assertEquals(View.VISIBLE, main.mDataBinding.floatingMx.visibility)
        ScreenTestSupport.closePromotionThenAwaitTheCoupon(main)
    }
}
