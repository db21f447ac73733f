/*
 * Renders step-two photos by status. Uploading shows a status label and hides delete. OK hides the
 * label and shows delete. Any other status shows the server's reason, or a default text when the
 * reason is empty, with delete visible. Only the delete view is registered for child clicks.
 */
package com.garsafen.chat.ui.album

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumImageBean

/**
 * 第二步的照片：上传中、未通过（显示原因）或已通过，上传完的可删除
 */
class AiAlbumUploadImageAdapter(data: MutableList<AiAlbumImageBean>) :
    BaseQuickAdapter<AiAlbumImageBean, BaseViewHolder>(R.layout.adapter_item_ai_album_upload_image, data) {

    init {
        addChildClickViewIds(R.id.tv_del)
    }

    override fun convert(holder: BaseViewHolder, item: AiAlbumImageBean) {
        // A local path is preferred, so a freshly picked photo shows before it has a server URL.
        GlideUtils.loadImageView(context, item.imageLocalPath ?: item.imagePath, holder.getView<ImageView>(R.id.iv_image))
        when (item.status) {
            AiAlbumImageBean.IMAGE_STATUS_UPLOADING -> {
                holder.setText(R.id.tv_status, "上传中...")
                holder.setGone(R.id.tv_status, false)
                holder.setGone(R.id.tv_del, true)
            }
            AiAlbumImageBean.IMAGE_STATUS_OK -> {
                holder.setGone(R.id.tv_status, true)
                holder.setGone(R.id.tv_del, false)
            }
            else -> {
                holder.setText(R.id.tv_status, if (item.errorMsg.isNullOrEmpty()) "未通过" else item.errorMsg)
                holder.setGone(R.id.tv_status, false)
                holder.setGone(R.id.tv_del, false)
            }
        }
    }

    /**
     * Payload updates redo the full bind, so a partial notify redraws the status and the image
     * alike.
     */
    override fun convert(holder: BaseViewHolder, item: AiAlbumImageBean, payloads: List<Any>) {
        convert(holder, item)
    }
}
