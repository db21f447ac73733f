/*
 * Application start-up. onCreate sets up, in order: the shared application reference, MMKV
 * storage, the SDK's pre-init, the ad config and, if the user has agreed, speech; then the scene
 * SDK; and last, a tracker that watches activities start and stop. MMKV is initialised before any
 * stored value is read here, including the agreement flag.
 */
package com.garsafen.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.sdk.XMSdkHelper
import com.garsafen.speech.IFlyHolder
import com.tencent.mmkv.MMKV

/**
 * The app: holds the application for the base module, starts MMKV and the SDK's pre-init (before
 * the user agrees to the terms), and shows the splash again when the app comes back to the front.
 */
class ChatApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextHolder.application = this
        MMKV.initialize(this)
        XMSdkHelper.preInit(this)
        // The splash ad of a cold start is asked for before ad/config answers, with the last config.
        AdIdManager.loadAdIdConfig()
        // Once the user has agreed, speech and the SDK start with the app (the splash only waits
        // for the SDK's login).
        if (MMKVUtil.getInformation("key_mm_kv_agree_deal", false)) IFlyHolder().init(this)
        XMSdkHelper.initSceneSdk(this)
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    /**
     * Counts the started activities; when the first one starts again after the app was in the
     * background, the splash comes back (hot start).
     */
    private class ForegroundTracker : ActivityLifecycleCallbacks {
        /**
         * Number of activities between onStart and onStop; 0 means none is visible.
         */
        private var started = 0
        private var wasInBackground = false

        override fun onActivityStarted(activity: Activity) {
            // The post-increment compares the old count, so only the step from 0 to 1 after a real
            // background stop starts the hot splash, and never while the splash itself is
            // starting. Example: A stops (1 to 0, background), then A starts again (0 to 1), and
            // the splash appears.
            if (started++ == 0 && wasInBackground && activity !is SplashActivity) {
                SplashActivity.hotStart(activity)
            }
            // Any start clears the flag, so a second activity starting afterwards does not trigger
            // the splash again.
            wasInBackground = false
        }

        override fun onActivityStopped(activity: Activity) {
            // A stop caused by a configuration change, such as rotation, is not treated as going
            // to the background, because the activity restarts right away.
            if (--started == 0 && !activity.isChangingConfigurations) {
                wasInBackground = true
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
