/*
 * Applies each ValueAnimator frame to one of two views. The public constructors fix the type tag,
 * so the casts in onAnimationUpdate match the stored target, and both branches need the animator
 * to emit Float values.
 */
package unnamed

import android.animation.ValueAnimator
import com.garsafen.chat.view.MakeVideoSubtitlesSwitchView
import com.garsafen.speech.voicewaveview.VoiceWaveView

class AnimationUpdateListener private constructor(private val type: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    constructor(vg: MakeVideoSubtitlesSwitchView) : this(0, vg)
    constructor(vg: VoiceWaveView) : this(1, vg)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.type) {
            0 -> {
                val vg = target as MakeVideoSubtitlesSwitchView
                vg.tvSlideBlock.translationX = animation.animatedValue as Float
            }

            else -> {
                val vg = target as VoiceWaveView
                // The wave view stores the value and is invalidated so it redraws with it.
                vg.animatedValue = animation.animatedValue as Float
                vg.invalidate()
            }
        }
    }
}
