/*
 * Holds the points balance and the offers list, which is mutable and null when the response lacks
 * it.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The integral center's data: the points balance and the points offers.
 */
class AiPaintIntegralBean : BaseBean() {
    @SerializedName("account_integral")
    var accountIntegral: Int = 0
    @SerializedName("options")
    var options: MutableList<IntegralBuyOptionBean>? = null
}
