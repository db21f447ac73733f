/*
 * Holds one painting work: its response fields, plus a selected flag that MakeVideoMyWorksAdapter
 * reads and filters on.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One painting work: of the user (复合图 "couple" or 单图 "single") or of the works square, with
 * the video made from it. progress reaches 100 when the picture is made.
 */
class AiWorkBean : BaseBean() {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("image_id")
    var imageId: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("prompt")
    var prompt: String? = null
    @SerializedName("style_id")
    var styleId: Int = 0
    /**
     * width and height start at 1 rather than 0, so a work missing them reads as 1:1 instead of
     * 0:0.
     */
    @SerializedName("width")
    var width: Int = 1
    @SerializedName("height")
    var height: Int = 1
    @SerializedName("img_url")
    var imgUrl: String? = null
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null
    @SerializedName("progress")
    var progress: Int = 0
    @SerializedName("video_path")
    var videoPath: String? = null
    var selected: Boolean = false
}
