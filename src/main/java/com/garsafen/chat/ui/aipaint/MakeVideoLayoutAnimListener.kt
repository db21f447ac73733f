/*
 * When the make-video panel's animation ends, the pager gets bottom padding equal to the panel
 * height from getMakeVideoHeight.
 */
package com.garsafen.chat.ui.aipaint

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 生成视频面板展开后，给列表留出面板的高度，最后的作品不被面板挡住
 */
class MakeVideoLayoutAnimListener(private val activity: AiPaintMyWorksActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.mDataBinding.viewPager.setPadding(0, 0, 0, activity.getMakeVideoHeight())
    }
}
