/*
 * List adapter with paging for paint works, used with whatever row layout the caller passes in.
 * Each row binds the image and prompt, plus an optional progress view and selection mark. Views
 * that a layout lacks are skipped through getViewOrNull, so one adapter serves layouts with and
 * without them.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiWorkBean

/**
 * 绘画作品列表（作品广场、我的作品）：作品图、画面描述、生成进度，管理时的选中标记
 */
class AiPaintWorksAdapter(
    @LayoutRes layoutId: Int,
    dataList: MutableList<AiWorkBean>
) : BaseQuickAdapter<AiWorkBean, BaseViewHolder>(layoutId, dataList), LoadMoreModule {

    /**
     * 管理模式：显示选中标记
     */
    var isEditMode = false

    init {
        addChildClickViewIds(R.id.tv_make_same)
    }

    override fun convert(holder: BaseViewHolder, item: AiWorkBean) {
        // The thumbnail is preferred, and the full image is loaded only when no thumbnail is set;
        // a placeholder shows until the image arrives.
        Glide.with(context)
            .load(item.thumbnailUrl ?: item.imgUrl)
            .placeholder(R.mipmap.icon_ai_paint_place_holder)
            .into(holder.getView<ImageView>(R.id.iv_image))
        holder.setText(R.id.tv_prompt, item.prompt)
        // At 100 or more the progress text is hidden.
        holder.getViewOrNull<TextView>(R.id.tv_progress)?.apply {
            // A work still being made shows how far it is instead of waiting silently.
            visibility = if (item.progress < 100) View.VISIBLE else View.GONE
            text = context.getString(R.string.str_ai_paint_generate_progress, item.progress)
        }
        // The selection mark shows only in edit mode; isEditMode is read only during binding, so
        // changing it needs a rebind.
        holder.getViewOrNull<ImageView>(R.id.iv_select)?.apply {
            visibility = if (isEditMode) View.VISIBLE else View.GONE
            setImageResource(
                if (item.selected) R.drawable.icon_radio_select_works_space else R.drawable.icon_radio_unselect_works_space
            )
        }
    }

    fun selectedIds(): MutableList<String> {
        // Works without an id are left out even when selected, which is also why the !! cannot
        // fail.
        return data.filter { it.selected && !it.id.isNullOrEmpty() }.map { it.id!! }.toMutableList()
    }
}
