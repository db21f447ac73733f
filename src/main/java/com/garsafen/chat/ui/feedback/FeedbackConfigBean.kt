/*
 * A Gson bean; when categories is null or empty, FeedBackActivity fetches the config again.
 */
package com.garsafen.chat.ui.feedback

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The feedback settings of feedback/config, kept in MMKV: the question types the feedback screen
 * offers as tabs.
 */
class FeedbackConfigBean : BaseBean() {
    @SerializedName("categories")
    var categories: MutableList<FeedbackTabBean>? = null
}
