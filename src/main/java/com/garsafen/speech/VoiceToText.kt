/*
 * Wraps one lazily created SpeechRecognizer that init configures once for cloud Mandarin
 * plain-text dictation. start clears the text gathered so far, stores the volume callback and
 * begins listening. The recognizer listener forwards volume levels, appends every result piece to
 * mResult, and on the last piece writes the joined text to speechContentAssistLiveData. init must
 * run before start; without it, start refuses.
 */
package com.garsafen.speech

import android.content.Context
import android.os.Bundle
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import unnamed.MultiCallback

/**
 * 语音转文字
 * Speech input through the iFlytek recognizer. start() listens, stop() ends the listening, and
 * the recognized text is published in speechContentAssistLiveData.
 */
class VoiceToText private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so every screen shares one recognizer and one
         * result buffer.
         */
        val getInstance: VoiceToText by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceToText()
        }
    }

    private var mIat: SpeechRecognizer? = null

    // 听写结果，按片段拼接
    private val mResult = StringBuilder()

    /**
     * Gets the voice level while listening, from 0 to 1.
     */
    private var volumeListener: ((Float) -> Unit)? = null

    /**
     * Creates the recognizer once; MultiCallback reports whether it could be set up.
     */
    fun init(context: Context) {
        if (mIat != null) return
        // The application context keeps the process-wide recognizer from holding an Activity. The
        // parameters set here are reused by every later start.
        mIat = SpeechRecognizer.createRecognizer(context.applicationContext, MultiCallback(this))
        mIat?.apply {
            setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
            // 返回纯文本
            setParameter(SpeechConstant.RESULT_TYPE, "plain")
            setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            setParameter(SpeechConstant.ACCENT, "mandarin")
            // 前端点：静音超时时间; 后端点：静音检测时间
            setParameter(SpeechConstant.VAD_BOS, "4000")
            setParameter(SpeechConstant.VAD_EOS, "1000")
            setParameter(SpeechConstant.ASR_PTT, "1")
        }
    }

    /**
     * Starts listening. Returns false when the recognizer is missing or refused to start; the
     * user is told why.
     */
    fun start(volumeListener: (Float) -> Unit): Boolean {
        val recognizer = mIat
        if (recognizer == null) {
            ToastUtils.showShort("语音功能初始化失败")
            return false
        }
        // Clearing before each session keeps text from an earlier session out of the next
        // published result.
        mResult.clear()
        // The newest callback replaces the old one and stays set after the session ends, so the
        // final 0 from onEndOfSpeech still reaches it.
        this.volumeListener = volumeListener
        // A nonzero code leaves listening off. The caller gets false and should not mark itself as
        // listening.
        val code = recognizer.startListening(mRecognizerListener)
        if (code != ErrorCode.SUCCESS) {
            ToastUtils.showShort("听写失败,错误码：$code")
            return false
        }
        return true
    }

    /**
     * Ends the listening; what was heard arrives in speechContentAssistLiveData.
     */
    fun stop() {
        mIat?.stopListening()
    }

    /**
     * Ends the listening and drops what was heard.
     */
    fun cancel() {
        mIat?.cancel()
    }

    /**
     * Returns false when the recognizer was never created.
     */
    fun isListening(): Boolean = mIat?.isListening ?: false

    private val mRecognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            // The raw volume is divided by 30, so 30 maps to 1 and 15 to 0.5; raw values above 30
            // give levels above 1.
            volumeListener?.invoke(volume / 30f)
        }

        override fun onBeginOfSpeech() {
            logD("VoiceToText onBeginOfSpeech")
        }

        override fun onEndOfSpeech() {
            // Sends level 0 so the wave falls flat once the recognizer reports that speech has
            // ended.
            volumeListener?.invoke(0f)
        }

        override fun onResult(results: RecognizerResult?, isLast: Boolean) {
            mResult.append(results?.resultString ?: "")
            // Pieces are joined until the last one; then the whole text is published once.
            if (isLast) {
                // LiveData.setValue must be called on the main thread. If every piece was null or
                // empty, an empty string is published.
                speechContentAssistLiveData.value = mResult.toString()
            }
        }

        override fun onError(error: SpeechError?) {
            // An error only shows a toast. mResult keeps what was gathered, and nothing is
            // published for that session.
            ToastUtils.showShort(error?.errorDescription ?: "语音识别失败")
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }
}
