/*
 * Gson fills imageUrl from image_url. It is null in the empty bean that stands for a failed
 * upload.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The upload server's answer for one file; an empty bean stands for a failed upload.
 */
class UploadFileResultBean : BaseBean() {
    @SerializedName("image_url")
    var imageUrl: String? = null
}
