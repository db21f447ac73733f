/*
 * Binds each winner's name, job, description and reward, showing an empty string for null fields.
 * The reward text is coloured by row: the first and second rows get their own colours, and every
 * later row shares the third.
 */
package com.garsafen.chat.ui.videocompetition

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R

/**
 * 获奖名单：前三名的奖励用各自的颜色
 */
class VideoCompetitionWinnerAdapter(data: MutableList<WinnerBean>) :
    BaseQuickAdapter<WinnerBean, BaseViewHolder>(R.layout.adapter_video_competition_winner, data) {

    override fun convert(holder: BaseViewHolder, item: WinnerBean) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setText(R.id.tv_job, item.job ?: "")
        holder.setText(R.id.tv_desc, item.desc ?: "")
        holder.setText(R.id.tv_reward_des, item.reward ?: "")
        // layoutPosition is the row's place in the RecyclerView, header rows included.
        val color = when (holder.layoutPosition) {
            0 -> R.color.vc_winner_btn_color1
            1 -> R.color.vc_winner_btn_color2
            else -> R.color.vc_winner_btn_color3
        }
        holder.setTextColorRes(R.id.tv_reward_des, color)
    }
}
