/*
 * Gson fills title and url by their serialized names, and each stays null when its key is missing.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One course: its title and the address it plays at.
 */
class CourseBean : BaseBean() {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("url")
    var url: String? = null
}
