package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The album templates to choose from: the categories, the styles, and how many templates the
 * user still has (0: no limit).
 */
class AiAlbumTemplateBean : BaseBean() {
    @SerializedName("album_residues")
    var albumResidues: Int = 0
    @SerializedName("cats")
    var cats: List<String> = emptyList()
    @SerializedName("style_list")
    var styleList: List<StyleBean> = emptyList()

    /**
     * One template style; selected is 1 when chosen, else 0.
     */
    class StyleBean : BaseBean() {
        var selected: Int = 0
    }
}
