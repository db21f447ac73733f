/*
 * Lists picture ratios and keeps exactly one chosen through setSelectItem. The chosen row is drawn
 * selected, with its name in the accent text colour.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.RatioBean

/**
 * 图片比例: one ratio is chosen at a time, shown as width:height.
 */
class MakeVideoPicRatioAdapter :
    BaseQuickAdapter<RatioBean, BaseViewHolder>(R.layout.item_make_video_pic_ratio) {

    /**
     * Makes the item at position the only chosen one and returns it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectItem(position: Int): RatioBean {
        // Every item is rewritten, so the previous choice is cleared without tracking it. A
        // position outside the list clears them all, and then data[position] throws
        // IndexOutOfBoundsException.
        data.forEachIndexed { index, bean -> bean.isSelected = index == position }
        notifyDataSetChanged()
        return data[position]
    }

    override fun convert(holder: BaseViewHolder, item: RatioBean) {
        holder.itemView.isSelected = item.isSelected
        holder.getView<TextView>(R.id.tv_name).apply {
            // A ratio with width 16 and height 9 reads 16:9.
            text = "${item.width}:${item.height}"
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelected) R.color.make_video_bgm_select_color else R.color.make_video_bgm_normal_color
                )
            )
        }
    }
}
