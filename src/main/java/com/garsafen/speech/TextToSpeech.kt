/*
 * Keeps one lazily created SpeechSynthesizer in a process-wide singleton, together with one
 * pending end callback. speak creates the engine if needed, stops the current text, sets the voice
 * and cloud parameters, stores onEnd and starts synthesis. The listener passes progress on and
 * calls finish when reading completes. stop and every failure path also go through finish, which
 * runs the stored callback and clears it.
 */
package com.garsafen.speech

import android.content.Context
import android.os.Bundle
import com.garsafen.base.utils.ToastUtils
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import unnamed.MultiListener

/**
 * 文字转语音
 * Reads chat answers aloud through the iFlytek synthesizer, one text at a time: a new text stops
 * the one being read.
 */
class TextToSpeech private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so all callers share one instance and one engine.
         */
        val getInstance: TextToSpeech by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TextToSpeech()
        }
    }

    private var mTts: SpeechSynthesizer? = null

    // 当前朗读的结束回调
    private var onEnd: (() -> Unit)? = null

    fun init(context: Context) {
        if (mTts == null) {
            // The application context is used because the engine is kept for the life of the
            // process and should not hold an Activity.
            mTts = SpeechSynthesizer.createSynthesizer(context.applicationContext, MultiListener(4))
        }
    }

    /**
     * Reads text with the speaker voiceName. onProgress gets the percent read so far; onEnd runs
     * once, when the text was read to its end, failed, or was stopped.
     */
    fun speak(
        context: Context,
        text: String?,
        voiceName: String,
        onProgress: (Int) -> Unit,
        onEnd: () -> Unit
    ) {
        init(context)
        // Stopping first runs the previous text's onEnd, so a screen showing a reading state for
        // that text sees it end before the new text starts.
        stop()
        // If the engine could not be created, the new onEnd runs at once and nothing is stored.
        val tts = mTts ?: return onEnd()
        tts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        tts.setParameter(SpeechConstant.VOICE_NAME, voiceName)
        // Speed, pitch and volume are set to 50 for every text, whatever the voice.
        tts.setParameter(SpeechConstant.SPEED, "50")
        tts.setParameter(SpeechConstant.PITCH, "50")
        tts.setParameter(SpeechConstant.VOLUME, "50")
        this.onEnd = onEnd
        // A null text is sent as an empty string; the call is not skipped.
        val code = tts.startSpeaking(text ?: "", object : SynthesizerListener {
            override fun onSpeakBegin() {
                onProgress(0)
            }

            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
            }

            override fun onSpeakPaused() {
            }

            override fun onSpeakResumed() {
            }

            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                onProgress(percent)
            }

            override fun onCompleted(error: SpeechError?) {
                if (error != null) {
                    ToastUtils.showShort(error.errorDescription ?: "播放失败")
                }
                finish()
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }
        })
        // A nonzero start code is shown to the user and ends the text through finish, the same
        // ending as onCompleted.
        if (code != ErrorCode.SUCCESS) {
            ToastUtils.showShort("语音合成失败,错误码：$code")
            finish()
        }
    }

    /**
     * Stops reading; the text being read ends as if it was finished.
     */
    fun stop() {
        mTts?.stopSpeaking()
        finish()
    }

    /**
     * Returns false when no engine has been created yet.
     */
    fun isSpeaking(): Boolean = mTts?.isSpeaking ?: false

    private fun finish() {
        // The callback is cleared before it runs, so a second finish does not run it again. This
        // covers stop followed by onCompleted, and a callback that itself calls stop.
        val end = onEnd
        onEnd = null
        end?.invoke()
    }
}
