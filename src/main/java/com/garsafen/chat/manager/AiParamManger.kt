/*
 * Process-wide fields that any screen reads and writes directly; @JvmField exposes them to Java as
 * plain static fields. setAiAlbumAgainMake only assigns the flag.
 */
package com.garsafen.chat.manager

import com.garsafen.chat.bean.AiAlbumHomeBean

/**
 * AI写真流程中各页面共用的参数
 */
object AiParamManger {

    /**
     * 写真首页数据（album/home），首页每次拿到时更新
     */
    @JvmField
    var mAiAlbumHomeBean: AiAlbumHomeBean? = null

    /**
     * 再次制作：从第一步重新开始，已上传的照片不再带入
     */
    @JvmField
    var aiAlbumAgainMake: Boolean = false

    fun setAiAlbumAgainMake(againMake: Boolean) {
        aiAlbumAgainMake = againMake
    }
}
