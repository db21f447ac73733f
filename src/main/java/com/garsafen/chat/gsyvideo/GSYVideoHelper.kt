/*
 * initPlayer writes the render type into GSYVideoType's static setting, which every player in the
 * process shares.
 */
package com.garsafen.chat.gsyvideo

import com.shuyu.gsyvideoplayer.utils.GSYVideoType

/**
 * The app-wide player setup, made once at start: videos are drawn on a texture view.
 */
object GSYVideoHelper {

    private const val RENDER_TEXTURE = 1

    @JvmStatic
    fun initPlayer() {
        GSYVideoType.setRenderType(RENDER_TEXTURE)
    }
}
