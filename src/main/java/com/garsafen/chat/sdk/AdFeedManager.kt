/*
 * Loads a feed ad through YGAdHolder into the caller's container, shows it right after loading,
 * and forwards each SDK callback to an optional listener. The position comes from AdIdManager by
 * feed type, so the ad config must have arrived or been restored before this can load anything.
 */
package com.garsafen.chat.sdk

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.garsafen.base.utils.logD
import com.talratra.guang.adcore.ad.listener.SimpleAdListener
import com.talratra.guang.adcore.core.YGAdHolder
import com.talratra.guang.adcore.core.YGAdHolderParams
import com.talratra.guang.base.common.ad.YGAdRequest

/**
 * 信息流广告加载[只负责加载并展示到给定容器]
 * One manager per ad slot: it loads a feed ad of the position of type into container and shows it
 * there as soon as it has loaded, reporting each step to listener.
 */
class AdFeedManager {

    /**
     * Holds the holder of the latest loadFeed; the load callback reads this field at the moment it
     * runs.
     */
    var adHolder: YGAdHolder? = null

    fun loadFeed(context: Context, container: ViewGroup, type: Int, listener: SimpleAdListener?) {
        // The context must be an Activity; any other context fails the slot, just like a missing
        // position.
        val activity = context as? Activity
        val positionId = AdIdManager.getFeedId(type)
        // Without an activity or a position nothing can be shown; the slot counts as failed.
        if (activity == null || activity.isFinishing || positionId.isEmpty()) {
            listener?.onAdFailed("no feed ad position")
            return
        }
        val params = YGAdHolderParams().apply {
            bannerContainer = container
        }
        adHolder = YGAdHolder(activity, YGAdRequest(positionId), params, object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                logD("feed onAdLoaded")
                // The activity may have finished during loading; then nothing is shown, but the
                // listener still receives onAdLoaded.
                if (!activity.isFinishing) {
                    adHolder?.show(activity)
                }
                listener?.onAdLoaded()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                logD("feed onAdFailed: $msg")
                listener?.onAdFailed(msg)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                listener?.onAdShowed()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Closing empties the whole container, including any other views the caller put in
                // it.
                container.removeAllViews()
                listener?.onAdClosed()
            }
        })
        adHolder?.load()
    }
}
