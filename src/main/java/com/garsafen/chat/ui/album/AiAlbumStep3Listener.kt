/*
 * Closes the cycle: after the third animation, playStep(0) starts the first again, so the three
 * keep looping while the fragment is added.
 */
package com.garsafen.chat.ui.album

import org.libpag.PAGView

/**
 * 首页第三步动画播完：回到第一步，三个动画循环播放
 */
class AiAlbumStep3Listener(private val fragment: AiAlbumFragment) : PAGView.PAGViewListener {
    override fun onAnimationEnd(view: PAGView) {
        fragment.playStep(0)
    }
}
