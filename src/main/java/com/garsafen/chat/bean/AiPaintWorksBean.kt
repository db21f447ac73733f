package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One page of the user's painting works.
 */
class AiPaintWorksBean : BaseBean() {
    @SerializedName("works_list")
    var worksList: MutableList<AiWorkBean>? = null
}
