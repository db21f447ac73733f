package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * A VIP coupon: it takes discount off the price of the options whose type is in
 * validVipTypeList.
 */
data class CouponBean(
    @SerializedName("status")
    var status: Int = 0,
    //优惠金额
    @SerializedName("discount")
    var discount: Int = 0,
    @SerializedName("original_price")
    var originalPrice: Int = 0,
    @SerializedName("current_price")
    var currentPrice: Int = 0,
    @SerializedName("valid_vip_type_list")
    var validVipTypeList: List<Int>? = null
) : BaseBean()
