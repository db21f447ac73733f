package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * A video resolution the user can make a video in.
 */
data class SizesBean(
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("height")
    var height: Int = 0
) : BaseBean()
