/*
 * Describes one album read from JSON id, name and cover_url, with an optional img_urls list.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean
import java.io.Serializable
import java.util.ArrayList

data class AiAlbumBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("cover_url")
    var imageUrl: String
) : BaseBean(), Serializable {
    @SerializedName("img_urls")
    var imageUrls: ArrayList<String>? = null

    /**
     * These are not tagged, so they start at 0 and false.
     */
    var num = 0
    var isSelected = false
}
