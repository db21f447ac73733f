/*
 * Gson fills data and tips from the answer's list and tips keys. page and isSuccess are not
 * parsed, so code sets them. PageInfoBean.updateWith reads isSuccess to step back after a failed
 * page.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One page of a list answer: the items, the tips line shown above the list, the page asked for
 * and whether the request succeeded.
 */
class PageBean<T> : BaseBean() {
    @SerializedName("list")
    var data: MutableList<T>? = null
    @SerializedName("tips")
    var tips: String? = null
    var page: Int = 1
    var isSuccess: Boolean = false
}
