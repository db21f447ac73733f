/*
 * A countdown whose ticks do nothing; when it ends, it sends the splash on to its next screen.
 */
package com.garsafen.chat

import android.os.CountDownTimer

/**
 * The longest the splash waits for its ad; then it moves on.
 */
class SplashWaitTimer(private val activity: SplashActivity, millis: Long) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.navigateNext()
    }
}
