/*
 * Binds one template cell: the cover image, the name (empty when null) and a selected state read
 * from selected == 1. Only the fl_select area is registered for child clicks, so selecting is kept
 * separate from the item click on the rest of the cell.
 */
package com.garsafen.chat.ui.album

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumTemplateBean

/**
 * 写真模板：封面、名称和是否选中（点右上角选择，点图片预览）
 */
class AiAlbumStyleAdapter : BaseQuickAdapter<AiAlbumTemplateBean.StyleBean, BaseViewHolder>(R.layout.adapter_item_ai_album_style) {

    init {
        addChildClickViewIds(R.id.fl_select)
    }

    override fun convert(holder: BaseViewHolder, item: AiAlbumTemplateBean.StyleBean) {
        GlideUtils.loadImageView(context, item.coverUrl, holder.getView<ImageView>(R.id.iv_image))
        holder.setText(R.id.tv_title, item.name ?: "")
        // 选中图标随 selected 状态切换
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.selected == 1
    }
}
