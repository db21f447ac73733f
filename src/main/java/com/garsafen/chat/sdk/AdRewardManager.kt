package com.garsafen.chat.sdk

/**
 * 激励视频奖励与免费次数
 * The free uses left per function and, per reward-video scene, how many videos were watched
 * today and how many may be. The ad config and each reward answer update them; a fresh start
 * has no free uses until they came.
 */
object AdRewardManager {

    // 数字人/AI聊天免费次数
    var figureFreeCount: Int = 0

    // 作品广场免费次数
    var worksSquareFreeCount: Int = 0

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

    fun getWorksSquareFreeNum(): Int = worksSquareFreeCount
}
