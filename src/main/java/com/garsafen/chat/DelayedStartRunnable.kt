/*
 * A Runnable for posting the splash's delayed steps. It does nothing once the splash is finishing,
 * and any kind other than 1 moves on to the next screen.
 */
package com.garsafen.chat

/**
 * The splash's delayed steps: kind 1 starts the SDK once the user has agreed, kind 2 moves on
 * after a hot-start ad failed too early.
 */
class DelayedStartRunnable(private val activity: SplashActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        when (kind) {
            1 -> SplashActivity.invokeLambda(activity)
            else -> activity.navigateNext()
        }
    }
}
