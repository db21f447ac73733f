package com.garsafen.chat.ui.videocompetition

/**
 * 报名用到的地址
 */
object BaseConst {

    /**
     * 上传报名照片
     */
    const val UPLOAD_FILE_URL = "https://upload.example/app/v1/upload"
}
