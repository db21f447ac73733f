/*
 * Adds to GSYVideoView one switch that shows or removes its back and fullscreen buttons together.
 */
package com.garsafen.chat.gsyvideo

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Description: 预览视频播放器
 * The video player of the preview screens, whose control buttons can be hidden.
 */
class PreViewGSYVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GSYVideoView(context, attrs) {

    fun setShowControlButton(show: Boolean) {
        // GONE, not INVISIBLE, so the hidden buttons also give up their layout space.
        val visibility = if (show) VISIBLE else GONE
        backButton.visibility = visibility
        fullscreenButton.visibility = visibility
    }
}
