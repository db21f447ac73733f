/*
 * Chains the three step animations on the album home page: each listener's onAnimationEnd calls
 * playStep with the next index, and the third goes back to 0. playStep also moves the highlight in
 * the step list and stops once the fragment is detached or has no binding.
 */
package com.garsafen.chat.ui.album

import org.libpag.PAGView

/**
 * 首页第一步动画播完：高亮第二步并播放它的动画
 */
class AiAlbumStep1Listener(private val fragment: AiAlbumFragment) : PAGView.PAGViewListener {
    override fun onAnimationEnd(view: PAGView) {
        fragment.playStep(1)
    }
}

/**
 * 高亮第 index 步并播放它的动画；页面已不在时不再播放
 */
internal fun AiAlbumFragment.playStep(index: Int) {
    if (!isAdded) return
    val binding = getMDataBinding() ?: return
    binding.llAutoStep.selectedPosition = index
    binding.llAutoStep.updateSelection()
    when (index) {
        0 -> binding.pagViewStep1.play()
        1 -> binding.pagViewStep2.play()
        else -> binding.pagViewStep3.play()
    }
}
