/*
 * Gson fills one history entry from the JSON. isSelect is local list state that no JSON key sets,
 * and isSelected wraps it as a nullable Boolean.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One entry of the creation history. status 1 is finished; classify is image or video; num is
 * the number of pieces of a batch creation, 0 for a single one.
 */
class CreateHistoryBean : BaseBean() {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("title")
    var title: String? = null
    @SerializedName("question")
    var question: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("classify")
    var classify: String? = null
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("num")
    var num: Int = 0
    var isSelect: Boolean = false

    /**
     * isSelect under the name the history list's item click uses.
     */
    var isSelected: Boolean?
        get() = isSelect
        set(value) {
            // Null and false both clear the selection and only true sets it, so isSelected never
            // reads back null.
            isSelect = value == true
        }
}
