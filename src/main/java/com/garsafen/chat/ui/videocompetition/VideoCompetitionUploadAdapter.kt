/*
 * Draws the upload grid from the activity's shared list, picking the layout by itemType: type 0
 * shows a holder layout with no binding work, and type 1 binds a picked image and loads it through
 * GlideUtils. The delete icon is registered as a clickable child, so its taps go to the activity's
 * child-click handler rather than the item-click handler.
 */
package com.garsafen.chat.ui.videocompetition

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.AdapterVideoCompetitionImageBinding

class VideoCompetitionUploadAdapter(data: MutableList<VideoCompetitionUploadBean>) :
    BaseMultiItemQuickAdapter<VideoCompetitionUploadBean, BaseViewHolder>(data), LoadMoreModule {
    init {
        addItemType(0, R.layout.adapter_feecback_holder)
        addItemType(1, R.layout.adapter_video_competition_image)
        addChildClickViewIds(R.id.iv_del)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VideoCompetitionUploadBean) {
        when (item.itemType) {
            1 -> {
                // When no binding is returned, the item is left as it was.
                DataBindingUtil.bind<AdapterVideoCompetitionImageBinding>(holder.itemView)?.let { adapterBinding->
                    if(!item.imagePath.isNullOrEmpty()){
                        GlideUtils.loadImageView(context, item.imagePath!!, adapterBinding.ivImg)
                    }
                    adapterBinding.executePendingBindings()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full bind. A payload only flushes pending bindings, and if the cast
        // or the binding lookup throws, it falls back to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            try {
                DataBindingUtil.getBinding<AdapterVideoCompetitionImageBinding>(holder.itemView)?.apply {
                    val bean = payloads[0] as VideoCompetitionUploadBean
                    executePendingBindings()
                }
            }catch (e:Exception){
                onBindViewHolder(holder, position)
            }
        }
    }

}
