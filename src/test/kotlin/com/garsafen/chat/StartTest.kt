/*
 * Drives the app's start through Robolectric, from SplashActivity onward. Each step builds an
 * activity, waits on the main looper with ScreenTestSupport.await, and reads the intent the
 * activity started from its shadow to build the next screen. freshStart and newProcess reset the
 * routes, the MMKV flags and the SDK and app singletons that would otherwise carry over between
 * tests. laterRun and firstRun return the intent a start ends in, so other tests can begin from
 * the main screen. StartRun walks the same path and prints what each screen shows.
 */
package com.garsafen.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.view.tablayout.CommonTabLayout
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.UserAgreementDialog
import com.garsafen.chat.sdk.AdHotStartSplashManager
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.sdk.XMSdkHelper
import com.garsafen.chat.ui.guide.GuideActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.talratra.guang.LoginController
import com.talratra.guang.PhoneLoginPresenter
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.deviceActivate.DeviceActivateManagement
import com.talratra.guang.deviceActivate.operation.AppOperationController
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.AppRoutes
import standin.SdkRoutes
import java.time.Duration

/**
 * The start: splash, agreement, SDK login, splash ad, then the guide, the subscribe page or the
 * main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Every test begins as a first install in a new process, with the guide-skip-subscribe switch
     * off.
     */
    @Before
    fun setUp() = freshStart()

    @Test
    fun firstRunGoesThroughTheAgreementToTheGuide() {
        // setup() takes the splash through create, start and resume; the agreement dialog appears
        // later, so the next line polls for it by tag.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ScreenTestSupport.await { dialog(splash, "userAgreementDialog") != null }
        agree(splash)
        // next only peeks, so the same intent can be read again for the class name and to build
        // the guide.
        ScreenTestSupport.await { next(splash) != null }

        assertEquals(GuideActivity::class.java.name, next(splash)!!.component!!.className)
        // Accepting stores this flag in MMKV; laterRun writes it directly to skip the dialog.
        assertTrue(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
        // The guide is built from the intent the splash started, so whatever extras it carries
        // reach the guide.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, next(splash)).setup().get()
        // texts returns only views that are shown and on screen, so the button label must actually
        // be visible.
        assertTrue(texts(guide.window.decorView).contains("下一步"))
    }

    @Test
    fun declineClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ScreenTestSupport.await { dialog(splash, "userAgreementDialog") != null }
        (dialog(splash, "userAgreementDialog") as UserAgreementDialog).getMDataBinding()!!.tvBtnNo.performClick()
        // Robolectric's main looper runs nothing until its clock is moved, so the delayed work
        // after declining needs these two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(splash.isFinishing)
        assertFalse(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
        // No screen follows a decline.
        assertEquals(null, next(splash))
    }

    @Test
    fun laterRunOfNonMemberGoesToSubscribeWhenTheConfigSaysSo() {
        // Set before laterRun so the config fetched during that start carries it; freshStart turns
        // it off again for the next test.
        AppRoutes.setGuideSkipSubscribe(true)
        assertEquals(ChatSubscribeActivity::class.java.name, laterRun().component!!.className)
    }

    @Test
    fun laterRunGoesToTheMainScreenWithTheConfiguredTabs() {
        // An earlier run's material report named the painting tab.
        MMKVUtil.setInformation("key_mm_kv_tab", "draw")
        // Built from laterRun's intent, after the config has arrived, because the tabs come from
        // that config.
        val main = Robolectric.buildActivity(MainActivity::class.java, laterRun()).setup().get()
        // The tab layout is looked up inside fl_tab.
        val tabs = main.findViewById<View>(R.id.fl_tab).findViewById<CommonTabLayout>(R.id.tab_layout)

        // texts keeps layout order, so this checks both the six titles and their order.
        assertEquals(listOf("AI视频", "爆款作品", "创作", "AI绘画", "数字人", "写真"), texts(tabs))
        // Index 3 is the fourth title, "AI绘画", which is chosen by the "draw" value stored under
        // key_mm_kv_tab (0 AI视频, 1 爆款作品, 2 创作, 3 AI绘画).
        assertEquals(3, tabs.currentTab)
    }

    @Test
    fun noNetworkOffersRetry() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The real capabilities are kept so the retry below can succeed.
        val withInternet = manager.getNetworkCapabilities(manager.activeNetwork)
        // Empty capabilities carry no internet capability, so the splash's check fails at start.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The hint is expected as soon as setup returns, without waiting.
        val hint = dialog(splash, "commonHintDialog")!!
        assertTrue(texts(hint.requireView()).containsAll(listOf("暂无网络可用，请检查网络连接！", "退出", "重试")))

        // Internet is restored before the retry tap, so the second check passes and the start goes
        // on to the agreement dialog.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, withInternet)
        hint.requireView().findViewById<View>(R.id.tv_ok_btn).performClick()
        ScreenTestSupport.await { dialog(splash, "userAgreementDialog") != null }
    }

    @Test
    fun returnToTheFrontShowsTheSplashAdAndWithoutFillGoesBack() {
        // Registers an ad source with SdkRoutes before the start; the test then waits for
        // AdIdManager.splashSwitch to turn on.
        SdkRoutes.addAdSource("1", "CSJ", "950000001", 2)
        val main = Robolectric.buildActivity(MainActivity::class.java, laterRun()).setup()
        ScreenTestSupport.await { AdIdManager.splashSwitch }
        // Going to the background and back is what triggers the hot-start splash.
        main.pause().stop().start()
        // nextStartedActivity consumes the intent, unlike next.
        val hotStart = shadowOf(main.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, hotStart.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, hotStart).setup().get()
        // The ad fails at once; the splash goes back 2 s later, before its 5 s wait is up.
        ScreenTestSupport.await { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); splash.isFinishing }
    }

    @Test
    fun aConfigurationChangeIsNoReturnToTheFront() {
        SdkRoutes.addAdSource("1", "CSJ", "950000001", 2)
        val main = Robolectric.buildActivity(MainActivity::class.java, laterRun()).setup()
        ScreenTestSupport.await { AdIdManager.splashSwitch }
        // Consumes every intent started so far, so that only one started by recreate would still
        // be seen.
        while (shadowOf(main.get()).nextStartedActivity != null) continue
        // Recreating goes through stop and start as well, yet it must not count as coming back to
        // the front.
        main.recreate()
        assertEquals(null, shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun aLaterColdStartAsksForTheSplashAdOfTheKeptConfig() {
        // The first start, with no ad source registered, still turns the splash switch on and
        // leaves the config in storage.
        laterRun()
        ScreenTestSupport.await { AdIdManager.splashSwitch }
        // A new process: what the app kept stays, nothing else.
        newProcess()
        SdkRoutes.addAdSource("1", "CSJ", "950000001", 2)
        // Requests already tracked are counted first, so the second start must add exactly one
        // ad_splash_request event.
        val asked = TrackUtil.events.count { it.second.optString("label") == "ad_splash_request" }
        // The ad fails at once and the splash goes on.
        laterRun()
        assertEquals(asked + 1, TrackUtil.events.count { it.second.optString("label") == "ad_splash_request" })
    }
}

/** A start after the agreement: the application starts the SDK, the splash waits for its login. */
internal fun laterRun(): Intent {
    // With the agreement already stored, the splash goes straight to the SDK login and shows no
    // dialog.
    MMKVUtil.setInformation("key_mm_kv_agree_deal", true)
    (RuntimeEnvironment.getApplication() as ChatApplication).onCreate()
    val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
    ScreenTestSupport.await { next(controller.get()) != null }
    // The config is asked for beside the login; the next screen reads it once it is there.
    ScreenTestSupport.await { GlobalConfig.getInstance.configBean != null }
    // The splash is taken down to destroy before its intent is read; nextStartedActivity then
    // consumes it, so each call hands its caller a fresh intent.
    controller.pause().stop().destroy()
    return shadowOf(controller.get()).nextStartedActivity
}

/** A first start: the agreement is accepted on the splash, and the guide's last page opens the main screen. */
internal fun firstRun(): Intent {
    // firstRun resets everything itself, so callers need no setup of their own.
    freshStart()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    ScreenTestSupport.await { dialog(splash, "userAgreementDialog") != null }
    agree(splash)
    // Both are awaited because the guide reads the config as soon as it is built.
    ScreenTestSupport.await { next(splash) != null && GlobalConfig.getInstance.configBean != null }
    val guide = Robolectric.buildActivity(GuideActivity::class.java, next(splash)).setup().get()
    // Jumping to the last page means the next tap leaves the guide instead of turning a page.
    guide.mDataBinding.viewPager.currentItem = guide.pageCount - 1
    // The button takes one tap a second.
    Thread.sleep(1100)
    guide.mDataBinding.tvBtnNext.performClick()
    // The intent the guide started on its last tap, normally the main screen.
    return shadowOf(guide).nextStartedActivity
}

/**
 * Starts the app from its splash with the stand-in server and prints what each screen shows as it
 * moves on: `mvn -B -o test -Dtest=StartRun`.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {

    @Test
    fun run() {
        freshStart()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ScreenTestSupport.await { dialog(splash, "userAgreementDialog") != null }
        show(splash)
        println("agree")
        agree(splash)
        ScreenTestSupport.await { next(splash) != null }
        var screen: Activity = splash
        // Stops at MainActivity, or when a screen starts nothing.
        while (screen !is MainActivity && next(screen) != null) {
            // The next screen's class is loaded by name from the started intent and built with
            // that intent.
            screen = Robolectric.buildActivity(Class.forName(next(screen)!!.component!!.className)
                .asSubclass(Activity::class.java), next(screen)).setup().get()
            show(screen)
            if (screen is GuideActivity) {
                // One tap per page, so the last tap finishes the guide.
                repeat(screen.pageCount) {
                    // The button takes one tap a second.
                    Thread.sleep(1000)
                    screen.findViewById<View>(R.id.tv_btn_next).performClick()
                    // Moves the looper a second so the posted page change runs.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    // Nothing draws here, so the pager's scroll is ended by hand.
                    screen.findViewById<View>(R.id.view_pager).computeScroll()
                    // After the last tap the guide is finishing, so it is not printed again.
                    if (!screen.isFinishing) show(screen)
                }
                ScreenTestSupport.await { screen.isFinishing }
            }
        }
    }

    private fun show(screen: Activity) {
        ScreenTestSupport.await { true }
        // Prints the class, title and visible texts, then each dialog fragment's texts.
        println("screen: ${screen.javaClass.simpleName} \"${screen.title}\" " + texts(screen.window.decorView))
        (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .forEach { println("dialog: " + texts(it.requireView())) }
    }
}

internal fun freshStart() {
    // ScreenTestSupport is set up before the routes are reset and the singletons cleared.
    ScreenTestSupport.setUp()
    SdkRoutes.reset()
    AppRoutes.setGuideSkipSubscribe(false)
    newProcess()
}

/** The SDK's and the app's singletons outlive a test; a start in a new process has none of them. */
internal fun newProcess() {
    // The androidx startup provider runs the app's manifest-declared initializers, as a process
    // start would.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    // Cleared one by one so the next start initialises the SDK, login and device activation again.
    YGSdk.sdkInit = false
    DeviceActivateManagement.instance = null
    AppOperationController.instance = null
    PhoneLoginPresenter.instance = null
    LoginController.getInstance().userInfo = null
    LoginController.getInstance().requesting = false
    LoginController.getInstance().prefs = null
    XMSdkHelper.loginSuccess = false
    XMSdkHelper.hkCallBack = false
    AdIdManager.splashSwitch = false
    // Set back to true, its value at a cold start.
    AdHotStartSplashManager.firstEntrance = true
    // With these null, awaits on configBean pass only after a new fetch.
    GlobalConfig.getInstance.configBean = null
    GlobalConfig.getInstance.userBean = null
}

/**
 * Null when no fragment has that tag; the cast is to a nullable DialogFragment.
 */
private fun dialog(activity: FragmentActivity, tag: String) =
    activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

private fun next(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

/** Agrees to the terms; the SDK starts a second later. */
private fun agree(splash: FragmentActivity) {
    (dialog(splash, "userAgreementDialog") as UserAgreementDialog).getMDataBinding()!!.tvBtn.performClick()
    // One second of looper time, enough for the delayed SDK start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The texts of the shown text views under view, in layout order. */
private fun texts(view: View): List<String> = when {
    // A view that is not shown hides its whole subtree, so the recursion stops here.
    !view.isShown -> emptyList()
    // Children are visited in index order, which gives layout order for the strings.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // Blank texts are dropped, and so is a text view that getGlobalVisibleRect reports as fully
    // clipped.
    view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString())
    else -> emptyList()
}
