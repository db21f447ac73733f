/*
 * Offers a dialog that slides in from the bottom with a choice between a male and a female voice,
 * and reports the pick as an int through mCallBack. show stores the callback before attaching the
 * dialog. In initView each choice button invokes the callback with VOICE_ACTOR_MALE or
 * VOICE_ACTOR_FEMALE and then dismisses, while cancel dismisses without calling it.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.dialog.FragmentDialogAnimType
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogVoiceActorBinding

class VoiceActorDialog : AbstractFragmentDialog<DialogVoiceActorBinding>() {

    private val layoutId: Int = R.layout.dialog_voice_actor
    private var backgroundDim = true
    /**
     * Animation type and dimming live in fields so the overridden setters can change what the base
     * class reads; they default to a bottom entrance over a dimmed background.
     */
    private var animType = FragmentDialogAnimType.BOTTOM_IN

    var mCallBack: ((voiceActor: Int) -> Unit) = {}

    override fun getAnimType(): FragmentDialogAnimType {
        return animType
    }

    override fun setAnimType(animType: FragmentDialogAnimType) {
        this.animType = animType
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isBackgroundDim(): Boolean {
        return backgroundDim
    }

    override fun setBackgroundDim(backgroundDim: Boolean) {
        this.backgroundDim = backgroundDim
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initView() {
        getMDataBinding()?.run {
            tvCancel.setOnClickListener { dismiss() }
            tvMale.setOnClickListener {
                mCallBack.invoke(VOICE_ACTOR_MALE)
                dismiss()
            }
            tvFemale.setOnClickListener {
                mCallBack.invoke(VOICE_ACTOR_FEMALE)
                dismiss()
            }
        }
    }

    companion object {

        /**
         * These are the values passed to mCallBack: 0 for tvMale and 1 for tvFemale.
         */
        const val VOICE_ACTOR_MALE = 0
        const val VOICE_ACTOR_FEMALE = 1

        fun show(activity: FragmentActivity?, callBack: (voiceActor: Int) -> Unit) {
            activity?.run {
                if (!isFinishing) {
                    VoiceActorDialog().apply {
                        this.mCallBack = callBack
                        show(this@run.supportFragmentManager, "voiceActorDialog")
                    }
                }
            }
        }
    }
}
