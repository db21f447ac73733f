/*
 * Holds the album template response: the remaining count, the category names, and styles that each
 * name one of those categories in cat.
 */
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
    /**
     * cats and styleList start as empty lists rather than null.
     */
    @SerializedName("cats")
    var cats: List<String> = emptyList()
    @SerializedName("style_list")
    var styleList: List<StyleBean> = emptyList()

    /**
     * One template style; selected is 1 when chosen, else 0.
     */
    class StyleBean : BaseBean() {
        @SerializedName("id")
        var id: Int = 0
        @SerializedName("name")
        var name: String? = null
        // 所属分类，cats 之一
        @SerializedName("cat")
        var cat: String? = null
        @SerializedName("cover_url")
        var coverUrl: String? = null
        // 模板的示例图
        @SerializedName("img_urls")
        var imaUrls: List<String>? = null
        var selected: Int = 0
    }
}
