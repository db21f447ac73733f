/*
 * Holds process-wide voice choices. Callers set the config bean and the current digital human's
 * voice and gender before asking for a speaker, because the getters read whatever is stored at
 * that moment.
 */
package com.garsafen.speech.manager

import com.garsafen.base.utils.MMKVUtil
import com.garsafen.speech.bean.SpeaksBean

/**
 * 发音人管理
 * Which voice reads an answer: a digital human speaks with its own voice (or the default one of
 * its gender), the AI assistant with the voice chosen in the settings (key_voice_actor: 0 male,
 * 1 female). The default voices come from the app config.
 */
object SpeakerManager {

    /**
     * The voice of the digital human being chatted with; empty falls back to its gender.
     */
    var figurePeopleSpeak: String? = null

    /**
     * The gender of the digital human being chatted with: 2 is female, any other value male.
     */
    var gender: Int = 0

    private var speaksBean: SpeaksBean? = null

    fun setSpeaksBean(bean: SpeaksBean?) {
        speaksBean = bean
    }

    /**
     * Null or empty config values fall back to the built-in names, so both getters always return a
     * non-empty voice.
     */
    private fun maleSpeaker(): String = speaksBean?.male.takeUnless { it.isNullOrEmpty() } ?: DEFAULT_MALE

    private fun femaleSpeaker(): String = speaksBean?.female.takeUnless { it.isNullOrEmpty() } ?: DEFAULT_FEMALE

    /**
     * 助手发音人
     */
    fun assistSpeaker(): String =
        if (MMKVUtil.getInformation("key_voice_actor", 0) == 0) maleSpeaker() else femaleSpeaker()

    /**
     * 数字人发音人
     */
    fun figureSpeaker(): String {
        val voice = figurePeopleSpeak
        // An explicit voice wins over gender. For example, an empty voice with gender 2 gives the
        // female default.
        if (!voice.isNullOrEmpty()) return voice
        return if (gender == 2) femaleSpeaker() else maleSpeaker()
    }

    private const val DEFAULT_MALE = "xiaofeng"
    private const val DEFAULT_FEMALE = "xiaoyan"
}
