/*
 * Shared setup for the screen tests. setUp starts the server and resets static state, and await
 * pumps the main looper while other threads answer. The other helpers bring the app to a given
 * point: the global config loaded, the user fetched, or the main screen on a named tab. main loads
 * the config before it builds the activity, and closePromotionThenAwaitTheCoupon expects a main
 * screen built that way.
 */
package com.garsafen.chat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.dialog.AdBypassDialog
import com.garsafen.chat.dialog.CouponGetDialog
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.firstInstallAndGuideCompleteLiveData
import com.garsafen.chat.manager.hasClickChatRetain
import com.garsafen.chat.manager.hasClickMakeVideoRetain
import com.garsafen.chat.manager.hasClickNewbieVideoRetain
import com.garsafen.chat.manager.hasClickUnlockVideoRetain
import com.garsafen.chat.manager.isFirstInstall
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.ui.guide.NewbieGuideView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer
import java.time.Duration

/**
 * What the screen tests share: the stand-in server, a network with internet (the app checks
 * it before it asks the server), the app's static flags as a new process has them, a wait
 * that keeps the main looper running, and the main screen.
 */
object ScreenTestSupport {

    fun setUp() {
        StandInServer.start()
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(ConnectivityManager::class.java)
        // A capability set holding INTERNET, attached to the active network, so the app's
        // connectivity check passes.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // Static flags outlive a test: no click, guide, coupon offer or retain dialog of the last
        // test is this one's.
        checkAntiShake(0)
        // The checkAntiShake(0) call above makes 0 the latest id, so the last test's last click is
        // not taken as a repeat. These flags likewise go back to the values a new process starts
        // with.
        CouponGetDialog.getCouponDialogShowed = false
        NewbieGuideView.newbieShowing = false
        NewbieGuideView.newbieGuide1Showed = false
        NewbieGuideView.newbieGuide4Showed = false
        RetainDialog.isDialogShowing = false
        hasClickChatRetain = false
        hasClickMakeVideoRetain = false
        hasClickNewbieVideoRetain = false
        hasClickUnlockVideoRetain = false
        isFirstInstall = false
        // A new LiveData, rather than a new value, so observers left by earlier tests' screens are
        // not attached to it.
        firstInstallAndGuideCompleteLiveData = MutableLiveData(false)
    }

    /**
     * A user past the first-run guides of the make-video screens and players (GuideJobsTest walks
     * through them).
     */
    fun pastTheGuides() {
        // commit, unlike apply, writes before returning, so a screen built next already reads
        // these guides as shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit()
            .putInt("showCreateVideo2", 1).putInt("showCreateVideo5", 1).putInt("hotVideoPlayer", 1).commit()
        MMKVUtil.setInformation("key_newbie_four_showed", true)
    }

    /**
     * Runs the main looper until done holds (the server answers on other threads), at most 10 s.
     */
    fun await(done: () -> Boolean) {
        // The loop checks done before each idle and idles once more after it ends, so work the
        // main thread queued with the last answer still runs before the assertion. A reply
        // arriving after 120 ms is seen in about twelve rounds.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Fails the test if done still does not hold after 10 s of real time.
        assertTrue("not done in time", done())
    }

    /** The main screen's bottom tab with this title. */
    fun tab(main: MainActivity, title: String): ViewGroup =
        main.mDataBinding.tabLayout.children.map { it as ViewGroup }
            .single { ((it.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text == title }

    /** The start's global config, as the app holds it once it has come. */
    fun loadConfig() {
        var configured = false
        // observeForever needs no lifecycle, and the first emission, whatever its value, ends the
        // wait.
        HomeModel().getGlobalConfig().observeForever { configured = true }
        await { configured }
    }

    /** The user as the server knows it now, as the app holds it once user/info has answered. */
    fun fetchUser() {
        var fetched = false
        // The callback counts as done whatever the result.
        UserInfoManage.getUserInfo { fetched = true }
        await { fetched }
    }

    /** The main screen on the bottom tab with this title, after the start's config (it names the tabs). */
    fun main(tab: String): MainActivity {
        // The config names the tabs; without it tab would find no match and single would throw.
        loadConfig()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tab(main, tab).performClick()
        return main
    }

    /** Closes the main screen's cold-boot promotion after its 3 s; the coupon offer then comes (every 30 s). */
    fun closePromotionThenAwaitTheCoupon(main: MainActivity) {
        // Moves the main looper's clock by 3 s so the promotion dialog is ready to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        (main.supportFragmentManager.findFragmentByTag("bypass") as AdBypassDialog).mDataBinding!!.ivClose.performClick()
        await {
            // Each pass advances the clock 1 s, so the 30 s coupon timer is reached in about 30
            // passes, well within await's 10 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.supportFragmentManager.findFragmentByTag("couponGetDialog") != null
        }
    }
}
