/*
 * Holds the album making status as two lists, both null when absent: the tasks still being made
 * and the URLs of finished pictures.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The album making status: the tasks still making and the pictures already made.
 */
class AiAlbumMyWorksMakeStatus : BaseBean() {
    @SerializedName("tasks")
    var tasks: List<AiAlbumWorksMakingBean>? = null
    @SerializedName("album_urls")
    var albumUrls: List<String>? = null
}
