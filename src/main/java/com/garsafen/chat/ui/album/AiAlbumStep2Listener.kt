/*
 * Moves the home step cycle on from the second animation to the third through playStep(2).
 */
package com.garsafen.chat.ui.album

import org.libpag.PAGView

/**
 * 首页第二步动画播完：高亮第三步并播放它的动画
 */
class AiAlbumStep2Listener(private val fragment: AiAlbumFragment) : PAGView.PAGViewListener {
    override fun onAnimationEnd(view: PAGView) {
        fragment.playStep(2)
    }
}
