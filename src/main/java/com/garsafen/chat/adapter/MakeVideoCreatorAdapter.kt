/*
 * Lists the user's videos with one layout per status: making, done, or any other value as failed.
 * getDefItemViewType maps the status to a view type, and onCreateDefViewHolder turns that view
 * type into a layout. convert then binds only the views that layout has, looking each one up with
 * getViewOrNull. Delete mode is held in showDel and the selection in each bean's selected.
 * showDel(false) and selectedAll keep items that are being made out of the selection, and
 * selectedIds reads the selection back.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.VideoBean

/**
 * 视频管理列表: a made video shows its cover, one being made (status 1) a holder, a failed one a
 * retry button (a child click). In delete mode every item that is not being made shows its
 * check mark.
 */
class MakeVideoCreatorAdapter(dataList: MutableList<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.adapter_item_make_video_creator, dataList),
    LoadMoreModule {

    // 是否处于删除模式
    var showDel = false

    init {
        // Registers the retry button so taps on it reach the adapter's child click listener.
        addChildClickViewIds(R.id.tv_retry)
    }

    override fun getDefItemViewType(position: Int): Int {
        // The status values double as view type ids; an unknown status such as 0 falls to the
        // failed layout (3).
        return when (data[position].status) {
            STATUS_MAKING -> STATUS_MAKING
            STATUS_DONE -> STATUS_DONE
            else -> STATUS_FAILED
        }
    }

    override fun onCreateDefViewHolder(parent: android.view.ViewGroup, viewType: Int): BaseViewHolder {
        val layout = when (viewType) {
            STATUS_MAKING -> R.layout.adapter_item_make_video_creator_holder
            STATUS_DONE -> R.layout.adapter_item_make_video_creator
            else -> R.layout.adapter_item_make_video_creator_fail
        }
        return createBaseViewHolder(parent, layout)
    }

    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        // A layout without one of these views skips that bind. An empty cover URL starts no load.
        holder.getViewOrNull<ImageView>(R.id.iv_video)?.let { imageView ->
            if (item.coverUrl.isNotEmpty()) {
                Glide.with(imageView).load(item.coverUrl).into(imageView)
            }
        }
        holder.getViewOrNull<android.widget.TextView>(R.id.tv_desc)?.text = item.description
        holder.getViewOrNull<View>(R.id.iv_check)?.let {
            // Items being made never show the check mark, which matches selectedAll never
            // selecting them.
            it.visibility = if (showDel && item.status != STATUS_MAKING) View.VISIBLE else View.GONE
            it.isSelected = item.selected
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoBean, payloads: List<Any>) {
        convert(holder, item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDel(show: Boolean) {
        showDel = show
        // Leaving delete mode clears every selection before the redraw.
        if (!show) data.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    /**
     * Selects or clears every item that is not being made.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectedAll(selected: Boolean) {
        // Example: selectedAll(true) on statuses 2, 1, 3 gives selected true, false, true.
        data.forEach { it.selected = selected && it.status != STATUS_MAKING }
        notifyDataSetChanged()
    }

    fun selectedIds(): Array<Int> {
        // Returns the ids in list order.
        return data.filter { it.selected }.map { it.id }.toTypedArray()
    }

    companion object {
        const val STATUS_MAKING = 1
        const val STATUS_DONE = 2
        const val STATUS_FAILED = 3
    }
}
