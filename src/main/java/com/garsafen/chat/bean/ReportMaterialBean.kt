/*
 * Gson fills tab from the JSON. It is null when the key is missing, which matches none of the
 * listed tabs.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The answer of common/tab/loc: the tab the reported material opens (chat, creator, album, draw,
 * digit_human).
 */
class ReportMaterialBean : BaseBean() {
    @SerializedName("tab")
    var tab: String? = null
}
