/*
 * Gson builds the subscribe screen from pay/config/v2: the offers, tips, a countdown, scrolling
 * news, two user strings, the detainment title and the samples. The nested classes are parsed the
 * same way. SubscribeVideoCategory.selected is not in the JSON and starts false.
 */
package com.garsafen.chat.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean
import java.io.Serializable

/**
 * The subscribe screen's data, as pay/config/v2 answers it.
 */
class SubscribeBean : BaseBean() {
    /**
     * MutableList, so the offers can be changed in place after parsing.
     */
    @SerializedName("price_tags")
    var priceTags: MutableList<PriceTagsBean>? = null
    @SerializedName("tips")
    var tips: String? = null
    /**
     * One screen-wide count_down, parsed apart from each offer's own countDown in PriceTagsBean.
     */
    @SerializedName("count_down")
    var countDown: Int = 0
    // 开通会员的滚动播报
    @SerializedName("broadcasts")
    var broadcasts: List<Broadcast>? = null
    /**
     * payUser and testUser are kept as the strings sent; nothing here turns them into flags.
     */
    @SerializedName("pay_user")
    var payUser: String? = null
    @SerializedName("test_user")
    var testUser: String? = null
    // 挽留弹框标题
    @SerializedName("detainment_alert_header")
    var detainmentAlertHeader: String? = null
    @SerializedName("make_video_category_list")
    var makeVideoCategoryList: MutableList<SubscribeVideoCategory>? = null

    /**
     * One sample of the subscribe screen: type 1 video, 2 image, 3 PAG animation at url.
     * Observable, as the category item's binding registers it.
     */
    class SubscribeVideoCategory : BaseObservable(), Serializable {
        @SerializedName("type")
        var type: Int = 0
        @SerializedName("title")
        var title: String? = null
        @SerializedName("url")
        var url: String? = null
        /**
         * Parsed as sent, and 0 when missing.
         */
        @SerializedName("position")
        var position: Int = 0
        var selected: Boolean = false
    }

    /**
     * One line of the scrolling news of new members.
     */
    class Broadcast : BaseBean() {
        @SerializedName("content")
        var content: String? = null
    }
}
