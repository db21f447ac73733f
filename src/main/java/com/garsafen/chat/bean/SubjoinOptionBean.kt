/*
 * No field has a serialized name, so code fills all three, and each starts at 0 or null.
 */
package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * One extra option under the chat input: optionType 1 and 2 pick a picture, 3 opens the
 * collection; title and iconRes are what the option shows.
 */
class SubjoinOptionBean : BaseBean() {
    var optionType: Int = 0
    var title: String? = null
    var iconRes: Int = 0
}
