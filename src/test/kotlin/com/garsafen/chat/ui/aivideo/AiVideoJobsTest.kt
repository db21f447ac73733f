/*
 * Drives the AI video screens under Robolectric against the server answers kept in VideoRoutes. It
 * covers three paths: a template form opened from the main screen's tab, then the make-video
 * dialog with its retain and subscription offers, then the video square's likes and its
 * make-the-same screen. setUp gives each run its own user, clears the cached user bean and passes
 * the guides before fetching the user, so a test has make-video permission only after
 * VideoRoutes.grantMakeVideo and a second fetchUser. The helpers wait through
 * ScreenTestSupport.await before touching lists and dialogs, and a click only queues an intent on
 * the activity's shadow, so each started screen is built by hand from that intent.
 */
package com.garsafen.chat.ui.aivideo

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.CreateInfoDialog
import com.garsafen.chat.dialog.MakeVideoCreatorDialog
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.ui.creator.CreatorDetailVideoActivity
import com.garsafen.chat.ui.guide.NewbieHotVideoPlayerActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.MadeVideoListActivity
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.VideoRoutes

/** A video from a template, the make-video gate, the video square. */
@RunWith(RobolectricTestRunner::class)
class AiVideoJobsTest {

    /**
     * The nanoTime suffix gives every test its own user on the server, so VideoRoutes.videos for
     * this user never holds a video made by another test.
     */
    private val userId = "ai-video-" + System.nanoTime()

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        JsonUtils.userId = userId
        // Clearing the bean before fetchUser makes the permission state come from the server's
        // answer for this user rather than from a bean an earlier test left behind.
        GlobalConfig.getInstance.userBean = null
        ScreenTestSupport.pastTheGuides()
        ScreenTestSupport.fetchUser()
    }

    /** The view [id] of the list's item at [position], once the list shows it. */
    private fun itemView(list: RecyclerView, position: Int, id: Int): View {
        // Both conditions are needed: the adapter can hold the data before the list has laid out a
        // holder for that position, and findViewHolderForAdapterPosition returns null until it
        // has.
        ScreenTestSupport.await {
            (list.adapter as BaseQuickAdapter<*, *>).data.size > position &&
                list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /**
     * Waits until a fragment of the given class is attached, then returns the first one found,
     * cast to DialogFragment.
     */
    private fun dialog(activity: FragmentActivity, type: Class<out DialogFragment>): DialogFragment {
        ScreenTestSupport.await { activity.supportFragmentManager.fragments.any { type.isInstance(it) } }
        return activity.supportFragmentManager.fragments.first { type.isInstance(it) } as DialogFragment
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call moves on to the
     * following start; the result is null when nothing more was started.
     */
    private fun started(activity: FragmentActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Moves the main looper's clock forward by millis and runs every post that falls due within
     * that time.
     */
    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The list of the main screen's tab of this type, once it shows. */
    private fun tabList(main: MainActivity, type: Class<out Fragment>): RecyclerView {
        // The await lambda assigns list as a side effect of its condition. singleOrNull on the
        // resumed fragments yields null, which means keep waiting, while none or more than one of
        // them is resumed.
        lateinit var list: RecyclerView
        ScreenTestSupport.await {
            main.supportFragmentManager.fragments.filter { type.isInstance(it) }.singleOrNull { it.isResumed }
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { list = it } != null
        }
        return list
    }

    /** The first template of the main screen's "AI视频" tab, its form loaded. */
    private fun templateForm(): CreatorDetailVideoActivity {
        val main = ScreenTestSupport.main("AI视频")
        itemView(tabList(main, AiVideoFragment::class.java), 0, R.id.layout_view).performClick()
        // The click only queued the intent; building the form from it here gives the activity the
        // template's extras.
        val form = Robolectric.buildActivity(
            CreatorDetailVideoActivity::class.java, shadowOf(main).nextStartedActivity
        ).setup().get()
        ScreenTestSupport.await { form.detailList.isNotEmpty() }
        return form
    }

    /** Scrolls the dialog's list to the item at [position] and taps it. */
    private fun choose(dialog: View, list: Int, position: Int) {
        val items = dialog.findViewById<RecyclerView>(list)
        // Scrolling first makes an off-screen row get a view holder, and the await then covers the
        // layout pass that creates it.
        items.scrollToPosition(position)
        ScreenTestSupport.await { items.findViewHolderForAdapterPosition(position) != null }
        items.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aTemplateFilledInWithItsSampleIsMadeIntoAVideoOfTheDialogsChoices() {
        // Permission is granted and the user fetched again before the form opens, so the user info
        // the app holds already carries the permission.
        VideoRoutes.grantMakeVideo(userId)
        ScreenTestSupport.fetchUser()
        val form = templateForm()
        // Tapping the sample title fills the form with the template's sample text, which is where
        // the expected description below comes from.
        form.findViewById<View>(R.id.sample_title).performClick()
        val button = form.findViewById<ViewGroup>(R.id.cl_make_video)
        assertEquals("一键成片", (button.getChildAt(0) as TextView).text.toString())
        button.performClick()

        val dialog = dialog(form, MakeVideoCreatorDialog::class.java).requireView()
        choose(dialog, R.id.rv_dub, 1)
        choose(dialog, R.id.rv_bgm, 1)
        choose(dialog, R.id.rv_pic_style, 1)
        choose(dialog, R.id.rv_pic_ratio, 1)
        dialog.findViewById<View>(R.id.subtitles_switch).performClick()
        dialog.findViewById<View>(R.id.fl_btn).performClick()
        // peek leaves the intent in the queue, so the nextStartedActivity on the following line
        // still reads it.
        ScreenTestSupport.await { shadowOf(form).peekNextStartedActivity() != null }
        val list = shadowOf(form).nextStartedActivity
        assertEquals(MadeVideoListActivity::class.java.name, list.component!!.className)
        assertEquals("video", list.getStringExtra("key_category"))

        // single() also proves that exactly one video was made for this user.
        val made = VideoRoutes.videos(userId).single()
        assertEquals(form.categoryId, made.getInt("template_id"))
        assertEquals("沉稳男声 产品名称：保温杯；语气：专业；时长：60秒；", made.getString("description"))
        assertEquals("舒缓", made.getString("bgm"))
        assertEquals("动漫", made.getString("style"))
        // Position 1 of the ratio list comes out on the server as width 16 and height 9.
        assertEquals(16, made.getInt("width"))
        assertEquals(9, made.getInt("height"))
        assertTrue(made.getBoolean("subtitles"))
    }

    @Test
    fun withoutThePermissionTheFormNamesWhatIsMissingAndClosingOrMakingLeadsToTheVipOffer() {
        // No grant is made in this test, so the user has no make-video permission.
        val form = templateForm()
        // With the form still empty, this click shows CreateInfoDialog, naming the missing field,
        // in place of the make dialog.
        form.findViewById<View>(R.id.cl_make_video).performClick()
        val info = dialog(form, CreateInfoDialog::class.java).requireView()
        assertEquals("您还未输入 产品名称 信息哦，请输入后点一键成片", info.findViewById<TextView>(R.id.dialog_des).text.toString())
        info.findViewById<View>(R.id.tv_sure).performClick()

        form.findViewById<View>(R.id.sample_title).performClick()
        Thread.sleep(1100) // the guard against double taps counts real time
        form.findViewById<View>(R.id.cl_make_video).performClick()
        val make = dialog(form, MakeVideoCreatorDialog::class.java).requireView()
        make.findViewById<View>(R.id.iv_close).performClick()
        val retain = dialog(form, RetainDialog::class.java).requireView()
        assertEquals("继续完成视频", retain.findViewById<TextView>(R.id.tv_btn).text.toString())
        // On the retain dialog reached by closing the make dialog, the main button starts
        // ChatSubscribeActivity.
        retain.findViewById<View>(R.id.vw_btn).performClick()
        assertEquals(ChatSubscribeActivity::class.java.name, started(form))

        // The make dialog's view is still held from before; without permission its make button
        // starts MakeVideoOngoingActivity, not the made-video list.
        make.findViewById<View>(R.id.fl_btn).performClick()
        val ongoing = Robolectric.buildActivity(
            MakeVideoOngoingActivity::class.java, shadowOf(form).nextStartedActivity
        ).setup().get()
        assertEquals("产品口播", ongoing.mDataBinding.titleBar.titleView.text.toString())
        // The clock moves on 2.8 seconds in two advances before the unlock overlay is checked.
        later(300)
        later(2500)
        assertTrue(ongoing.findViewById<View>(R.id.fl_unlock_vip).isShown)
        // Calling onKeyDown with back on the ongoing screen shows a RetainDialog rather than
        // leaving.
        ongoing.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val unlock = dialog(ongoing, RetainDialog::class.java).requireView()
        assertEquals("解锁视频", unlock.findViewById<TextView>(R.id.tv_btn).text.toString())
        unlock.findViewById<View>(R.id.vw_btn).performClick()
        assertEquals(ChatSubscribeActivity::class.java.name, started(ongoing))
        // Nothing reached the server: neither path made a video without permission.
        assertTrue(VideoRoutes.videos(userId).isEmpty())
    }

    @Test
    fun theSquareCountsALikeAndItsWorksOpenTheNewbiePlayerThenMakeTheSameForThoseAllowed() {
        val main = ScreenTestSupport.main("爆款作品")
        // The like count is read before the tap so the awaited text can be compared with before +
        // 1.
        val list = tabList(main, AiVideoTabSquareFragment::class.java)
        val like = itemView(list, 0, R.id.tv_like_num) as TextView
        val before = like.text.toString().toInt()
        itemView(list, 0, R.id.iv_like).performClick()
        ScreenTestSupport.await { like.text.toString() == (before + 1).toString() }

        // The first tap on the row opens the newbie player; the second, after the wait, starts the
        // make-the-same screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(NewbieHotVideoPlayerActivity::class.java.name, started(main))
        Thread.sleep(1100) // the guard against double taps counts real time
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val same = Robolectric.buildActivity(
            AiVideoMakeSameActivity::class.java, shadowOf(main).nextStartedActivity
        ).setup().get()
        same.findViewById<View>(R.id.tv_make_same).performClick()
        // Without permission the tap only shows this toast and the screen stays open.
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "开通会员后即可生成视频" }
        assertFalse(same.isFinishing)

        VideoRoutes.grantMakeVideo(userId)
        // The same real-time wait, so the double-tap guard does not swallow this second tap on the
        // button.
        Thread.sleep(1100)
        same.findViewById<View>(R.id.tv_make_same).performClick()
        // Once the server has granted the permission, the tap finishes the screen and starts the
        // made-video list.
        ScreenTestSupport.await { same.isFinishing }
        assertEquals(MadeVideoListActivity::class.java.name, started(same))
    }
}
