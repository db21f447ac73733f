/*
 * Gson maps the coupon/check answer onto these fields. Being Serializable, it can go into a
 * Bundle. As a BaseObservable, it tells bindings of a change only when code calls its notify
 * methods, because no setter here does.
 */
package com.garsafen.chat.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The subscribe coupon of coupon/check. status 1 can be taken, 2 can be used at payment. Prices
 * are in yuan. Observable, as the coupon dialog's binding registers it.
 */
class CouponBean : BaseObservable(), Serializable {
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("discount")
    var discount: Int = 0
    // 剩余有效秒数
    @SerializedName("expire")
    var expire: Int = 0
    // 可用的会员类型
    @SerializedName("valid_vip_type_list")
    var validVipTypeList: List<Int>? = null
    /**
     * Both prices are Ints, so a fractional price in the JSON would fail the parse.
     */
    @SerializedName("original_price")
    var originalPrice: Int = 0
    @SerializedName("current_price")
    var currentPrice: Int = 0
}
