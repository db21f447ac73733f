/*
 * Sets up the subscription price options in a list. Each row is bound through data binding from a
 * PriceTagsBean. A remote config flag picks one of two row layouts. The selected row is drawn
 * wider than the others.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.bean.PriceTagsBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ChatPayItemLayoutBinding

class ChatSubscribePayAdapter(
    dataList: MutableList<PriceTagsBean>
) : BaseQuickAdapter<PriceTagsBean, BaseViewHolder>(
    R.layout.chat_pay_item_layout, dataList
) {

    fun canCleTimer() {
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaches the binding once, when the holder is created, so that convert can fetch it
        // again with getBinding on every rebind.
        DataBindingUtil.bind<ChatPayItemLayoutBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PriceTagsBean) {
        // The result is null only if the view was never bound, and then the row is left untouched.
        val binding = DataBindingUtil.getBinding<ChatPayItemLayoutBinding>(holder.itemView)
        if (binding != null) {
            // Strips the "元/天" unit so that only the number is shown, for example "9.9元/天" becomes
            // "9.9". It stays null when description is null.
            item.descriptionWrap = item.description?.replace("元/天", "")
            // Falls back to the first style whenever the config bean or the flag is missing.
            val spinToolConfig = GlobalConfig.getInstance.configBean?.vipItemStyleSwitch ?: true
            if(spinToolConfig){
                binding.vpStyle1.visibility = View.VISIBLE
                binding.vpStyle2.visibility = View.GONE
                // The unit label is shown apart from the number, and only when the description
                // carries the per-day unit.
                item.description?.let {desc ->
                    if (desc.contains("元/天")) {
                        binding.tvPriceUnit.text = "元/天"
                    } else {
                        binding.tvPriceUnit.text = ""
                    }
                }
            }else{
                binding.vpStyle1.visibility = View.GONE
                binding.vpStyle2.visibility = View.VISIBLE
            }
            binding.bean = item
            // Both the bean and the binding get index 0 on every bind.
            item.mIndex = 0
            binding.index = 0
            // The header mark is shown only when headerImage is non-empty.
            binding.isShowMark = !isNullOrEmpty(item.headerImage)
            val layoutParams: FrameLayout.LayoutParams =
                binding.layoutView.layoutParams as FrameLayout.LayoutParams
            // The selected option is 118dp wide and the rest are 100dp.
            if (item.isSelected) {
                layoutParams.width = dp2px(118)
            } else {
                layoutParams.width = dp2px(100)
            }
            // Setting the params again asks the view to lay itself out with the new width.
            binding.layoutView.layoutParams = layoutParams
            // Applies the binding now, so the row is correct before it is drawn.
            binding.executePendingBindings()
        }
    }
}
