/*
 * Loads and shows a rewarded video for one ad scene and reports the reward for it. loadVideo
 * checks the activity and that scene's count against its limit from AdRewardManager. It then shows
 * a loading dialog, logs request events and builds a YGAdHolder whose listener drives the rest:
 * loaded leads to show, showed sends an ecpm reward report, and closed checks reward verification
 * and requests the reward through AdClosedRewardCallback. The holder is kept in adWorker so the
 * callbacks can read its adInfo.
 */
package com.garsafen.chat.sdk

import androidx.fragment.app.FragmentActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.logD
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.utils.CustomToastUtils
import com.talratra.guang.adcore.ad.listener.SimpleAdListener
import com.talratra.guang.adcore.core.YGAdHolder
import com.talratra.guang.adcore.core.bean.AdExtraRewardInfo
import com.talratra.guang.base.common.ad.YGAdRequest

/**
 * 激励视频加载[只负责根据场景加载及上报奖励]
 *
 * 场景及次数
 * ai聊天
 * 形象
 * 创作中心
 * 作品广场
 * 积分墙
 */
class AdVideoLoadManager {
    /**
     * Holds the most recent holder; the callbacks read adInfo (ecpm, reward verification) through
     * this field rather than a local, so a later loadVideo call on the same instance changes what
     * earlier callbacks read.
     */
    var adWorker: YGAdHolder? = null

