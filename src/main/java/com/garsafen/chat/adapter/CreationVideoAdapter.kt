/*
 * Shows a paged list of creation video entries, each bound from a CategoryBean through data
 * binding. Taps on layout_view are reported as child clicks. When the item at position 3 is bound,
 * a newbie guide is anchored on that row.
 */
package com.garsafen.chat.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.databinding.AdapterItemCreatorVideoBinding
import com.garsafen.chat.ui.guide.NewbieGuideView

class CreationVideoAdapter(
    dataList: MutableList<CategoryBean>
) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.adapter_item_creator_video, dataList),
    LoadMoreModule {

    init {
        // Taps on this view reach the child-click listener.
        addChildClickViewIds(R.id.layout_view)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The binding is attached at creation so that convert can look it up on each bind.
        DataBindingUtil.bind<AdapterItemCreatorVideoBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val binding = DataBindingUtil.getBinding<AdapterItemCreatorVideoBinding>(holder.itemView)
        binding?.apply {
            bean = item
            // Applies the bean right away, so the row is laid out before the guide anchors on it.
            executePendingBindings()
            // The creation guide is anchored on the item at position 3
            if (3 == holder.layoutPosition) {
                val view: View = holder.itemView
                // The cast needs the adapter's context to be a FragmentActivity, otherwise it
                // throws. The guide is requested again on every bind of position 3.
                NewbieGuideView(context as FragmentActivity, view).showCreateGuide(item)
            }
        }

    }
}
