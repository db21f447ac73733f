package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One option of the AI painting points centre: price yuan for its points, with a bubble text.
 */
data class IntegralBuyOptionBean(
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("bubble")
    var bubble: String? = null
) : BaseBean() {
    var isSelected: Boolean = false
}
