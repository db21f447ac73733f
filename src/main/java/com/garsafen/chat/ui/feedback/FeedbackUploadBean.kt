package com.garsafen.chat.ui.feedback

import com.garsafen.base.bean.BaseBean

/**
 * One cell of the feedback picture grid: uploadType 0 is the add cell, 1 a picture at imagePath.
 */
class FeedbackUploadBean : BaseBean() {
    var uploadType: Int = 0
    var imagePath: String? = null
}
