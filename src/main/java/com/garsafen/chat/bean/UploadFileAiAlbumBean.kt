/*
 * Gson fills one upload result. code defaults to 0, so a result whose JSON lacks code reads as
 * success.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The result of one album photo upload or check: id is the AiAlbumImageBean's, code 0 success and
 * 1 failure, msg the reason.
 */
class UploadFileAiAlbumBean : BaseBean() {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("msg")
    var msg: String? = null
    @SerializedName("image_url")
    var imageUrl: String? = null
}
