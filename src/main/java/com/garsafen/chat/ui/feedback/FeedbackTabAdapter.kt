/*
 * Shares the list passed in, FeedBackActivity's tabList, so a change there shows after
 * notifyDataSetChanged.
 */
package com.garsafen.chat.ui.feedback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R

/**
 * The question types of the feedback screen; the picked one is shown selected.
 */
class FeedbackTabAdapter(data: MutableList<FeedbackTabBean>) :
    BaseQuickAdapter<FeedbackTabBean, BaseViewHolder>(R.layout.adapter_feecback_question_type, data) {

    override fun convert(holder: BaseViewHolder, item: FeedbackTabBean) {
        holder.setText(R.id.tv_name, item.category)
        // isSelected on the name view lets its selector style the picked tab.
        holder.getView<android.view.View>(R.id.tv_name).isSelected = item.isSelected
    }
}
