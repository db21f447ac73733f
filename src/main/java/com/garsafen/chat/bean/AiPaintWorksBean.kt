/*
 * Holds one page of works under two nullable keys, works_list and records. isFinish is a nullable
 * Boolean, so a missing flag reads as null, not false.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One page of the user's painting works; isFinish is set on the last page.
 */
class AiPaintWorksBean : BaseBean() {
    @SerializedName("works_list")
    var worksList: MutableList<AiWorkBean>? = null
    @SerializedName("records")
    var records: MutableList<AiWorkBean>? = null
    @SerializedName("is_finish")
    var isFinish: Boolean? = null
}
