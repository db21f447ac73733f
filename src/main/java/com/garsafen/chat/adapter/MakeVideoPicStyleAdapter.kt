/*
 * Lists picture styles by name with one chosen at a time. setSelectItem moves the choice, and
 * convert draws the chosen row selected in the same accent colour that the ratio and audio lists
 * use.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.MakeVideoConfigBean

/**
 * 图片风格: one style is chosen at a time.
 */
class MakeVideoPicStyleAdapter :
    BaseQuickAdapter<MakeVideoConfigBean.StyleBean, BaseViewHolder>(R.layout.item_make_video_pic_style) {

    /**
     * Makes the item at position the only chosen one and returns it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectItem(position: Int): MakeVideoConfigBean.StyleBean {
        // Each bean is set true only at the given position and false everywhere else, so choices
        // on two items never leave both chosen. The full redraw is needed because any row may have
        // changed.
        data.forEachIndexed { index, bean -> bean.isSelected = index == position }
        notifyDataSetChanged()
        // A position outside the list throws here, after every item has already been cleared.
        return data[position]
    }

    override fun convert(holder: BaseViewHolder, item: MakeVideoConfigBean.StyleBean) {
        holder.itemView.isSelected = item.isSelected
        holder.getView<TextView>(R.id.tv_name).apply {
            text = item.value
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelected) R.color.make_video_bgm_select_color else R.color.make_video_bgm_normal_color
                )
            )
        }
    }
}
