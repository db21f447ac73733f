/*
 * Gson fills width and height, each 0 when its key is missing. isSelected is local selection state
 * and is false after parsing.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * A picture ratio to choose from, as width and height.
 */
class RatioBean : BaseBean() {
    @SerializedName("width")
    var width: Int = 0
    @SerializedName("height")
    var height: Int = 0
    var isSelected: Boolean = false
}
