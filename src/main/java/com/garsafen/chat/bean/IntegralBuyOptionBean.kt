/*
 * Gson fills one offer from the JSON. isSelected is local selection state with no serialized name.
 * No setter notifies, so a binding sees a change only when code calls notifyChange or
 * notifyPropertyChanged.
 */
package com.garsafen.chat.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One integral offer of the integral center: its price in yuan, the points it buys, and the bubble
 * text over it.
 * Observable, as the offer item's binding registers it.
 */
class IntegralBuyOptionBean : BaseObservable(), Serializable {
    @SerializedName("price")
    var price: Int = 0
    @SerializedName("bubble")
    var bubble: String? = null
    // 购买的积分数
    @SerializedName("score")
    var score: Int = 0
    @SerializedName("description")
    var description: String? = null
    @SerializedName("product_id")
    var productId: String? = null
    var isSelected: Boolean = false
}
