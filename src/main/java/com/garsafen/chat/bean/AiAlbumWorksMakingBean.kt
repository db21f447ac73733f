package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One row of the album making status: a making task (mWorksType 0) or the finished album
 * pictures (mWorksType 1, albumUrls).
 */
class AiAlbumWorksMakingBean : BaseBean() {
    @SerializedName("album_urls")
    var albumUrls: List<String>? = null
    var mWorksType: Int = 0
}
