/*
 * Counting down from Long.MAX_VALUE makes the timer run in effect without end until cancelled;
 * ticks during a pause send nothing because isPlaying is false.
 */
package com.garsafen.chat.utils.fkervideo

import android.os.CountDownTimer

/**
 * Reports the playing position of a manager's video twice a second, for as long as it plays.
 */
class InitCountDownTime(private val manager: FKerVideoPlayerManager) :
    CountDownTimer(Long.MAX_VALUE, INTERVAL) {

    override fun onTick(millisUntilFinished: Long) {
        val videoView = manager.videoView
        if (videoView.isPlaying) {
            manager.progressListener?.onProgress(videoView.currentPosition, videoView.duration)
        }
    }

    override fun onFinish() {}

    companion object {
        private const val INTERVAL = 500L
    }
}
