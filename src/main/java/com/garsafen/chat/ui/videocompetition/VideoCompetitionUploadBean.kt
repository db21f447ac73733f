/*
 * Holds two plain values. A new bean is the add cell, because uploadType starts at 0, and itemType
 * is read from uploadType each time it is asked rather than stored.
 */
package com.garsafen.chat.ui.videocompetition

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsafen.base.bean.BaseBean

/**
 * One cell of the application picture grid: uploadType 0 is the add cell, 1 a picture at
 * imagePath. The grid's row type is uploadType.
 */
class VideoCompetitionUploadBean : BaseBean(), MultiItemEntity {
    var uploadType: Int = 0
    var imagePath: String? = null

    override val itemType: Int
        get() = uploadType
}
