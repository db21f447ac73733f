/*
 * Carries painting inputs from one screen to the next as a data class, so equals, hashCode and
 * copy cover only the constructor values, not referenceImageUrl or enlargement.
 */
package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * What a painting screen hands to the next one: the prompt, style and ratio, and the work it
 * continues.
 */
data class AiPaintParamsBean(
    var prompt: String?,
    var styleId: Int,
    var ratioWidth: Int,
    var ratioHeight: Int,
    var thumbnailUrl: String?,
    var imgSourceUrl: String?,
    var imageId: String?
) : BaseBean() {
    var referenceImageUrl: String? = null

    /**
     * The upscale mode of the chosen tile (upsample1 to upsample4).
     */
    var enlargement: String? = null
        /**
         * The setter is private, so code outside the class sets the value through setEnlargement.
         */
        private set

    fun setEnlargement(enlargement: String?) {
        this.enlargement = enlargement
    }
}
