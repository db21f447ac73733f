/*
 * Posts the ad calls with the common parameters and no cache: the ad config, handled by
 * AdIdConfigCallback, and the reward report, whose url and callback the caller can replace.
 */
package com.garsafen.chat.sdk

import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.bean.AdIdConfigBean
import com.garsafen.chat.bean.AdRewardBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.request.PostRequest

/**
 * 广告相关请求：广告位配置、看视频奖励上报
 */
object AdHttp {

    /**
     * 获取广告位配置，结果交给 AdIdManager 与 AdRewardManager
     */
    fun getAdIdConfig() {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        (WZHttp.post("https://api.example/app/v1/ad/config")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(AdIdConfigCallback())
    }

    /**
     * 看视频奖励上报；展示时上报 ecpm 地址，关闭且奖励校验通过时上报奖励地址
     */
    fun getVideoReward(
        adSceneEnum: AdSceneEnum,
        ecpm: Double,
        url: String = "https://api.example/app/v1/ad/reward",
        callback: HttpCallBack<AdRewardBean?> = AdClosedRewardCallback(null)
    ) {
        // With the defaults, the report goes to ad/reward with AdClosedRewardCallback(null), so
        // counts are updated but no listener is told; type is the enum's scene value.
        val jsonObject = JsonUtils.getCommonParamJSONObject().apply {
            put("type", adSceneEnum.scene)
            put("ecpm", ecpm)
        }
        (WZHttp.post(url)
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(callback)
    }
}
