/*
 * Runs the made-videos list, the video player and both newbie players as Robolectric screens,
 * backed by routes that each test seeds for its own user. setUp registers that user with the right
 * to make videos and fetches them. Each test then adds videos, opens screens by passing on the
 * intents the previous screen started, clicks views, and waits on shown text, toasts, dialogs or
 * started activities. The list helper returns rows only once the adapter holds the expected count
 * and the last row is bound, so item() can then index any row up to that count.
 */
package com.garsafen.chat.ui.video

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.dialog.PermissionExplainDialog
import com.garsafen.chat.R
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.CommonHintDialog
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.gsyvideo.MakeVideoPlayerActivity
import com.garsafen.chat.ui.aivideo.AiVideoFragment
import com.garsafen.chat.ui.guide.NewbieHotVideoPlayerActivity
import com.garsafen.chat.ui.guide.NewbieVideoPlayerActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.view.TitleBar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes
import standin.VideoRoutes

/** My videos, the player and the newbie players. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own id, and videos added
     * under it stay apart from other tests'.
     */
    private val userId = "my-videos-" + System.nanoTime()

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        JsonUtils.userId = userId
        // Clearing the cached user here makes the fetch in this setup load the user again, after
        // the make-video grant is in place.
        GlobalConfig.getInstance.userBean = null
        ScreenTestSupport.pastTheGuides()
        VideoRoutes.grantMakeVideo(userId)
        ScreenTestSupport.fetchUser()
    }

    private fun myVideos(): MadeVideoListActivity {
        // setup() takes the activity through create, start and resume, so its fragments exist when
        // the caller looks for them.
        val intent = Intent(RuntimeEnvironment.getApplication(), MadeVideoListActivity::class.java)
            .putExtra("key_category", "video")
        return Robolectric.buildActivity(MadeVideoListActivity::class.java, intent).setup().get()
    }

    private fun videoList(activity: MadeVideoListActivity, size: Int): RecyclerView {
        val list = activity.fragments[1].requireView().findViewById<RecyclerView>(R.id.recycle_view)
        // Waiting for the last position's view holder, not just the data size, means item() can
        // find every row up to size - 1.
        ScreenTestSupport.await {
            (list.adapter as BaseQuickAdapter<*, *>).data.size == size &&
                list.findViewHolderForAdapterPosition(size - 1) != null
        }
        return list
    }

    private fun item(list: RecyclerView, position: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Searches depth first and returns the first shown TextView whose text contains the given
     * text. isShown needs every ancestor to be visible, so text inside a hidden parent counts as
     * absent, as the wait for the tips line to go needs.
     */
    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.contains(text) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun dialog(activity: FragmentActivity, type: Class<out DialogFragment>): DialogFragment {
        // The dialog may be added after a post, so this waits for it; if several match, the first
        // attached is returned.
        ScreenTestSupport.await { activity.supportFragmentManager.fragments.any { type.isInstance(it) } }
        return activity.supportFragmentManager.fragments.first { type.isInstance(it) } as DialogFragment
    }

    /**
     * Matches only the latest toast's exact text, so an earlier toast with the same text does not
     * satisfy a later wait.
     */
    private fun toast(text: String) = ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == text }

    private fun back(activity: FragmentActivity) =
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /**
     * nextStartedActivity removes the intent it returns, so a second call sees only activities
     * started after it; it is null when none was started.
     */
    private fun started(activity: FragmentActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun aVideoBeingMadeIsTippedThenPlaysAndIsSavedToTheGallery() {
        VideoRoutes.addVideo(userId, "保温杯")
        val first = myVideos()
        val list = videoList(first, 1)
        ScreenTestSupport.await { textView(first.window.decorView, "有1个视频正在生成中，请稍后刷新") != null }
        // pulled down once the video is made: the tips line goes
        val refresh = list.parent as View
        // The list's parent takes the drag: a touch down at y 10, then a move to y 200 50 ms
        // later, pulls it 190 px down.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10f, 200f, 0))
        ScreenTestSupport.await { textView(first.window.decorView, "请稍后刷新") == null }

        // my videos, from the entry on the main screen's AI video tab
        val main = ScreenTestSupport.main("AI视频")
        // single() fails the test if the tab is missing or present more than once.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<AiVideoFragment>().single().requireView()
        ScreenTestSupport.await { textView(tab, "AI视频") != null }
        textView(tab, "AI视频")!!.performClick()
        val again = Robolectric.buildActivity(MadeVideoListActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        item(videoList(again, 1), 0).performClick()
        val controller = Robolectric.buildActivity(
            MakeVideoPlayerActivity::class.java, shadowOf(again).nextStartedActivity
        ).setup()
        controller.get().findViewById<View>(R.id.rl_save).performClick()
        // The first tap on save shows the reason dialog, not the system request.
        dialog(controller.get(), PermissionExplainDialog::class.java)
        // turned while the reason shows: the restored dialog has no text or callback and closes
        val player = controller.recreate().get()
        ScreenTestSupport.await { player.supportFragmentManager.fragments.none { it is PermissionExplainDialog } }
        Thread.sleep(1100) // the guard against double taps counts real time
        player.findViewById<View>(R.id.rl_save).performClick()
        // The dialog's button closes it and runs its callback, which asks for the permission; the
        // shadow records that request.
        dialog(player, PermissionExplainDialog::class.java).requireView().findViewById<View>(R.id.tv_btn).performClick()
        val request = shadowOf(player).lastRequestedPermission
        // The same recorded request code and permissions are answered twice, first denied and then
        // granted.
        player.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        toast("您应该开启权限，才能保存视频")
        // The grant is also set on the application, so the permission reads as held beyond the
        // result array alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        player.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        toast("视频已保存到相册")
    }

    @Test
    fun aFailedVideoIsMadeAgainAndAChosenVideoIsDeletedAfterTheConfirm() {
        myVideos().findViewById<TitleBar>(R.id.title_bar).submitButtonText.performClick()
        toast("您没有要删除的视频，快去生成吧！")
        // A title of only spaces is the video that this test later finds with a retry button.
        VideoRoutes.addVideo(userId, "   ")
        VideoRoutes.addVideo(userId, "探店")
        myVideos()
        val activity = myVideos()
        val list = videoList(activity, 2)
        item(list, 1).findViewById<View>(R.id.tv_retry).performClick()
        toast("已重新生成")

        val manage = activity.findViewById<TitleBar>(R.id.title_bar).submitButtonText
        manage.performClick()
        val page = activity.fragments[1].requireView()
        // With nothing chosen yet, deleting gives a toast and no confirm dialog.
        page.findViewById<View>(R.id.cl_delete).performClick()
        toast("没有要删除的内容")
        item(list, 0).performClick()
        item(list, 1).performClick() // being made again: it cannot be chosen
        Thread.sleep(1100) // the guard against double taps counts real time
        page.findViewById<View>(R.id.cl_delete).performClick()
        // Nothing is deleted until the confirm dialog's OK is clicked.
        dialog(activity, CommonHintDialog::class.java).requireView().findViewById<View>(R.id.tv_ok_btn).performClick()
        toast("删除成功")
        // Waits until one row remains after the delete.
        videoList(activity, 1)
    }

    @Test
    fun theDeleteButtonCountsTheFailedVideosChosen() {
        VideoRoutes.addVideo(userId, "   ")
        VideoRoutes.addVideo(userId, " ")
        myVideos()
        val activity = myVideos()
        videoList(activity, 2)
        activity.findViewById<TitleBar>(R.id.title_bar).submitButtonText.performClick()
        // In manage mode the retry control chooses the row, so the label counts it instead of the
        // video being made again.
        item(videoList(activity, 2), 0).findViewById<View>(R.id.tv_retry).performClick()
        assertEquals("删除(1)", activity.fragments[1].requireView().findViewById<TextView>(R.id.tv_del).text.toString())
    }

    @Test
    fun theNewbiePlayersSendOthersToTheVipOfferAndMakeAMembersSecondVideo() {
        // A user who is not a member taps make-again and is sent to the subscribe screen.
        val newbie = player(NewbieVideoPlayerActivity::class.java)
        newbie.findViewById<View>(R.id.tv_second_make_video).performClick()
        assertEquals(ChatSubscribeActivity::class.java.name, started(newbie))
        back(newbie)
        // Back on that player shows the retain dialog, not a close.
        dialog(newbie, RetainDialog::class.java)

        val hot = player(NewbieHotVideoPlayerActivity::class.java)
        hot.findViewById<View>(R.id.tv_second_make_video).performClick()
        // The hot player finishes at once and starts nothing for a user who is not a member.
        assertTrue(hot.isFinishing)
        assertNull(started(hot))

        // After the payment, the user is fetched again, so both players see the membership on
        // their next tap.
        PayRoutes.completePayment(userId, 1, "月卡会员", "2099-01-01")
        ScreenTestSupport.fetchUser()
        for (member in listOf(player(NewbieVideoPlayerActivity::class.java), player(NewbieHotVideoPlayerActivity::class.java))) {
            member.findViewById<View>(R.id.tv_second_make_video).performClick()
            ScreenTestSupport.await { member.isFinishing }
            assertEquals(MadeVideoListActivity::class.java.name, started(member))
        }
    }

    /** A newbie player of a square video, past its 1.5 s "making" animation. */
    private fun <T : FragmentActivity> player(type: Class<T>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("key_video_url", "http://127.0.0.1/none.mp4")
        val player = Robolectric.buildActivity(type, intent).setup().get()
        // 1600 ms of idle time takes the main looper 100 ms past the 1500 ms animation, so the
        // make-again view is ready for a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return player
    }
}
