/*
 * Returns, each time it is called, an offset computed from the switch's measured width minus the
 * slide block's width.
 */
package com.garsafen.chat.view

import unnamed.DimensionUtils

internal class MakeVideoSubtitlesSwitchViewSlideDistance(private val owner: MakeVideoSubtitlesSwitchView) :
    Function0<Int> {
    override fun invoke() =
        DimensionUtils.computeOffset(2, 2, owner.ckSubtitlesSwitch.measuredWidth) - owner.tvSlideBlock.measuredWidth
}
