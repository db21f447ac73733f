/*
 * Carries one ad slot's settings, which Gson fills from the JSON keys named in the SerializedName
 * tags: image, link and button URLs, a countdown in seconds, a URL-parameter flag, and user
 * counts. The link key is matched exactly as linked_Url.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean
import java.io.Serializable

data class AdBypassBean(
    //广告位置
    @SerializedName("ad_position")
    var position: String,
    //图片
    @SerializedName("img_url")
    var imgUrl: String,
    //跳转
    @SerializedName("linked_Url")
    var linkedUrl: String,
    //倒计时
    @SerializedName("countdown_time")
    var countdownTimeSecond: Int,
    //url后面是否需要拼接参数
    @SerializedName("need_params")
    var needWrapParams: Boolean,
    //按钮跳转地址
    @SerializedName("btn_url")
    var btnUrl:String,

    //人数
    @SerializedName("user_nums")
    var userNum: Int,
    //随机人数 最小值
    @SerializedName("user_nums_add_min")
    var userNumAddMin: Int,
    //随机人数 最大值
    @SerializedName("user_nums_add_max")
    var userNumAddMax: Int
    ) : BaseBean(), Serializable {
}
