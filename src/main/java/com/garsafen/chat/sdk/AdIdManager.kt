package com.garsafen.chat.sdk

/**
 * 广告位配置
 * The app's ad positions and switches, as the ad config (ad/config) gives them; until it has
 * come, no splash ad and no "look video" offer is shown.
 */
object AdIdManager {

    // 开屏
    var splashSwitch: Boolean = false
    var splashId: String = ""
    var splashWaitTime: Int = 0

    // 数字人免费次数用完后的"看视频"入口
    var figureVideoSwitch: Boolean = false

    // 激励视频广告位
    var chatVideoId: String = ""
    var figureVideoId: String = ""
    var creatorVideoId: String = ""
    var worksSquareVideoId: String = ""
    var integralTaskVideoId: String = ""

    /**
     * Gaps between the feed ads of the creation list; null shows none.
     */
    var creatorAdGaps: List<Int>? = null

    fun getCreatorListPositions(): List<Int>? = creatorAdGaps

    /**
     * The reward video position of a scene; empty when the scene has none.
     */
    fun getVideoId(adSceneEnum: AdSceneEnum): String {
        return when (adSceneEnum) {
            AdSceneEnum.CHAT -> chatVideoId
            AdSceneEnum.FIGURE -> figureVideoId
            AdSceneEnum.CREATION -> creatorVideoId
            AdSceneEnum.WORKS_SQUARE -> worksSquareVideoId
            AdSceneEnum.INTEGRAL_TASK -> integralTaskVideoId
            else -> ""
        }
    }
}
