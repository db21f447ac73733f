/*
 * Every method has an empty default, so a listener overrides only the events it needs.
 */
package com.garsafen.chat.utils.fkervideo

/**
 * Playback of FKerVideoPlayerManager: started, progress while playing, and the end.
 */
interface FKerVideoProgressListener {
    fun start() {}

    fun onProgress(position: Int, duration: Int) {}

    fun complete() {}
}
