/*
 * Holds a rank read from JSON, plus one image URL, a list of image URLs, and minimum and maximum
 * upload counts; missing keys leave them 0 or null.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

data class AiAlbumProgressBean(
    @SerializedName("rank")
    var rank: Int
) : BaseBean() {
    @SerializedName("img_url")
    var imgUrl: String? = null
    @SerializedName("min_upload")
    var minUpload: Int = 0
    @SerializedName("max_upload")
    var maxUpload: Int = 0
    @SerializedName("img_urls")
    var imgUrls: List<String>? = null
}
