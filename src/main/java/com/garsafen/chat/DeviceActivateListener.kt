/*
 * Callback object that moves the splash on to its ad; it is skipped if the splash is already
 * finishing.
 */
package com.garsafen.chat

/**
 * Runs when device activation has reported its attribution: the splash goes on to its ad.
 */
class DeviceActivateListener(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) {
            activity.showSplashAd()
        }
    }
}
