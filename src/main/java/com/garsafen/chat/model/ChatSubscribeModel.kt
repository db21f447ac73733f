/*
 * Builds and sends the pay-config and tracking requests, each as a POST with cacheMode NO_CACHE
 * whose result goes to a callback class. getSubscribeData returns a new LiveData on every call,
 * and only SubscribeDataCallback fills it, so observers must watch the instance each call returns.
 * preLoadSubscribeData skips the request when a stored value already exists, and it keeps no
 * LiveData.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.extend.checkAliPayInstalled
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode

class ChatSubscribeModel : BaseModel() {
    fun getSubscribeData(): MutableLiveData<SubscribeBean> {
        val data: MutableLiveData<SubscribeBean> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // The install flag is added only when an application context is held; with none, the
        // request goes out with the common parameters alone.
        ContextHolder.application?.let { ctx ->
            jsonObject.put("is_install_alipay", ctx.checkAliPayInstalled())
        }
        WZHttp.post("https://api.example/app/v1/pay/config/v2")
            .upJson(jsonObject.toString()).also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(SubscribeDataCallback(data))
        return data
    }
    fun preLoadSubscribeData() {
        val subscribeBean = MMKVUtil.getInformation<SubscribeBean?>("cache_key_subscribe_data", null)
        if (subscribeBean != null) {
            return
        }
        // Unlike getSubscribeData, the preload body carries only the common parameters, with no
        // install flag.
        WZHttp.post("https://api.example/app/v1/pay/config/v2")
            .upJson(JsonUtils.getCommonParamJSONObject().toString())
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(PreLoadSubscribeCallback())
    }

    /**
     * This is fire-and-forget: nothing is returned to the caller.
     */
    fun tracePayIntention(code: Int) {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("code", code)
        WZHttp.post("https://api.example/app/v1/common/track")
            .upJson(jsonObject.toString()).also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(TracePayIntentionCallback())
    }
}
