/*
 * Holds the ad configuration as Gson fills it through the SerializedName keys, together with the
 * per-scene reward counts. Two maps keyed by scene give the ad ids for reward videos and for feed
 * ads. Nullable fields keep their null default when the response lacks them.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The app's ad settings of ad/config: the splash ad, the reward video ids by scene, the places of
 * the feed ads in the creator list, and the reward video counts by scene.
 */
class AdIdConfigBean : BaseBean() {
    @SerializedName("splash_switch")
    var splashSwitch: Boolean = false
    @SerializedName("splash_id")
    var splashId: String? = null
    // 开屏等待秒数
    @SerializedName("splash_wait_time")
    var splashWaitTime: Int = 0
    // 形象对话次数用完时是否可看视频
    @SerializedName("figure_video_switch")
    var figureVideoSwitch: Boolean = false
    // 激励视频广告位，key 为场景值
    @SerializedName("video_ids")
    var videoIds: Map<String, String>? = null
    // 创作列表中信息流广告的位置
    @SerializedName("creator_list_positions")
    var creatorListPositions: List<Int>? = null
    // 插屏广告位
    @SerializedName("interstitial_id")
    var interstitialId: String? = null
    @SerializedName("feed_ids")
    var feedIds: Map<String, String>? = null
    /**
     * Each entry holds the counts of one scene, and the list can cover several scenes.
     */
    @SerializedName("rewards")
    var rewards: List<AdRewardBean>? = null
}

/**
 * The reward video counts of one scene (ad/reward answers the scene it rewarded).
 */
class AdRewardBean : BaseBean() {
    // 场景值
    @SerializedName("scene")
    var scene: Int = 0
    // 已看视频次数
    @SerializedName("reward_num")
    var rewardNum: Int = 0
    // 看视频次数上限
    @SerializedName("reward_limit_num")
    var rewardLimitNum: Int = 0
    // 剩余免费次数
    @SerializedName("free_num")
    var freeNum: Int = 0
}
