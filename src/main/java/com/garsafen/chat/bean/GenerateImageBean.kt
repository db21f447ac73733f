/*
 * Gson fills one progress state from the JSON. Each field is null, 0 or false when its key is
 * missing, so a state without flow_end reads as not finished and one without progress reads as 0.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One state of a painting being made: progress up to 100, the thumbnail so far, and at the end
 * the picture. No picture with flowEnd set is a failure, told by code and errorMsg.
 */
class GenerateImageBean : BaseBean() {
    /**
     * Taken as the server sends it; nothing here clamps it to 0..100.
     */
    @SerializedName("progress")
    var progress: Int = 0
    @SerializedName("flow_end")
    var flowEnd: Boolean = false
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("error_msg")
    var errorMsg: String? = null
    @SerializedName("image_id")
    var imageId: String? = null
    @SerializedName("img_url")
    var imgUrl: String? = null
    @SerializedName("image_hd_url")
    var imageHdUrl: String? = null
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null
}
