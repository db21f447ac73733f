/*
 * Keeps the reward-video counts per scene, and the free uses they grant, in one process-wide
 * object. setRewardNum is the only writer shown here. It picks the target fields from the bean's
 * scene value, so the AdSceneEnum values must stay in step with what the server sends. Readers use
 * the public fields directly and see whatever the last bean for that scene set. Fields stay at 0
 * until a bean for their scene has passed through.
 */
package com.garsafen.chat.sdk

import com.garsafen.chat.bean.AdRewardBean

/**
 * 激励视频奖励与免费次数
 * Per reward-video scene, how many videos were watched today and how many may be, and the free
 * uses they gave: the chats (assistant and digital humans alike) count the digital-human scene's,
 * the works square its own. The ad config and each reward answer update them; a fresh start has
 * none until they came.
 */
object AdRewardManager {

    // 数字人/AI聊天免费次数
    var figureFreeCount: Int = 0

    // 作品广场免费次数
    var worksSquareFreeCount: Int = 0

    /**
     * Today's count and allowed count for the CHAT scene, scene value 1. Each pair below splits
     * rewardNum and rewardLimitNum the same way for its own scene.
     */
    var chatVideoRewardNum: Int = 0
    var chatVideoRewardLimitNum: Int = 0

    var figureVideoRewardNum: Int = 0
    var figureVideoRewardLimitNum: Int = 0

    var creatorVideoRewardNum: Int = 0
    var creatorVideoRewardLimitNum: Int = 0

    var worksSquareVideoRewardNum: Int = 0
    var worksSquareVideoRewardLimitNum: Int = 0

    var integralTaskVideoRewardNum: Int = 0
    var integralTaskVideoRewardLimitNum: Int = 0

    /**
     * Returns the same value as reading worksSquareFreeCount directly; setRewardNum sets it when a
     * WORKS_SQUARE bean arrives.
     */
    fun getWorksSquareFreeNum(): Int = worksSquareFreeCount

    /**
     * The counts of one scene; an unknown scene changes nothing.
     */
    fun setRewardNum(bean: AdRewardBean) {
        when (bean.scene) {
            AdSceneEnum.CHAT.scene -> {
                chatVideoRewardNum = bean.rewardNum
                chatVideoRewardLimitNum = bean.rewardLimitNum
            }
            AdSceneEnum.FIGURE.scene -> {
                figureVideoRewardNum = bean.rewardNum
                figureVideoRewardLimitNum = bean.rewardLimitNum
                // Only this branch and the WORKS_SQUARE branch copy freeNum. For the other three
                // scenes, a bean's freeNum is ignored.
                figureFreeCount = bean.freeNum
            }
            AdSceneEnum.CREATION.scene -> {
                creatorVideoRewardNum = bean.rewardNum
                creatorVideoRewardLimitNum = bean.rewardLimitNum
            }
            AdSceneEnum.WORKS_SQUARE.scene -> {
                worksSquareVideoRewardNum = bean.rewardNum
                worksSquareVideoRewardLimitNum = bean.rewardLimitNum
                worksSquareFreeCount = bean.freeNum
            }
            AdSceneEnum.INTEGRAL_TASK.scene -> {
                integralTaskVideoRewardNum = bean.rewardNum
                integralTaskVideoRewardLimitNum = bean.rewardLimitNum
            }
        }
    }
}
