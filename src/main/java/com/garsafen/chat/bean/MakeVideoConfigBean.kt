/*
 * Gson fills the make-video settings: the audio, style and ratio lists, the ranges for picture
 * count and interval, and a hint text. The option lists are MutableList, so they can be changed in
 * place after parsing. StyleBean and RatioBean each carry an isSelected flag that no JSON key
 * sets.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The make-video settings of video/config.
 */
class MakeVideoConfigBean : BaseBean() {
    // 配音
    @SerializedName("dub_list")
    var dubList: MutableList<AudioBean>? = null
    // 配乐
    @SerializedName("bgm_list")
    var bgmList: MutableList<AudioBean>? = null
    // 图片风格
    @SerializedName("style_list")
    var styleList: MutableList<StyleBean>? = null
    // 图片比例
    @SerializedName("ratio_list")
    var ratioList: MutableList<RatioBean>? = null
    // 制作视频的滚动播报
    @SerializedName("broadcast_list")
    var broadcastList: List<String>? = null
    // 选择图片的数量范围
    @SerializedName("select_pic_min")
    var selectPicMin: Int = 0
    /**
     * With selectPicMin, this bounds the picture count; both are 0 when their keys are missing.
     */
    @SerializedName("select_pic_max")
    var selectPicMax: Int = 0
    // 产品视频数量范围
    @SerializedName("interval_time_min")
    var intervalTimeMin: Int = 0
    /**
     * Upper end of the range that starts at intervalTimeMin; also 0 when missing.
     */
    @SerializedName("interval_time_max")
    var intervalTimeMax: Int = 0
    @SerializedName("scene_switch_suggest_desc")
    var sceneSwitchSuggestDesc: String? = null

    /**
     * A picture style; value is what the make-video request sends.
     */
    class StyleBean : BaseBean() {
        @SerializedName("value")
        var value: String? = null
        /**
         * Not parsed, so every style starts unselected.
         */
        var isSelected: Boolean = false
    }
}
