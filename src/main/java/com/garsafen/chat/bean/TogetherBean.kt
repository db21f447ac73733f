/*
 * Gson fills both result lists, and either is null when its key is missing. creationsList is
 * mutable, while assistantsList is read-only.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * A search result: the creations and the assistants found.
 */
class TogetherBean : BaseBean() {
    @SerializedName("creations_list")
    var creationsList: MutableList<CategoryBean>? = null
    @SerializedName("assistants_list")
    var assistantsList: List<CategoryBean>? = null
}
