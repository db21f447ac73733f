/*
 * Describes one album tab's title, description and selected-icon resource id; canClick starts
 * true.
 */
package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

data class AiAlbumTabBean(
    var title: String,
    var description: String,
    var tabIconSelectResId: Int = 0
) : BaseBean() {
    var canClick: Boolean = true
}
