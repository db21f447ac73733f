/*
 * Shows a paged grid of creation entries with feed ads mixed in. Type 3 items are content bound
 * from CategoryBean, and type 4 items host an ad view. An ad item loads its feed on first bind and
 * keeps the shown ad view on the bean, so a recycled holder can re-attach it. A failed or closed
 * ad only sets adShowError on its item. The scroll listener from setRecycleNoScrollListener
 * removes those items once scrolling stops. That listener needs the adapter to be attached to its
 * RecyclerView first.
 */
package com.garsafen.chat.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.logE
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.databinding.AdItemCreatorContainerBinding
import com.garsafen.chat.databinding.AdapterItemCreatorLayoutBinding
import com.garsafen.chat.sdk.AdFeedManager
import com.talratra.guang.adcore.ad.listener.SimpleAdListener

class CreationDataAdapter(
    dataList: MutableList<CategoryBean> = ArrayList()
) : BaseMultiItemQuickAdapter<CategoryBean, BaseViewHolder>(dataList),
    LoadMoreModule {

    init {
        // The view type comes from each CategoryBean's item type. A bean that is neither 3 nor 4
        // matches no branch in convert.
        addItemType(3, R.layout.adapter_item_creator_layout)
        addItemType(4, R.layout.ad_item_creator_container)
        // Taps on layout_view go to the adapter's child-click listener, not the item-click
        // listener.
        addChildClickViewIds(R.id.layout_view)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binds with the generic type because the two layouts produce different binding classes.
        // convert casts to the right one by view type.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * Reads recyclerView, so call this only after the adapter has been set on the list.
     */
    fun setRecycleNoScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Removal waits until scrolling is idle, so items do not shift under the user's
                // finger.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // Drop ad items whose ad failed or was closed once scrolling stops
                        data.removeAll { it.adShowError }
                        // A full refresh is used because the removed items can be at any
                        // positions.
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        logE(e)
                    }
                }
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        when (holder.itemViewType) {
            3 -> {
                val binding = DataBindingUtil.getBinding<AdapterItemCreatorLayoutBinding>(holder.itemView)
                binding?.apply {
                    // The video icon shows only when classify is exactly "video".
                    showVideoIcon = item.classify == "video"
                    bean = item
                    executePendingBindings()
                }
            }
            4 -> {
                val binding = DataBindingUtil.getBinding<AdItemCreatorContainerBinding>(holder.itemView)
                binding?.apply {
                    // Reset for recycled holders: drop another item's ad, and the placeholder shows
                    // until an ad is shown.
                    if (flAdContainer.childCount > 0 && flAdContainer[0] != (item.adView as? View)) {
                        flAdContainer.removeAllViews()
                    }
                    // The placeholder is visible by default and is hidden only once an ad is known
                    // to be showing.
                    binding.inPlaceHolder.rlAdFeedContainer.visibility = View.VISIBLE
                    // An ad that was already shown is reused from the bean instead of being loaded
                    // again.
                    if (item.adShowed) {
                        binding.inPlaceHolder.rlAdFeedContainer.visibility = View.GONE
                        // Clears the error flag so the idle sweep keeps this item.
                        item.adShowError = false
                        if (flAdContainer.childCount == 0 && item.adView != null) {
                            try {
                                // A View can have only one parent, so the cached ad is added only
                                // while it is detached.
                                if (((item.adView) as View).parent == null) {
                                    flAdContainer.addView((item.adView) as View)
                                }
                            } catch (e: Exception) {
                                logE(e)
                            }
                        }
                    } else {
                        // Until an ad shows, each bind of this holder starts a new load.
                        logD("position: ${holder.layoutPosition} loaded")
                        AdFeedManager().loadFeed(
                            context,
                            flAdContainer,
                            1,
                            object : SimpleAdListener() {
                                override fun onAdShowed() {
                                    super.onAdShowed()
                                    // The listener writes to the bean, so later binds and recycled
                                    // holders see the shown state.
                                    item.adShowed = true
                                    binding.inPlaceHolder.rlAdFeedContainer.visibility = View.GONE
                                    try {
                                        // Caches the first child of the container, which is taken
                                        // to be the ad view, so a later bind can re-attach it.
                                        item.adView = binding.flAdContainer[0]
                                    } catch (e: Exception) {
                                        logE(e)
                                    }
                                }

                                override fun onAdFailed(message: String?) {
                                    super.onAdFailed(message)
                                    // Only marks the item here, and the scroll listener removes it
                                    // at the next idle state.
                                    item.adShowError = true
                                }

                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    item.adShowError = true
                                }
                            })
                    }
                }

            }
        }

    }
}
