/*
 * Lists sample video categories through data binding, with one selected at a time. The binding is
 * attached once, when each holder is created, and fetched again in convert. Setting
 * selectedPosition rewrites every bean's selected flag and redraws the list.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.databinding.AdapterSubscribeVideoCategoryBinding

/**
 * 订阅页示例分类，选中项高亮
 */
class SubscribeVideoCategoryAdapter(
    dataList: MutableList<SubscribeBean.SubscribeVideoCategory>
) : BaseQuickAdapter<SubscribeBean.SubscribeVideoCategory, BaseViewHolder>(
    R.layout.adapter_subscribe_video_category, dataList
) {

    /**
     * The selected category; setting it marks that item selected and every other one not.
     */
    var selectedPosition = 0
        /**
         * JvmName gives the property setter another JVM name, so it does not clash with the
         * setSelectedPosition function below, which has the same signature.
         */
        @SuppressLint("NotifyDataSetChanged")
        @JvmName("selectPosition")
        set(value) {
            field = value
            data.forEachIndexed { index, bean -> bean.selected = index == value }
            notifyDataSetChanged()
        }

    fun setSelectedPosition(position: Int) {
        // Goes through the property setter, so it also rewrites the flags and redraws.
        selectedPosition = position
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binding once per item view lets convert fetch the existing binding instead of binding
        // again on every bind.
        DataBindingUtil.bind<AdapterSubscribeVideoCategoryBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SubscribeBean.SubscribeVideoCategory) {
        // Returns without binding when the item view has no binding attached.
        val binding = DataBindingUtil.getBinding<AdapterSubscribeVideoCategoryBinding>(holder.itemView) ?: return
        binding.bean = item
        binding.executePendingBindings()
    }
}
