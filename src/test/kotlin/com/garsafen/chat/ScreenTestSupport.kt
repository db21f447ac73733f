package com.garsafen.chat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/**
 * What the screen tests share: the stand-in server, a network with internet (the app checks
 * it before it asks the server), and a wait that keeps the main looper running.
 */
object ScreenTestSupport {

    fun setUp() {
        StandInServer.start()
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Runs the main looper until done holds (the server answers on other threads), at most 10 s.
     */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("not done in time", done())
    }

    /** The main screen's bottom tab with this title. */
    fun tab(main: MainActivity, title: String): ViewGroup =
        main.mDataBinding.tabLayout.children.map { it as ViewGroup }
            .single { ((it.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text == title }
}
