/*
 * Gson fills male and female from the JSON keys of the same names. Either may be null, and
 * SpeakerManager then falls back to its built-in voice.
 */
package com.garsafen.speech.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The default speakers of the app config ("voices"), handed to SpeakerManager: the voice names
 * of a male and a female reader.
 */
class SpeaksBean : BaseBean() {
    @SerializedName("male")
    var male: String? = null
    @SerializedName("female")
    var female: String? = null
}
