/*
 * Drives the course screens under Robolectric and checks which screen or intent each tap launches.
 * signIn sets the user and waits for the user info to load, and openCourses waits until the first
 * CourseFragment has its lessons. Membership is recorded with PayRoutes.completePayment before
 * signIn, because the fetched user info is what carries it. A guest without a mobile is sent to
 * login, and a signed-in non-member gets an error toast and the unlock bar. The last test replaces
 * GlobalConfig's config, so the main screen's course tab opens a web page and does not switch
 * tabs.
 */
package com.garsafen.chat.ui.course

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.PhoneLoginActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.MainActivity
import com.garsafen.chat.bean.AdBypassBean
import com.garsafen.chat.bean.ChatConfigBean
import com.garsafen.chat.config.GlobalConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes

/**
 * The AI courses: the categories and their lessons, the text-to-video lessons, and the
 * membership and login the lessons need.
 */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        // A web page opens at most once a second, the last test's one included.
        Thread.sleep(1000)
    }

    /**
     * Sets the global user id, then asks UserInfoManage for the user's info with this mobile. It
     * blocks until the callback has run, so later taps see the loaded user. A null mobile leaves
     * the user not logged in, which the login check in the second test depends on.
     */
    private fun signIn(user: String, mobile: String?) {
        JsonUtils.userId = user
        var done = false
        UserInfoManage.getUserInfo(mobile) { done = true }
        ScreenTestSupport.await { done }
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // An unattached RecyclerView has no size, so it creates no rows. Measuring it to exactly
        // 1080×4000 and laying it out binds enough view holders for
        // findViewHolderForAdapterPosition to return the row. Without this it returns null and the
        // !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns both the activity and its first CourseFragment. It waits for 3 tabs and then 4
     * lessons, the counts the course data gives, so rows 0 and 1 exist before any tap.
     */
    private fun openCourses(): Pair<CourseActivity, CourseFragment> {
        val course = Robolectric.buildActivity(CourseActivity::class.java).setup().get()
        ScreenTestSupport.await { course.mDataBinding.tabLayout.tabCount == 3 }
        val page = course.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().first()
        ScreenTestSupport.await { page.mAdapter.data.size == 4 }
        return course to page
    }

    @Test
    fun aMemberWatchesTheLessonsOfACategoryAndTheTextToVideoOnes() {
        // The payment comes before signIn so the user info already includes the membership, and
        // flUnlockVip is therefore hidden.
        PayRoutes.completePayment("course-member", 2, "年卡会员", "2027-12-14")
        signIn("course-member", "13800138000")
        val (course, page) = openCourses()
        assertEquals(View.GONE, course.mDataBinding.flUnlockVip.visibility)
        // Row 0 opens the lesson inside the app's WebViewActivity. Row 1 opens an external
        // ACTION_VIEW intent whose host the test checks.
        clickRow(page.mDataBinding.recyclerView, 0)
        assertEquals(WebViewActivity::class.java.name, shadowOf(course).nextStartedActivity.component!!.className)
        clickRow(page.mDataBinding.recyclerView, 1)
        val browser = shadowOf(course).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("pan.baidu.com", browser.data!!.host)

        // A web page opens at most once a second.
        Thread.sleep(1000)
        // This second web page relies on the pause just above, so it is not refused as too soon
        // after row 0's page.
        val textToVideo = Robolectric.buildActivity(CourseTextToImageActivity::class.java).setup().get()
        ScreenTestSupport.await { textToVideo.mAdapter.data.size == 4 }
        assertEquals("文生视频第1课", textToVideo.mAdapter.data[0].title)
        clickRow(textToVideo.mDataBinding.recyclerView, 0)
        assertEquals(WebViewActivity::class.java.name, shadowOf(textToVideo).nextStartedActivity.component!!.className)
    }

    @Test
    fun lessonsNeedTheLoginAndTheMembershipWhichUnlockOffers() {
        signIn("course-guest", null)
        val (course, page) = openCourses()
        // Without a mobile, the lesson tap shows a login toast and starts PhoneLoginActivity and
        // nothing else.
        clickRow(page.mDataBinding.recyclerView, 0)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(course).nextStartedActivity.component!!.className)

        // The same user now has a mobile but no payment. The lesson tap then fails with an error
        // toast, and the unlock bar shows and leads to ChatSubscribeActivity.
        signIn("course-guest", "13800138001")
        clickRow(page.mDataBinding.recyclerView, 0)
        assertEquals("播放地址有误", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, course.mDataBinding.flUnlockVip.visibility)
        course.mDataBinding.flUnlockVip.performClick()
        assertEquals(ChatSubscribeActivity::class.java.name, shadowOf(course).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCourseTabOpensThePartnerLinkAndKeepsTheSelectedTab() {
        JsonUtils.userId = "course-tab"
        val link = "https://partner.example/course"
        // The config is replaced whole. Tab 1 becomes the course tab, and the adByPass entry keyed
        // "tab_ai_course" with the enabled flag routes it to the link.
        GlobalConfig.getInstance.configBean = ChatConfigBean().apply {
            tabs = mutableListOf(0, 2)
            tabsNature = tabs
            showAiAlbum = false
            adByPass = listOf(AdBypassBean("tab_ai_course", "", link, 0, true, "", 0, 0, 0))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mDataBinding.tabLayout.getChildAt(1).performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The check uses startsWith because the started URL may carry more after the link.
        assertTrue(web.getStringExtra(WebViewActivity.PARAM_URL)!!.startsWith(link))
        // Opening the link leaves the selected tab at 0, so the user stays on the tab they were
        // on.
        assertEquals(0, main.mDataBinding.tabLayout.currentTab)
    }
}
