/*
 * Both lists are mutable and stay null when the response lacks them.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * What the words-to-image page offers: its styles and picture ratios.
 */
class AiPaintTemplateBean : BaseBean() {
    @SerializedName("styles")
    var styles: MutableList<AiPaintStyleBean>? = null
    @SerializedName("ratios")
    var ratios: MutableList<RatioBean>? = null
}
