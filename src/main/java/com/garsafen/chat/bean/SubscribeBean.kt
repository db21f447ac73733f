package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The subscription page's data: the price tags, the video categories shown above them, the
 * purchase broadcasts and the page texts.
 */
data class SubscribeBean(
    @SerializedName("price_tags")
    var priceTags: MutableList<PriceTagsBean>? = null,
    //视频分类
    @SerializedName("make_video_category_list")
    var makeVideoCategoryList: List<SubscribeVideoCategory>? = null,
    //开通播报
    @SerializedName("broadcasts")
    var broadcasts: List<Broadcast>? = null,
    @SerializedName("tips")
    var tips: String? = null,
    //倒计时
    @SerializedName("count_down")
    var countDown: Long = 0,
    @SerializedName("pay_user")
    var payUser: String? = null,
    @SerializedName("test_user")
    var testUser: String? = null,
    //挽留弹窗title
    @SerializedName("detainment_alert_header")
    var detainmentAlertHeader: String? = null
) : BaseBean() {

    /**
     * One category of sample videos: type 1 a video, 2 a picture, 3 a PAG animation, at url.
     */
    data class SubscribeVideoCategory(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("position")
        var position: Int = 0
    ) : BaseBean() {
        /**
         * Whether the category tab is the current one; outside equals and copy.
         */
        var selected: Boolean = false
    }

    /**
     * One line of the purchase broadcast that scrolls over the page.
     */
    data class Broadcast(
        @SerializedName("content")
        var content: String? = null
    ) : BaseBean()
}