    /**
     * Returns null without loading when activity is null or finishing, or when the scene's count
     * equals its limit; otherwise it returns the holder right after load() starts, before any
     * callback.
     */
    fun loadVideo(
        activity: FragmentActivity?,
        adSceneEnum: AdSceneEnum,
        listener: AdWrapListener?
    ): YGAdHolder? {
        activity ?: return null
        if (activity.isFinishing) return null
        val totalCount: Int
        val limitCount: Int
        // Any scene not listed gets 0 and 0, which are equal, so the check below turns it away
        // with the limit toast.
        when(adSceneEnum) {
            AdSceneEnum.CHAT -> {
                totalCount = AdRewardManager.chatVideoRewardNum
                limitCount = AdRewardManager.chatVideoRewardLimitNum
            }
            AdSceneEnum.FIGURE -> {
                totalCount = AdRewardManager.figureVideoRewardNum
                limitCount = AdRewardManager.figureVideoRewardLimitNum
            }
            AdSceneEnum.CREATION -> {
                totalCount = AdRewardManager.creatorVideoRewardNum
                limitCount = AdRewardManager.creatorVideoRewardLimitNum
            }
            AdSceneEnum.WORKS_SQUARE -> {
                totalCount = AdRewardManager.worksSquareVideoRewardNum
                limitCount = AdRewardManager.worksSquareVideoRewardLimitNum
            }
            AdSceneEnum.INTEGRAL_TASK -> {
                totalCount = AdRewardManager.integralTaskVideoRewardNum
                limitCount = AdRewardManager.integralTaskVideoRewardLimitNum
            }
            else -> {
                totalCount = 0
                limitCount = 0
            }
        }
        // Equal values, e.g. 5 and 5, stop here with a toast, before any dialog, tracking event or
        // request.
        if (totalCount == limitCount) {
            CustomToastUtils.showShort("看视频次数已达上限")
            return null
        }

        // Whichever of onAdLoaded, onAdFailed, onAdShowed or onAdShowFailed fires dismisses this
        // dialog. On the success path it is dismissed twice, so each dismissal swallows
        // exceptions.
        val loading = DialogLoading.show(activity, "视频加载中...")
        val adRequest = YGAdRequest(AdIdManager.getVideoId(adSceneEnum))
        TrackUtil.onEvent(activity, "qianyan_ad", "ad_video_request")
        // Only four scenes have a button event; INTEGRAL_TASK and any other scene log just the
        // generic request event.
        when {
            adSceneEnum == AdSceneEnum.CHAT -> {
                TrackUtil.onEvent(activity, "qianyan_ad", "aichat_video_button")
            }
            adSceneEnum == AdSceneEnum.FIGURE -> {
                TrackUtil.onEvent(activity, "qianyan_ad", "personal_video_button")
            }
            adSceneEnum == AdSceneEnum.CREATION -> {
                TrackUtil.onEvent(activity, "qianyan_ad", "creator_video_button")
            }
            adSceneEnum == AdSceneEnum.WORKS_SQUARE -> {
                TrackUtil.onEvent(activity, "qianyan_ad", "paint_zpgc_video_button")
            }
        }
        adWorker = YGAdHolder(activity, adRequest, null, object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                TrackUtil.onEvent(activity, "qianyan_ad", "ad_video_loading")
                logD("onAdLoaded")
                try {
                    loading?.disMissDialog()
                } catch (exception: Exception) {
                }
                // The video is shown as soon as it loads, so the caller never needs to call show
                // itself.
                adWorker?.show(activity)
            }

            override fun onStimulateSuccess() {
                super.onStimulateSuccess()
                logD("onStimulateSuccess")
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                logD("onFailed: $error")
                listener?.onAdFailed(error)
                try {
                    loading?.disMissDialog()
                } catch (exception: Exception) {
                }
                CustomToastUtils.showShort("视频加载失败")
            }

            override fun onAdShowed() {
                super.onAdShowed()
                TrackUtil.onEvent(activity, "qianyan_ad", "ad_video_show")
                logD("onAdShowed ECPM: ${adWorker?.adInfo?.ecpm}")
                val ecpm = adWorker?.adInfo?.ecpm ?: 0.0
                // The show-time report goes to the given endpoint with no callback; ecpm falls
                // back to 0.0 when the holder, its adInfo or its ecpm is null.
                AdHttp.getVideoReward(adSceneEnum, ecpm, "https://api.example/app/v1/ad/reward/ecpm")
                try {
                    loading?.disMissDialog()
                } catch (exception: Exception) {
                }
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                logD("onAdShowFailed")
                listener?.onAdShowFailed()
                try {
                    loading?.disMissDialog()
                } catch (exception: Exception) {
                }
                CustomToastUtils.showShort("视频播放失败")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                TrackUtil.onEvent(activity, "qianyan_ad", "ad_video_click")
                logD("onAdClicked")
                listener?.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                TrackUtil.onEvent(activity, "qianyan_ad", "ad_video_close")
                logD("onAdClosed")
                // A missing holder or adInfo counts as not verified. listener.onAdClosed runs
                // before either branch, so the caller learns of the close before the reward
                // result.
                val adVerify = adWorker?.adInfo?.isRewardVerify ?: false
                listener?.onAdClosed()
                if (!adVerify) {
                    CustomToastUtils.showShort("没有完整看完视频，奖励未到账")
                    // An unverified close reports false with amount 0 to the listener and sends no
                    // reward request.
                    listener?.verifyReward(false, 0)
                } else {
                    TrackUtil.onEvent(activity, "qianyan_ad", "ad_video_callback")
                    when {
                        adSceneEnum == AdSceneEnum.CHAT -> {
                            TrackUtil.onEvent(activity, "qianyan_ad", "aichat_video_reward")
                        }
                        adSceneEnum == AdSceneEnum.FIGURE -> {
                            TrackUtil.onEvent(activity, "qianyan_ad", "personal_video_reward")
                        }
                        adSceneEnum == AdSceneEnum.CREATION -> {
                            TrackUtil.onEvent(activity, "qianyan_ad", "creator_video_reward")
                        }
                        adSceneEnum == AdSceneEnum.WORKS_SQUARE -> {
                            TrackUtil.onEvent(activity, "qianyan_ad", "paint_zpgc_video_reward")
                        }
                    }
                    // This second request uses the default endpoint, and its result reaches the
                    // listener only through AdClosedRewardCallback.
                    val ecpm = adWorker?.adInfo?.ecpm ?: 0.0
                    // 奖励地址使用默认值
                    AdHttp.getVideoReward(adSceneEnum, ecpm, callback = AdClosedRewardCallback(listener))
                }
            }

            override fun onAdExtraReward(rewardVerify: AdExtraRewardInfo?) {
                super.onAdExtraReward(rewardVerify)
                logD("onAdExtraReward")
                // The extra reward info goes to the listener unchanged, possibly null, before the
                // toast.
                listener?.onAdExtraReward(rewardVerify)
                CustomToastUtils.showShort("激励完成")
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
                logD("onRewardFinish")
            }
        })
        // The listener is attached in the constructor before load() starts; results arrive only
        // through the callbacks above.
        adWorker?.load()
        return adWorker
    }
}
