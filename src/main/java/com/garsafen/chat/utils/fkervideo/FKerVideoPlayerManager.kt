/*
 * Wraps one VideoView. The constructor installs the prepared, completion and error listeners.
 * Every stop path (a new path, completion, error and stop) cancels and clears the timer held in
 * the public countDownTimer field. paused records only a pause made while playing, so resume
 * restarts just that case; release stops playback and drops the listener.
 */
package com.garsafen.chat.utils.fkervideo

import android.os.CountDownTimer
import android.widget.VideoView
import unnamed.VideoPreparedListener

/**
 * Plays a video or an audio sample in a VideoView and reports start, progress and the end to one
 * listener. Pausing keeps the position, so resume goes on from there.
 */
class FKerVideoPlayerManager(val videoView: VideoView) {

    var progressListener: FKerVideoProgressListener? = null
    var countDownTimer: CountDownTimer? = null
    private var paused = false

    init {
        videoView.setOnPreparedListener(VideoPreparedListener(this))
        videoView.setOnCompletionListener {
            stopProgress()
            progressListener?.complete()
        }
        videoView.setOnErrorListener { _, _, _ ->
            stopProgress()
            progressListener?.complete()
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call the completion listener; complete is reported here instead.
            true
        }
    }

    fun registerProgressListener(listener: FKerVideoProgressListener) {
        progressListener = listener
    }

    fun setVideoPath(path: String) {
        stopProgress()
        videoView.setVideoPath(path)
    }

    fun start() {
        paused = false
        videoView.start()
    }

    /**
     * Plays path from its start.
     */
    fun start(path: String) {
        setVideoPath(path)
        start()
    }

    fun pause() {
        if (videoView.isPlaying) {
            paused = true
            videoView.pause()
        }
    }

    fun resume() {
        if (paused) {
            paused = false
            videoView.start()
        }
    }

    fun stop() {
        paused = false
        stopProgress()
        videoView.stopPlayback()
    }

    fun release() {
        stop()
        progressListener = null
    }

    private fun stopProgress() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
