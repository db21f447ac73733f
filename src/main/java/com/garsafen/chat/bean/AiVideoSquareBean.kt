/*
 * Serves only as the holder of VideoSquareBean, the item type of the square list; the outer class
 * adds no fields.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The video square (video/square/list).
 */
class AiVideoSquareBean : BaseBean() {

    /**
     * One video of the square; like is its number of likes.
     */
    class VideoSquareBean : BaseBean() {
        @SerializedName("id")
        var id: Int = 0
        @SerializedName("video_url")
        var videoUrl: String? = null
        @SerializedName("like")
        var like: Int = 0
    }
}
