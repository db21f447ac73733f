/*
 * A multi-type adapter over FeedBackActivity's uploadList. Each bean's itemType picks the layout,
 * and only picture rows need binding.
 */
package com.garsafen.chat.ui.feedback

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.AdapterFeecbackImageBinding

/**
 * The feedback picture grid: row type 0 is the add cell, type 1 a picked picture with its delete
 * button (taps on it go to the activity's child click listener).
 */
class FeedbackUploadAdapter(data: MutableList<FeedbackUploadBean>) :
    BaseMultiItemQuickAdapter<FeedbackUploadBean, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.adapter_feecback_holder)
        addItemType(1, R.layout.adapter_feecback_image)
        // Only the delete icon sends child clicks.
        addChildClickViewIds(R.id.iv_del)
    }

    override fun convert(holder: BaseViewHolder, item: FeedbackUploadBean) {
        if (item.itemType == 1) {
            // The picture layout is a data-binding layout, and bind gives its binding. A null path
            // loads nothing, and the add cell is not bound at all.
            DataBindingUtil.bind<AdapterFeecbackImageBinding>(holder.itemView)?.let { binding ->
                item.imagePath?.let { GlideUtils.loadImageView(context, it, binding.ivImg) }
            }
        }
    }
}
