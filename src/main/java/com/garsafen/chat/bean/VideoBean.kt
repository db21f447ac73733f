/*
 * Gson fills one video. The url, cover and category strings start empty instead of null. Gson can
 * still set them to null when the JSON holds null, despite their non-null Kotlin types.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One made video. status 1 is still making, 2 refused. articleId is the article it was made
 * from, 0 when none.
 */
class VideoBean : BaseBean() {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("description")
    var description: String? = null
    @SerializedName("video_url")
    var videoUrl: String = ""
    @SerializedName("cover_url")
    var coverUrl: String = ""
    @SerializedName("article_id")
    var articleId: Int = 0
    @SerializedName("category")
    var category: String = ""
    /**
     * Local list state, not parsed, and false after parsing.
     */
    var selected: Boolean = false
}
