/*
 * Every callback has an empty default body, so an implementer overrides just the events it needs.
 */
package com.garsafen.chat.sdk

import com.talratra.guang.adcore.core.bean.AdExtraRewardInfo

/**
 * 激励视频结果回调，调用方按需实现
 */
interface AdWrapListener {
    fun onAdFailed(error: String?) {}

    fun onAdShowFailed() {}

    fun onAdClicked() {}

    fun onAdClosed() {}

    /**
     * 奖励校验结果：verify 为奖励是否到账，freeNum 为到账后该场景剩余的免费次数
     */
    fun verifyReward(verify: Boolean, freeNum: Int) {}

    fun onAdExtraReward(rewardVerify: AdExtraRewardInfo?) {}
}
