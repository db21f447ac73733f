/*
 * Gson fills one offer; isSelected, descriptionWrap and mIndex are local state. mIndex counts the
 * seconds gone, and the two getters work out the time left as countDown minus mIndex. The bean
 * does not notify on changes, so code must refresh the binding as time passes.
 */
package com.garsafen.chat.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One membership offer of pay/config/v2. Prices are in yuan. Observable, as the offer item's
 * binding registers it.
 */
class PriceTagsBean : BaseObservable(), Serializable {
    // 会员类型
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("title")
    var title: String? = null
    @SerializedName("price")
    var price: Int = 0
    @SerializedName("original_price")
    var originalPrice: Int = 0
    @SerializedName("description")
    var description: String? = null
    // 角标文字
    @SerializedName("header_image")
    var headerImage: String? = null
    @SerializedName("product_id")
    var productId: String? = null
    // 支付宝续费商品
    @SerializedName("product_id_ali")
    var productIdAli: String? = null
    // 使用优惠券时的商品
    @SerializedName("discount_id")
    var discountId: String? = null
    // 限时折扣时长（秒）
    @SerializedName("count_down")
    var countDown: Int = 0

    var isSelected: Boolean = false
    /**
     * Not parsed, and null until code fills it.
     */
    var descriptionWrap: String? = null

    /**
     * Seconds of the limited-time discount already gone.
     */
    @JvmField
    var mIndex: Int = 0

    fun setMIndex(index: Int) {
        mIndex = index
    }

    /**
     * Seconds of the discount left, never below 0.
     */
    val getContDownInt: Int
        get() = (countDown - mIndex).coerceAtLeast(0)

    /**
     * The discount time left as HH:MM:SS, or "" once it has run out.
     */
    val getContDownStr: String
        get() {
            // Example: countDown 100 and mIndex 30 leave 70. mIndex 120 would give -20, which is
            // clamped to 0 and so returns "".
            val left = getContDownInt
            if (left <= 0) return ""
            // Example: 3725 seconds gives 3725/3600 = 1 hour, 3725/60 = 62 and 62 % 60 = 2
            // minutes, and 3725 % 60 = 5 seconds, so 01:02:05. Hours do not wrap, so 100 hours or
            // more prints more than two digits.
            return String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
        }
}
