/*
 * Keeps one YGAdHolder for the interstitial, replaces it on each loadAd, and shows the ad over the
 * activity that was on top when loading began.
 */
package com.garsafen.chat.sdk

import com.blankj.utilcode.util.ActivityUtils
import com.garsafen.base.utils.logD
import com.talratra.guang.adcore.ad.listener.SimpleAdListener
import com.talratra.guang.adcore.core.YGAdHolder
import com.talratra.guang.adcore.core.YGAdHolderParams
import com.talratra.guang.base.common.ad.YGAdRequest

/**
 * 插屏广告
 * Loads the interstitial ad of the ad config and shows it over the top activity once loaded;
 * nothing without an activity or a position.
 */
object AdInterstitialManager {

    private var adHolder: YGAdHolder? = null

    fun loadAd() {
        val activity = ActivityUtils.getTopActivity()
        // The top activity is taken when the request starts; with no activity, a finishing one or
        // an empty interstitialId, the call stops here without any callback.
        if (activity == null || activity.isFinishing || AdIdManager.interstitialId.isEmpty()) return
        adHolder = YGAdHolder(activity, YGAdRequest(AdIdManager.interstitialId), YGAdHolderParams(), object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                logD("interstitial onAdLoaded")
                // This is checked again because the activity may have finished while the ad
                // loaded.
                if (!activity.isFinishing) adHolder?.show(activity)
            }
        })
        adHolder?.load()
    }
}
