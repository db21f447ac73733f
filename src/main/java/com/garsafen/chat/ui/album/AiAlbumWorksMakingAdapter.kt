/*
 * Shows the making-progress list with two row kinds, chosen by mWorksType. A value of 1 is a
 * finished set, shown with a count and a preview grid. Any other value is a template still in
 * progress, shown with its cover, name and percentage. The tv_look view is registered for child
 * clicks.
 */
package com.garsafen.chat.ui.album

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumWorksMakingBean

/**
 * 写真制作进度：制作中的模板（mWorksType 0，显示进度）和做好的写真（mWorksType 1，可查看全部）
 */
class AiAlbumWorksMakingAdapter(data: MutableList<AiAlbumWorksMakingBean>) :
    BaseQuickAdapter<AiAlbumWorksMakingBean, BaseViewHolder>(R.layout.adapter_item_ai_album_my_works_making, data) {

    init {
        addChildClickViewIds(R.id.tv_look)
    }

    /**
     * The view type is the item's mWorksType, so onCreateDefViewHolder picks the complete layout
     * for 1 and the making layout otherwise.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].mWorksType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(
            parent,
            if (viewType == 1) R.layout.adapter_item_ai_album_my_works_complete else R.layout.adapter_item_ai_album_my_works_making
        )
    }

    override fun convert(holder: BaseViewHolder, item: AiAlbumWorksMakingBean) {
        if (item.mWorksType == 1) {
            val urls = item.albumUrls ?: emptyList()
            // The count shows all URLs, while the grid shows at most PREVIEW_COUNT. Example: 10
            // URLs give "已完成10张" with 6 thumbnails, and a null list shows 0 with an empty grid.
            holder.setText(R.id.tv_ai_album_num, "已完成${urls.size}张")
            val images = holder.getView<RecyclerView>(R.id.recycle_view_images)
            // A new layout manager and a new inner adapter are created on every bind of a finished
            // row.
            images.layoutManager = GridLayoutManager(context, 3)
            images.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_ai_album_my_works_status_preview, urls.take(PREVIEW_COUNT).toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    GlideUtils.loadImageView(context, item, holder.getView<ImageView>(R.id.iv_image))
                }
            }
        } else {
            GlideUtils.loadImageView(context, item.coverUrl, holder.getView<ImageView>(R.id.iv_image))
            holder.setText(R.id.tv_ai_album_name, item.name ?: "")
            // The same progress integer drives both the text and the bar.
            holder.setText(R.id.tv_progress, "制作中 ${item.progress}%")
            holder.getView<ProgressBar>(R.id.progress_bar).progress = item.progress
        }
    }

    companion object {
        private const val PREVIEW_COUNT = 6
    }
}
