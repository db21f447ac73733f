/*
 * A MultiItemEntity whose itemType reads uploadType each time, so changing uploadType changes the
 * layout on the next bind.
 */
package com.garsafen.chat.ui.feedback

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsafen.base.bean.BaseBean

/**
 * One cell of the feedback picture grid: uploadType 0 is the add cell, 1 a picture at imagePath.
 * The grid's row type is uploadType.
 */
class FeedbackUploadBean : BaseBean(), MultiItemEntity {
    var uploadType: Int = 0
    var imagePath: String? = null

    override val itemType: Int
        get() = uploadType
}
