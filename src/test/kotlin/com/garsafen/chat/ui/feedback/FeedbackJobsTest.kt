/*
 * Drives the feedback screen end to end under Robolectric, each test starting from cleared shared
 * state. start() builds FeedBackActivity and waits until the question types fill tabList, and
 * clickItem taps rows of the screen's RecyclerViews. The happy path picks a category, attaches a
 * picture through TakePhotoImpl, fills the text and order fields and submits, then reads what
 * AccountRoutes recorded in FEEDBACKS and UPLOADS. The empty case checks that nothing reaches
 * AccountRoutes.
 */
package com.garsafen.chat.ui.feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.ScreenTestSupport
import com.lxj.xpopup.core.ImageViewerPopupView
import org.devio.takephoto.app.TakePhotoImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.AccountRoutes
import java.io.File

/**
 * Feedback with its question types from the server, an order number and a picture.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        JsonUtils.userId = "feedback-user"
        // Clearing the cached feedback config means start() cannot find question types saved by an
        // earlier test.
        MMKVUtil.setInformation("key_mm_feedback_config", null)
        // FEEDBACKS is shared between tests, so clearing it lets single() and isEmpty() see only
        // this test's submission.
        AccountRoutes.FEEDBACKS.clear()
    }

    private fun start(): FeedBackActivity {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // The question types load asynchronously, so without this wait the taps below could meet
        // an empty list.
        ScreenTestSupport.await { activity.tabList.isNotEmpty() }
        return activity
    }

    private fun RecyclerView.clickItem(position: Int) {
        // A RecyclerView gets no size until something lays it out. Measuring it and placing it at
        // 1080 by 400 creates the view holders, so findViewHolderForAdapterPosition returns one
        // for any position inside that area.
        measure(0, 0)
        layout(0, 0, 1080, 400)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun feedbackWithOrderNumberAndPicture() {
        val activity = start()
        // Position 1 is the category that shows the order field. The submission later reports it
        // as 会员与支付.
        activity.mDataBinding.recycleView.clickItem(1)
        assertEquals(true, activity.mDataBinding.showOrderLayout)
        // The same three bytes are compared with the stored upload at the end.
        val picture = File(activity.cacheDir, "screen.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picture is handed to TakePhotoImpl before position 0 is tapped to pick one.
        TakePhotoImpl.pick(picture)
        activity.mDataBinding.recycleViewUpload.clickItem(0)
        // Two entries mean the picked picture has joined the list. From then on, position 0 is the
        // picture itself, as the next tap shows.
        ScreenTestSupport.await { activity.uploadList.size == 2 }
        // The picked picture opens in the viewer.
        activity.mDataBinding.recycleViewUpload.clickItem(0)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The viewer popup is attached as the last child of the content view, so the newest child
        // is the one taken.
        val overlay = content.getChildAt(content.childCount - 1) as ViewGroup
        // A File rebuilt from the path is compared, so the check is on the path the viewer holds.
        assertEquals(File(picture.path), (overlay.getChildAt(0) as ImageViewerPopupView).url)

        activity.mDataBinding.etFeedbackContent.setText("付款后没有会员")
        activity.mDataBinding.etOrder.setText("P2026")
        activity.mDataBinding.tvBtn.performClick()
        // Submitting is asynchronous, and the activity finishing marks that the answer came back.
        ScreenTestSupport.await { activity.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val feedback = AccountRoutes.FEEDBACKS.single()
        assertEquals("会员与支付", feedback.getString("category"))
        assertEquals("P2026", feedback.getString("order_no"))
        // The feedback carries only a key for the image. UPLOADS maps that key to the stored
        // bytes, which must be exactly the three written above.
        val image = feedback.getJSONArray("img_urls").getString(0)
        assertTrue(AccountRoutes.UPLOADS[image]!!.contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val activity = start()
        // With no text entered, the submit is refused before anything is sent.
        activity.mDataBinding.tvBtn.performClick()
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(AccountRoutes.FEEDBACKS.isEmpty())
    }
}
