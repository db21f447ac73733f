/*
 * List adapter with paging for the user's albums, showing each album's cover, name and image
 * count. The isEditing flag switches every row between a selection mark and the view button.
 * selectedAllBoo and selectedIds read the items' isSelected flags.
 */
package com.garsafen.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumBean

/**
 * 我的写真：封面、名称、张数和“查看”；管理时显示选中状态
 */
class AiAlbumMyWorksAdapter : BaseQuickAdapter<AiAlbumBean, BaseViewHolder>(R.layout.adapter_item_ai_album_my_works),
    LoadMoreModule {

    /**
     * 管理（可选中删除）状态
     */
    var isEditing = false

    init {
        // Taps on the view button go to the adapter's child click listener.
        addChildClickViewIds(R.id.tv_look)
    }

    override fun convert(holder: BaseViewHolder, item: AiAlbumBean) {
        GlideUtils.loadImageView(context, item.imageUrl, holder.getView<ImageView>(R.id.iv_image))
        holder.setText(R.id.tv_ai_album_name, item.name)
        // A null image list counts as 0 images.
        holder.setText(R.id.tv_ai_album_num, "${item.imageUrls?.size ?: 0}张")
        holder.setGone(R.id.iv_select, !isEditing)
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelected
        holder.setGone(R.id.tv_look, isEditing)
    }

    override fun convert(holder: BaseViewHolder, item: AiAlbumBean, payloads: List<Any>) {
        // Any payload update rebinds the whole row.
        convert(holder, item)
    }

    /**
     * 有写真且全部选中
     */
    fun selectedAllBoo(): Boolean = data.isNotEmpty() && data.all { it.isSelected }

    fun selectedIds(): List<Int> = data.filter { it.isSelected }.map { it.id }
}
