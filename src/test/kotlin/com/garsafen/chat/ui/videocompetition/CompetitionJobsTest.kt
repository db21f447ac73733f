/*
 * Runs the competition flow under Robolectric on shared state: ScreenTestSupport's setup, the user
 * id in JsonUtils, the file handed to TakePhotoImpl.pick and the entries kept in
 * AccountRoutes.FEEDBACKS. Each screen's clicks are checked through the toasts they show, the
 * intents they start and what reaches FEEDBACKS.
 */
package com.garsafen.chat.ui.videocompetition

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.ScreenTestSupport
import org.devio.takephoto.app.TakePhotoImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AccountRoutes
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The video competition: from the competition page to the sign-up form, whose photo is
 * uploaded and whose entry reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionJobsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        JsonUtils.userId = "competition-user"
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Measures and lays the list out at exactly 1080 by 4000 pixels so that it binds its rows.
        // findViewHolderForAdapterPosition finds only holders that are laid out, and the !! below
        // throws when the row is not among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun anEntryWithNameContactAndAPhotoIsSubmitted() {
        val competition = Robolectric.buildActivity(VideoCompetitionActivity::class.java).setup().get()
        competition.mDataBinding.tvLookExperience.performClick()
        // nextStartedActivity also takes this intent off Robolectric's list, so the read after the
        // apply click sees only that click's intent.
        assertEquals(EarnExperienceActivity::class.java.name, shadowOf(competition).nextStartedActivity.component!!.className)
        competition.mDataBinding.tvApply.performClick()
        val intent = shadowOf(competition).nextStartedActivity
        val apply = Robolectric.buildActivity(VideoCompetitionApplyActivity::class.java, intent).setup().get()

        apply.mDataBinding.tvBtn.performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        apply.mDataBinding.etName.setText("张三")
        apply.mDataBinding.etContact.setText("13800138000")
        apply.mDataBinding.tvBtn.performClick()
        assertEquals("请至少一张结果照片", ShadowToast.getTextOfLatestToast())

        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "result.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo)
        TakePhotoImpl.pick(photo)
        clickRow(apply.mDataBinding.recycleViewUpload, 0)
        // One picked photo gives two items here, yet the entry below has one img_urls item, so
        // only one of the two is sent as an image address.
        ScreenTestSupport.await { apply.uploadList.size == 2 }
        // Counted before submitting, so the new entry is read at this index whatever earlier tests
        // left in the shared list.
        val before = AccountRoutes.FEEDBACKS.size
        apply.mDataBinding.tvBtn.performClick()
        ScreenTestSupport.await { apply.isFinishing }
        assertEquals("报名成功，请耐心等待审核", ShadowToast.getTextOfLatestToast())
        val entry = AccountRoutes.FEEDBACKS[before]
        assertEquals("张三", entry.optString("question"))
        assertEquals(1, entry.optJSONArray("img_urls")!!.length())
    }
}
