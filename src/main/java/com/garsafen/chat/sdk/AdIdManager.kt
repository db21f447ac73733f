/*
 * Holds the ad positions and switches as plain fields that setAdIdConfig replaces together, either
 * from a fresh config or from the copy loadAdIdConfig reads out of MMKV. Lookups by feed type or
 * reward scene use the number as a string key, e.g. type 2 reads key "2", and return an empty
 * string when there is no match.
 */
package com.garsafen.chat.sdk

import com.garsafen.base.const_.KeyMmkvKt
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.bean.AdIdConfigBean

/**
 * 广告位配置
 * The app's ad positions and switches, as the ad config (ad/config) gives them. Each config is
 * kept, and a later start has the last one until ad/config answers again; before any has come, no
 * splash ad and no "look video" offer is shown.
 */
object AdIdManager {

    // 开屏
    var splashSwitch: Boolean = false
    var splashId: String = ""
    var splashWaitTime: Int = 0

    // 插屏
    var interstitialId: String = ""

    // 免费次数用完后的"看视频"入口
    var figureVideoSwitch: Boolean = false

    /**
     * The reward video position of each scene, by its scene value.
     */
    private var videoIds: Map<String, String> = emptyMap()

    /**
     * Gaps between the feed ads of the creation list; null shows none.
     */
    private var creatorAdGaps: List<Int>? = null

    /**
     * The feed ad position of each feed type, by its type value.
     */
    private var feedIds: Map<String, String> = emptyMap()

    /**
     * The config kept when it last came (AdIdConfigCallback), read back when the app starts.
     */
    fun loadAdIdConfig() {
        // When no config was stored, nothing is applied and the fields keep their defaults:
        // switches off and ids empty.
        MMKVUtil.getInformation<AdIdConfigBean?>(KeyMmkvKt.MM_KV_AD_ID_CONFIG, null)?.let { setAdIdConfig(it) }
    }

    fun setAdIdConfig(bean: AdIdConfigBean) {
        splashSwitch = bean.splashSwitch
        // Null ids become empty strings, but a null creatorListPositions stays null.
        splashId = bean.splashId ?: ""
        splashWaitTime = bean.splashWaitTime
        interstitialId = bean.interstitialId ?: ""
        figureVideoSwitch = bean.figureVideoSwitch
        // Every field is replaced on each call, so a config that lacks a map clears the positions
        // of the previous one.
        videoIds = bean.videoIds ?: emptyMap()
        creatorAdGaps = bean.creatorListPositions
        feedIds = bean.feedIds ?: emptyMap()
    }

    /**
     * The feed ad position of a feed type; empty when it has none.
     */
    fun getFeedId(type: Int): String = feedIds[type.toString()] ?: ""

    fun getCreatorListPositions(): List<Int>? = creatorAdGaps

    /**
     * The reward video position of a scene; empty when the scene has none.
     */
    fun getVideoId(adSceneEnum: AdSceneEnum): String = videoIds[adSceneEnum.scene.toString()] ?: ""
}
