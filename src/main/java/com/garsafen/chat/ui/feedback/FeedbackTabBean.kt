/*
 * A Gson bean whose three server fields are read by their JSON names. Gson skips the transient
 * isSelected, so it is false on every parsed tab.
 */
package com.garsafen.chat.ui.feedback

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One question type of the feedback screen. A type about an order (isShowOrder) asks for the order
 * number, with description as the hint of that field.
 */
class FeedbackTabBean : BaseBean() {
    @SerializedName("category")
    var category: String? = null
    @SerializedName("description")
    var description: String? = null
    /**
     * When the picked type has this set, the order field is shown and order_no is sent.
     */
    @SerializedName("is_show_order")
    var isShowOrder: Boolean = false

    /** The tab the user picked; not sent by the server. */
    @Transient
    var isSelected: Boolean = false
}
