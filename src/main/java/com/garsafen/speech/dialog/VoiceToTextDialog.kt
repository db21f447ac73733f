/*
 * Ties the press-to-talk panel to the shared VoiceToText recognizer and to the wave view. initView
 * prepares the recognizer, observes isInit and installs a touch listener on the root.
 * handleVoiceTouch turns touch actions into start, cancel and dismiss while keeping isInit in
 * step. The recognizer's volume callback calls showWave, which animates the wave to each new
 * level.
 */
package com.garsafen.speech.dialog

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.dialog.FragmentDialogAnimType
import com.garsafen.speech.R
import com.garsafen.speech.VoiceToText
import com.garsafen.speech.databinding.DialogVoiceToTextBinding
import unnamed.AnimationUpdateListener
import unnamed.DispatchingObserver
import unnamed.EditTextTouchListener

/**
 * 按住说话
 * The speech input panel. While a finger holds the panel the recognizer listens and the wave
 * follows the voice level; lifting the finger ends the listening and closes the panel, and the
 * text heard arrives in speechContentAssistLiveData. Sliding the finger up out of the panel drops
 * what was said.
 */
class VoiceToTextDialog : AbstractFragmentDialog<DialogVoiceToTextBinding>(true, true) {

    /**
     * The process-wide instance, so the listening state and the result outlive the panel.
     */
    val recognizer: VoiceToText = VoiceToText.getInstance

    /**
     * true while the panel is held; false ends the listening (DispatchingObserver).
     */
    val isInit = MutableLiveData<Boolean>()

    private var waveAnimator: ValueAnimator? = null

    override fun getLayoutId(): Int = R.layout.dialog_voice_to_text

    override fun isUseDataBinding(): Boolean = true

    override fun getAnimType(): FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN

    override fun initView() {
        // init creates the recognizer only on the first call, so reopening the panel reuses it.
        recognizer.init(requireContext())
        isInit.observe(this, DispatchingObserver(this))
        mDataBinding.root.isClickable = true
        mDataBinding.root.setOnTouchListener(EditTextTouchListener(this, mDataBinding))
    }

    /**
     * Moves the wave to the voice level (0 to 1).
     */
    fun showWave(level: Float) {
        // Returns quietly once the binding is gone.
        val wave = mDataBinding?.vwInit ?: return
        // The previous animation is cancelled so only one animator writes animatedValue, and each
        // new level starts from wherever the last one stopped.
        waveAnimator?.cancel()
        // Each change is eased over 100 ms from the current value. For example, level 0.5 arriving
        // after 0.2 animates from 0.2 to 0.5.
        waveAnimator = ValueAnimator.ofFloat(wave.animatedValue, level).apply {
            duration = 100
            addUpdateListener(AnimationUpdateListener(wave))
            start()
        }
    }

    override fun onDestroyView() {
        waveAnimator?.cancel()
        // Closing the panel while it is held drops what was said.
        if (isInit.value == true) {
            recognizer.cancel()
        }
        super.onDestroyView()
    }

    companion object {

        fun show(activity: FragmentActivity?): VoiceToTextDialog? {
            // Returns null when there is no live activity to host the fragment, and callers must
            // handle that.
            if (activity == null || activity.isFinishing) return null
            val dialog = VoiceToTextDialog()
            dialog.show(activity.supportFragmentManager, "voiceToTextDialog")
            return dialog
        }

        /**
         * Down starts listening, up ends it, and a move above the panel's top (or a cancelled
         * gesture) drops what was said.
         */
        fun handleVoiceTouch(
            dialog: VoiceToTextDialog,
            binding: DialogVoiceToTextBinding,
            v: View,
            event: MotionEvent
        ) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // isInit becomes true only when listening really started. After a refused
                    // start, VoiceToText has already shown a toast, and the later move and up
                    // events do nothing.
                    if (dialog.recognizer.start { dialog.showWave(it) }) {
                        dialog.isInit.value = true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // event.y is relative to the panel, so a negative y means the finger is above
                    // its top edge. The isInit check makes the cancel happen only once per
                    // gesture.
                    if (event.y < 0 && dialog.isInit.value == true) {
                        dialog.recognizer.cancel()
                        binding.vwInit.stop()
                        dialog.isInit.value = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (dialog.isInit.value == true) {
                        // false is written before dismissing, so onDestroyView sees false and does
                        // not cancel a session that should still deliver its text.
                        dialog.isInit.value = false
                        dialog.disMissDialog()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (dialog.isInit.value == true) {
                        // A gesture taken over by a parent or by the system drops the session, the
                        // same way as sliding out of the panel.
                        dialog.recognizer.cancel()
                        dialog.isInit.value = false
                    }
                }
            }
        }
    }
}
