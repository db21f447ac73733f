/*
 * Lists video works, using a frame of each video as its cover and showing its like count. A full
 * bind loads the frame and the count, while a bind with payloads rewrites only the count. The like
 * icon is registered as a child click.
 */
package com.garsafen.chat.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiVideoSquareBean

/**
 * 爆款作品: each work's cover (a frame of its video) and its likes; the like mark is a child click.
 */
class VideoSquareAdapter :
    BaseQuickAdapter<AiVideoSquareBean.VideoSquareBean, BaseViewHolder>(R.layout.adapter_item_ai_video_square),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.iv_like)
    }

    override fun convert(holder: BaseViewHolder, item: AiVideoSquareBean.VideoSquareBean) {
        val ivVideo = holder.getView<ImageView>(R.id.iv_video)
        if (!item.videoUrl.isNullOrEmpty()) {
            // frame takes microseconds, so 1000000 loads the frame one second into the video. A
            // null or empty URL starts no load.
            Glide.with(ivVideo)
                .setDefaultRequestOptions(RequestOptions().frame(1000000))
                .load(item.videoUrl)
                .into(ivVideo)
        }
        bindLike(holder, item)
    }

    /**
     * A like only changes the count, so a payload rebinds the count alone.
     */
    override fun convert(
        holder: BaseViewHolder, item: AiVideoSquareBean.VideoSquareBean, payloads: List<Any>
    ) {
        // Any payload skips the frame reload, not only a like payload, so a change to videoUrl
        // must be notified without a payload.
        bindLike(holder, item)
    }

    private fun bindLike(holder: BaseViewHolder, item: AiVideoSquareBean.VideoSquareBean) {
        holder.setText(R.id.tv_like_num, item.like.toString())
    }
}
