/*
 * Covers the settings rows, account deletion across a restart, cache clearing, voice choice, the
 * user info screen and the web and about pages. setUp resets shared state and seeds MMKV with
 * voice 0 and the agreement address, so the tests can check where each row leads. Row clicks
 * mostly go through clicked, which first advances the main looper clock 2 s. That keeps each click
 * apart from the last and lets the once-a-second limit on web pages pass. Started activities are
 * read from Robolectric's queue of the activity or of the application.
 */
package com.garsafen.chat

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.bean.ChatConfigBean
import com.garsafen.chat.bean.UserBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.DialogClearChatLayoutBinding
import com.garsafen.chat.databinding.DialogVoiceActorBinding
import com.garsafen.chat.ui.AboutActivity
import com.garsafen.chat.ui.BackDoorActivity
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.aivideo.AiVideoFragment
import com.garsafen.chat.ui.feedback.FeedBackActivity
import com.talratra.guang.pack.activity.LogoutTipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.SdkRoutes
import java.io.File
import java.time.Duration

/**
 * The settings rows, the user info screen and the web pages they open.
 */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        // Null config and user, so each test sees only what it sets; the user info tests depend on
        // this.
        GlobalConfig.getInstance.configBean = null
        GlobalConfig.getInstance.userBean = null
        // Starting from voice 0 means the voice test sees 1 only if the choice was stored.
        MMKVUtil.setInformation("key_voice_actor", 0)
        MMKVUtil.setInformation("key_mm_kv_user_agreement", "https://h5.partner.example/agreement/user.html")
    }

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /** The activity a click started; web pages may start only once a second. */
    private fun clicked(activity: SettingActivity, id: Int): Intent {
        // Two seconds is more than the one-second gap web pages need, so each click counts on its
        // own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(id).performClick()
        // Reads the start from this activity's queue; a click that starts nothing gives null.
        return shadowOf(activity).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> dialog(activity: SettingActivity, tag: String): B {
        // One idle runs the pending transaction that shows the dialog, so the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.supportFragmentManager.findFragmentByTag(tag) as AbstractFragmentDialog<*>).mDataBinding as B
    }

    @Test
    fun settingsRowsOpenTheirPages() {
        val activity = settings()
        assertEquals(UserInfoActivity::class.java.name, clicked(activity, R.id.setting_userinfo).component?.className)
        val agreement = clicked(activity, R.id.setting_agreement)
        assertEquals("https://h5.partner.example/agreement/user.html", agreement.getStringExtra(WebViewActivity.PARAM_URL))
        // A second web page within a second is not opened.
        activity.mDataBinding.settingPp.performClick()
        // The settingPp click above skipped clicked's 2 s advance, so it came within a second of
        // the agreement page and queued no start.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(FeedBackActivity::class.java.name, clicked(activity, R.id.setting_feedback).component?.className)
        assertEquals(AboutActivity::class.java.name, clicked(activity, R.id.setting_about).component?.className)
        // Four direct clicks on the hidden view start nothing. The fifth, made through clicked,
        // opens the back door page, which shows the package name.
        repeat(4) { activity.mDataBinding.backDoorView.performClick() }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val backDoor = clicked(activity, R.id.back_door_view)
        assertEquals(BackDoorActivity::class.java.name, backDoor.component?.className)
        val page = Robolectric.buildActivity(BackDoorActivity::class.java, backDoor).setup().get()
        assertEquals(activity.packageName, page.mDataBinding.tvPackValue.text.toString())
    }

    /** Waits until the app starts an activity of the type; the others it starts are passed over. */
    private fun awaitStarted(type: Class<*>) {
        var started = false
        ScreenTestSupport.await {
            // generateSequence drains the application's queue until it returns null, and any stops
            // at the first match, leaving later starts queued. started stays true once seen, since
            // a later pass may find the queue empty.
            started = started || generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .any { it.component?.className == type.name }
            started
        }
    }

    @Test
    fun deleteAccountIsRecordedByTheServerBeforeTheNoticeAndALaterStartStopsThere() {
        freshStart()
        val main = Robolectric.buildActivity(MainActivity::class.java, laterRun()).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<AiVideoFragment>().single().mDataBinding.ivSet.performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.mDataBinding.settingDelUser.performClick()
        awaitStarted(LogoutTipActivity::class.java)
        // The deletion is reported to SdkRoutes under the stored user id before the notice screen
        // starts.
        assertTrue(SdkRoutes.isCancelled(MMKVUtil.getInformation("key_mm_kv_user_id", "")))

        newProcess()
        (RuntimeEnvironment.getApplication() as ChatApplication).onCreate()
        // With the application's onCreate run again, building the splash repeats a cold start, and
        // the notice screen must start again with no click.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        awaitStarted(LogoutTipActivity::class.java)
    }

    @Test
    fun clearCacheAndVoiceActor() {
        val activity = settings()
        // A file in the cache dir and a stored chat history, both expected gone once the clear
        // dialog is confirmed.
        val cached = File(activity.cacheDir, "video.mp4").apply { writeText("x") }
        MMKVUtil.setInformation("key_cache_home_chat", "[{\"q\":\"你好\"}]")
        activity.mDataBinding.settingClearView.performClick()
        dialog<DialogClearChatLayoutBinding>(activity, "clearChatDialog").tvBtn.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "清除成功" }
        assertFalse(cached.exists())
        assertEquals("", MMKVUtil.getInformation("key_cache_home_chat", ""))

        activity.mDataBinding.settingVoiceActor.performClick()
        // Choosing the female voice updates the row's label and stores 1 under the voice key.
        dialog<DialogVoiceActorBinding>(activity, "voiceActorDialog").tvFemale.performClick()
        assertEquals("女声", activity.mDataBinding.tvVoiceActor.text.toString())
        assertEquals(1, MMKVUtil.getInformation("key_voice_actor", 0))
    }

    @Test
    fun userInfoShowsTheUserAndOpensBindPhone() {
        GlobalConfig.getInstance.userBean = UserBean().apply { userId = "10086"; mobile = "13700000000" }
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("10086", activity.mDataBinding.tvUserId.text.toString())
        // A long click on the id row copies the user id to the clipboard.
        activity.mDataBinding.userinfoId.performLongClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("10086", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        activity.mDataBinding.flBindPhone.performClick()
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun userInfoWithoutUserOrBindEntrance() {
        // No user is held here, so the screen shows the network toast, and the config hides the
        // bind phone entry.
        GlobalConfig.getInstance.configBean = ChatConfigBean().apply { showBindPhoneEntrance = false }
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.mDataBinding.flBindPhone.visibility)
    }

    @Test
    fun webPageLoadsItsAddressAndRefusesABlankOneAboutShowsTheVersion() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.PARAM_TITLE, "用户协议")
            .putExtra(WebViewActivity.PARAM_URL, "https://h5.partner.example/agreement/user.html")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("用户协议", page.mDataBinding.titleBar.title)
        assertEquals("https://h5.partner.example/agreement/user.html",
            shadowOf(page.mDataBinding.webView as WebView).lastLoadedUrl)

        // A URL of one space counts as blank: the page shows an error toast and finishes without
        // loading.
        val blank = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(intent).putExtra(WebViewActivity.PARAM_URL, " ")).setup().get()
        assertEquals("链接出错！", ShadowToast.getTextOfLatestToast())
        assertTrue(blank.isFinishing)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The about page shows the app name, then V and the version name.
        assertEquals("${about.getString(R.string.app_name)} V1.3.5", about.mDataBinding.tvVersionName.text.toString())
    }
}
