/*
 * Listens to one PAGView and, each time its animation loops, asks SubscribeVideoCategoryFragment
 * to post the next category; the end callback does nothing.
 */
package com.garsafen.chat.ui.subscribe

import org.libpag.PAGView

/**
 * 订阅页 PAG 示例播放完一遍后切到下一个分类
 */
class PrePlayPagViewListener(
    private val fragment: SubscribeVideoCategoryFragment,
    private val pagView: PAGView
) : PAGView.PAGViewListener {

    override fun onAnimationEnd(view: PAGView) {
    }

    /**
     * Only a view still playing (its page not paused) moves the carousel on.
     */
    override fun onAnimationRepeat(view: PAGView) {
        if (pagView.isPlaying) {
            fragment.postVideoCategory()
        }
    }
}
