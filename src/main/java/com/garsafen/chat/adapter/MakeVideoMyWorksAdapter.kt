/*
 * Shows the paintings the user can pick for a video: each image, plus a mark on the selected ones.
 * selectedIds reads each bean's selected flag back.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiWorkBean

/**
 * 生成视频时可选的作品：作品图与选中标记
 */
class MakeVideoMyWorksAdapter(
    dataList: MutableList<AiWorkBean>
) : BaseQuickAdapter<AiWorkBean, BaseViewHolder>(R.layout.adapter_item_make_video_paint_works, dataList),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AiWorkBean) {
        // Uses the thumbnail and falls back to the full image only when thumbnailUrl is null; an
        // empty thumbnail is still used.
        Glide.with(context).load(item.thumbnailUrl ?: item.imgUrl).into(holder.getView<ImageView>(R.id.iv_image))
        holder.getView<View>(R.id.iv_select).visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    /**
     * Ids of the selected works, in list order.
     */
    fun selectedIds(): MutableList<String> {
        // Selected works with a null or empty id are left out, so the !! cannot throw.
        return data.filter { it.selected && !it.id.isNullOrEmpty() }.map { it.id!! }.toMutableList()
    }
}
