package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One painting work of the user, with the video made from it.
 */
class AiWorkBean : BaseBean() {
    @SerializedName("video_path")
    var videoPath: String? = null
    var selected: Boolean = false
}
