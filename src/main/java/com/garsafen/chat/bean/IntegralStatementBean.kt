/*
 * Gson fills a statement line. expend has no serialized name, so it starts false and only code
 * marks a line as spending.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One line of the integral statement; expend is set when it is listed under spending.
 */
class IntegralStatementBean : BaseBean() {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("score")
    var score: Int = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("create_time")
    var createTime: String? = null
    var expend: Boolean = false
}
