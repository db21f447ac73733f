/*
 * Tracks one picture's local path, server origin and upload status, using the status codes below.
 */
package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

data class AiAlbumImageBean(
    var imagePath: String? = null,
    var errorMsg: String? = null
) : BaseBean() {

    companion object {
        const val IMAGE_STATUS_OK = 0
        const val IMAGE_STATUS_ERROR = 1
        const val IMAGE_STATUS_UPLOADING = -3
    }

    var imageLocalPath: String? = null
    var imageFromServer = false
    var id: Int = 0
    var status = 0

    /**
     * Each instance starts as uploading (-3) and takes its hash as id; the data-class hash comes
     * from imagePath and errorMsg.
     */
    init {
        id = hashCode()
        status = IMAGE_STATUS_UPLOADING
    }
}
