/*
 * Holds one painting style: id, name and cover from the response, plus a Boolean selected flag
 * that starts false.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * A painting style to choose from (MJ styles, or the SD styles of one category).
 */
class AiPaintStyleBean : BaseBean() {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("cover_url")
    var coverUrl: String? = null
    var selected: Boolean = false
}
