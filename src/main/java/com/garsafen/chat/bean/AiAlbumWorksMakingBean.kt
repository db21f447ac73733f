/*
 * One album making row as read from the response, plus mWorksType, which has no SerializedName and
 * holds the row kind.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One row of the album making status: a making task (mWorksType 0) or the finished album
 * pictures (mWorksType 1, albumUrls).
 */
class AiAlbumWorksMakingBean : BaseBean() {
    @SerializedName("id")
    var id: Int = 0
    // 模板名
    @SerializedName("name")
    var name: String? = null
    @SerializedName("cover_url")
    var coverUrl: String? = null
    // 制作进度 0-100
    @SerializedName("progress")
    var progress: Int = 0
    @SerializedName("album_urls")
    var albumUrls: List<String>? = null
    var mWorksType: Int = 0
}
