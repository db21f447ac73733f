/*
 * Handles the answer to a reward-video report. A bean updates its scene's count in AdRewardManager
 * and tells the listener the reward arrived, along with freeNum. A failure tells it false. With a
 * null listener, only the count changes.
 */
package com.garsafen.chat.sdk

import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.AdRewardBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 看视频奖励上报结果：成功时更新该场景次数并通知奖励到账
 */
class AdClosedRewardCallback(private val listener: AdWrapListener?) : HttpCallBack<AdRewardBean?>() {

    /**
     * The ecpm report answers no counts; then nothing changes and the listener is not told.
     */
    override fun onSuccess(bean: AdRewardBean?) {
        bean ?: return
        AdRewardManager.setRewardNum(bean)
        listener?.verifyReward(true, bean.freeNum)
    }

    /**
     * A refused reward (for example the limit was reached meanwhile) reports false with 0.
     */
    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.message}")
        listener?.verifyReward(false, 0)
    }
}
