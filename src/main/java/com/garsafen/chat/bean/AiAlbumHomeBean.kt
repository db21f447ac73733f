/*
 * Holds the album home response: a step number, a done flag and the sample pictures, each picture
 * being an inner class instance.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The album home (album/home): the user's step in making an album and the sample pictures.
 */
class AiAlbumHomeBean : BaseBean() {
    @SerializedName("step")
    var step: Int = 0
    @SerializedName("has_done")
    var hasDone: Boolean = false
    /**
     * Stays null when the response has no img_urls.
     */
    @SerializedName("img_urls")
    var imgUrls: List<ImgUrlBean>? = null

    /**
     * One sample picture of the banner.
     */
    inner class ImgUrlBean(
        @SerializedName("img_url")
        var imgUrl: String,
        @SerializedName("title")
        var title: String
    ) : BaseBean()
}
