/*
 * Sends the app's POST requests for user info, feedback and video configuration, coupon check and
 * receipt, privacy-policy login, material reporting and event tracking. Each method builds on the
 * common parameter object from JsonUtils, adds its own fields, turns caching off and passes the
 * response to its own callback class. Results therefore arrive through optional listeners, not
 * return values. The user info request also fills inviterId from channel extra info while it is
 * empty, and keeps that value in MMKV. GlobalConfig holds the user cached by cacheUserInfo, which
 * checkSubscribeCoupon later reads.
 */
package com.garsafen.chat.login

import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.utils.isEmpty
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.CouponBean
import com.garsafen.chat.bean.MakeVideoConfigBean
import com.garsafen.chat.bean.UserBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.manager.TraceEnum
import com.garsafen.chat.ui.feedback.FeedbackConfigBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.request.PostRequest
import com.talratra.guang.channel.library.WalleChannelReader
import unnamed.DeferredActionRunnable

/**
 * 功能描述 用户显示
 */
object UserInfoManage {
    /**
     * 应用邀请人
     */
    @JvmField
    var inviterId: String? = null

    /**
     * 缓存用户信息
     */
    internal fun cacheUserInfo(userBean: UserBean) {
        // The user is stored globally first, so reads such as the vipType lookup in
        // checkSubscribeCoupon see this user before the runnable runs.
        GlobalConfig.getInstance.userBean = userBean
        ThreadUtils.executor.execute(DeferredActionRunnable(userBean))
    }

    /**
     * 获取反馈配制信息
     */
    fun getFeedbackConfig(function: ((FeedbackConfigBean) -> Unit)? = null) {
        // Only the common parameters are sent here; getSubscribeCoupon and huaweiPrivacyLogin do
        // the same.
        val jsonObject =  JsonUtils.getCommonParamJSONObject()
        (WZHttp.post("https://api.example/app/v1/feedback/config")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(GetFeedbackConfigCallback(function))
    }

    /**
     * 获取制作视频的配制信息
     */
    fun getMakeVideoConfig(id: Int = 0, function: ((MakeVideoConfigBean?) -> Unit)? = null) {
        // With the default arguments the request is sent with id 0 and no listener.
        val jsonObject =  JsonUtils.getCommonParamJSONObject()
        jsonObject.run {
            put("id", id)
        }
        (WZHttp.post("https://api.example/app/v1/video/config")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(GetMakeVideoConfigCallback(function))
    }

    /**
     * 获取可使用优惠券信息
     */
    fun checkSubscribeCoupon(function: ((CouponBean) -> Unit)?) {
        val jsonObject =  JsonUtils.getCommonParamJSONObject()
        jsonObject.run {
            // The vip type comes from the user cached in GlobalConfig. If cacheUserInfo has not
            // stored a user yet, the value put here is null.
            put("vip_type", GlobalConfig.getInstance.userBean?.vipType)
        }
        (WZHttp.post("https://api.example/app/v1/coupon/check")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(CheckSubscribeCouponCallback(function))
    }

    /**
     * 获取优惠券
     */
    fun getSubscribeCoupon(function: ((Int) -> Unit)?) {
        val jsonObject =  JsonUtils.getCommonParamJSONObject()
        (WZHttp.post("https://api.example/app/v1/coupon/receive")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(GetSubscribeCouponCallback(function))
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(mobile: String? = null, function: (() -> Unit)? = null) {
        val jsonObject =  JsonUtils.getCommonParamJSONObject()
        jsonObject.run {
            // The mobile value defaults to null when the caller passes none.
            put("mobile", mobile)
        }
        // The channel lookup runs only while inviterId is reported empty; after it has been set,
        // later calls reuse the stored value.
        if (isEmpty(inviterId)) {
            ContextHolder.application?.let {
                val channelInfo = WalleChannelReader.getChannelInfo(it)
                logD("channelInfo: $channelInfo   " + channelInfo?.extraInfo?.toString())

                // When extra info exists but has no inviter entry, a single space is used rather
                // than leaving inviterId unset.
                channelInfo?.extraInfo?.let { extraInfo ->
                    val inviter = extraInfo["inviter"] ?: " "
                    inviterId = inviter
                    // The inviter is written to MMKV under key_mm_kv_inviter_id; this method never
                    // reads it back.
                    MMKVUtil.setInformation("key_mm_kv_inviter_id", inviter)
                    logD(" inviter: $inviterId")
                }
            }
        }
        // The inviter is sent on every call. It stays null when there is no application context,
        // no channel info or no extra info.
        jsonObject.put("inviter", inviterId)
        (WZHttp.post("https://api.example/app/v1/user/info")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(GetUserInfoCallback(function))
    }

    /**
     * 华为隐私政策登录
     */
    fun huaweiPrivacyLogin(function: ((Int) -> Unit)?) {
        val jsonObject =  JsonUtils.getCommonParamJSONObject()
        (WZHttp.post("https://api.example/app/v1/user/vip")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(HuaweiPrivacyLoginCallback(function))
    }

    /**
     * 上报素材跟踪
     */
    fun reportMaterial(materialId: String, materialAccountId: String) {
        // The materialAccountId argument travels under the advertiser_id key.
        val jsonObject = JsonUtils.getCommonParamJSONObject().apply {
            put("material_id", materialId)
            put("advertiser_id", materialAccountId)
        }
        (WZHttp.post("https://api.example/app/v1/common/tab/loc")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(ReportMaterialCallback())
    }

    /**
     * 事件埋点上报
     */
    fun trace(id: Int, trace: TraceEnum) {
        val jsonObject = JsonUtils.getCommonParamJSONObject().apply {
            put("id", id)
            // Only the ctegory value of the trace enum is sent, next to the caller's id.
            put("category", trace.ctegory)
        }
        (WZHttp.post("https://api.example/app/v1/event/track")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(TraceCallback())
    }
}
