/*
 * Gson fills a group of example questions from the config JSON by the serialized names. Each
 * ItemBean carries its question and an optional answer. Its title and icon have no serialized
 * name, so they stay null until code copies the group's values into them.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One group of chat examples of the app config.
 */
class ChatExamplesBean : BaseBean() {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("icon")
    var icon: String? = null
    /**
     * Null when the JSON has no items key, so check it before iterating.
     */
    @SerializedName("items")
    var items: List<ItemBean>? = null

    /**
     * One example question, with a preset answer or none. title and icon are the group's, set
     * when the examples are shown.
     */
    data class ItemBean(
        @SerializedName("question")
        var question: String? = null,
        @SerializedName("answer")
        var answer: String? = null,
        var title: String? = null,
        var icon: String? = null
    ) : BaseBean()
}
