/*
 * Keeps app-wide configuration and the current user's profile in one shared instance, loading each
 * cached bean from MMKV the first time it is read while its field is still null. Most query
 * methods read a flag, count or permission from configBean or userBean and return a fixed default
 * when the bean is missing. Assigning configBean also stores the agreement texts, passes voices to
 * SpeakerManager and prefetches ad images. wrapParamsUrl appends device, payment, phone and
 * channel parameters to a URL.
 */
package com.garsafen.chat.config

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.bean.AdBypassBean
import com.garsafen.chat.bean.ChatConfigBean
import com.garsafen.chat.bean.ChatExamplesBean
import com.garsafen.chat.bean.CouponBean
import com.garsafen.chat.bean.MakeVideoConfigBean
import com.garsafen.chat.bean.ReportMaterialBean
import com.garsafen.chat.bean.UserBean
import com.garsafen.chat.sdk.AdRewardManager
import com.garsafen.chat.sdk.XMSdkHelper
import com.garsafen.speech.manager.SpeakerManager
import com.talratra.guang.adcore.core.YGSdk
import java.net.URL

/**
 * 配置文件
 */
class GlobalConfig {


    companion object {
        /**
         * Built once under a lock, so every caller shares the same cached beans and maps.
         */
        val getInstance: GlobalConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalConfig()
        }
    }


    fun checkIsVip(): Boolean {
        // A missing user or a vipType of 0 gives false; any positive type counts as VIP.
        return (userBean?.vipType ?: 0) > 0
    }

    fun getUserPayTime(): Int {
        return userBean?.userPayTime ?: 0
    }


    var configBean: ChatConfigBean? = null
        get() {
            // The cache is read only while the field is null, so once a bean is loaded or assigned
            // it is never reloaded; if nothing is cached, every read tries the cache again.
            if (field == null)
                field = MMKVUtil.getInformation("key_mm_cache_global_config", null)

            return field
        }
        set(value) {
            // These side effects run only for a non-null bean; assigning null clears the field but
            // leaves the stored agreement strings as they were.
            value?.let {
                MMKVUtil.setInformation("key_mm_kv_privacy_agreement", it.privacyAgreement ?: "")
                MMKVUtil.setInformation("key_mm_kv_user_agreement", it.userAgreement ?: "")
                SpeakerManager.setSpeaksBean(it.voices)
                it.adByPass?.forEach { bean ->
                    GlideUtils.downLoadUrl(bean.imgUrl)
                    GlideUtils.downLoadUrl(bean.btnUrl)
                }
            }
            field = value
        }


    var userBean: UserBean? = null
        get() {
            if (field == null)
                // Assigning userBean directly has no setter logic, so it does not write to
                // storage; only addPaintCount saves the bean back.
                field = MMKVUtil.getInformation("key_mm_user_bean", null)

            return field
        }


    var makeVideoConfig: MakeVideoConfigBean? = null
        get() {
            if (field == null)
                field = MMKVUtil.getInformation("key_mm_make_video_config", null)

            return field
        }


    /**
     * Kept only in memory; nothing here persists it.
     */
    val sessionIdManager = HashMap<String, String>()


    /**
     * 清楚聊天记录
     */
    var isClearChatData: Boolean = false

    // tab 名称 -> tab 序号
    private val tabMap by lazy {
        // Maps material tab names to tab indices; a name not in this map resolves to 0 at lookup.
        HashMap<String, Int>().apply {
            put("chat", 0)
            put("creator", 1)
            put("album", 2)
            put("draw", 3)

            put("digit_human", 4)
        }
    }

    fun getTabNumForMaterial(): Int {
        try {
            // A stored tab name wins over the LiveData value. For example, a stored "draw" gives
            // 3; with nothing stored and LiveData holding tab "album", the result is 2.
            val tab: String = MMKVUtil.getInformation("key_mm_kv_tab", "")
            if (!tab.isNullOrEmpty()) {
                return tabMap[tab] ?: 0
            }
            // If the LiveData has no value, the cast throws, the exception is caught, and the
            // method returns 0.
            val bean = reportMaterialBeanLivData.value as ReportMaterialBean
            return tabMap[bean.tab] ?: 0

        } catch (e: Exception) {

        }

        return 0
    }

    fun getTabs(): MutableList<Int> {
        var tabs = configBean?.tabs
        if (XMSdkHelper.isNature) {
            // let also runs on null, so in nature mode a missing tabsNature replaces tabs and the
            // method returns an empty list.
            configBean?.tabsNature.let {
                tabs = it
            }
        }

        if (!tabs.isNullOrEmpty()) {
            // Returns the config's own list, so changes made by a caller show up in later reads.
            return tabs!!
        }
        return mutableListOf()
    }

    fun showVideoHot(): Boolean {
        return getTabs().find { i -> i == 1 } != null
    }

    fun showAiVideoTab(): Boolean {
        return getTabs().find { i -> i == 0 } != null
    }

    fun guideSkipSubscribe(): Boolean {
        return configBean?.guideSkipSubscribe ?: false
    }

    fun showSubscribeBtn(): Boolean {
        if (!getInstance.isShowSubscribe) {
            return false
        }

        // A vipType of 8 hides the button even when subscription display is switched on.
        if ((getInstance.userBean?.vipType ?: 0) == 8) {
            return false
        }

        return true
    }

    /**
     * 开关VIP订阅按钮展示
     */
    var isShowSubscribe = true
        get() {
            // The field keeps the last value read from config, so without config it returns that
            // value, or true if none was ever read.
            configBean?.let {
                field = it.isShowSubscribe
            }
            return field
        }


    /**
     * 创作素材
     */
    var reportMaterialBeanLivData = MutableLiveData<ReportMaterialBean>()


    var couponBean: CouponBean? = null

    fun getChatExampleBeans(): MutableList<ChatExamplesBean>? {
        return configBean?.chatExamples
    }


    /**
     * 检查是否显示AI绘画广场
     */
    fun checkShowAiAlbum(): Boolean {
        // With no config loaded, this check and the two after it default to showing the section.
        return configBean?.showAiAlbum ?: true
    }

    /**
     * 检查是否显示Midjourney绘画
     */
    fun checkShowMJPaint(): Boolean {
        return configBean?.showMJPaint ?: true
    }

    /**
     * 检查是否显示视频广场
     */
    fun checkShowVideoSquare(): Boolean {
        return configBean?.showVideoSquare ?: true
    }

    /**
     *  判断AI绘画接口是否还有免费使用次数
     */
    fun checkHasAiPaintFreeTimes(): Boolean {
        // The free count comes from AdRewardManager, not from the user bean.
        return AdRewardManager.getWorksSquareFreeNum() > 0
    }

    /**
     * 是否有数字人制作权限
     */
    fun hasMakeVideoPermission(): Boolean {
        return userBean?.hasMakeVideoPermission ?: false
    }


    fun hasAlbumPermission(): Boolean {
        return userBean?.hasAlbumPermission ?: false
    }
    /**
     * 发布AI 相册 消耗积分
     */
    fun albumExpendScore(): Int {
        return userBean?.albumExpendScore ?: 0
    }

    /**
     * 积分入口 开关
     */
    fun isShowIntegralEntrance(): Boolean {
        return configBean?.showIntegralEntrance ?: false
    }
   /**
     * 绘画页面 免费次数
     */
    fun aiPaintAccountIntegral(): Int {
        return userBean?.aiPaintCount ?: 0
    }

    /**
     * 绘画积分 增减（count 为负时扣减），保存到缓存的用户信息
     */
    fun addPaintCount(count: Int) {
        userBean?.let {
            // A negative count deducts; nothing here stops the total from going below zero.
            it.aiPaintCount += count
            // Saved under the same key the userBean getter loads from, so the change survives a
            // restart.
            MMKVUtil.setInformation("key_mm_user_bean", it)
        }
    }

    /**
     * 绘画页面 单次 积分消耗
     */
    fun aiPaintDrawSingleExpendIntegral(): Int {
        return userBean?.aiPaintSingleExpendIntegral ?: 0
    }

    /**
     * 绘画页面 四合一 积分消耗
     */
    fun aiPaintFourInOneExpendIntegral(): Int {
        return userBean?.aiPaintFourInOneExpendIntegral ?: 0
    }

    fun aiPaintDrawSameExpendIntegral(): Int {
        return userBean?.aiPaintDrawSameExpendIntegral ?: 0
    }

    /**
     * 有积分 权限
     */
    fun checkHasPayIntegralPermission(): Boolean {
        return userBean?.hasPayIntegralPermission ?: false
    }

    /**
     * 华为版本声明框
     */
    fun showHuaWeiDisclaimer(): Boolean {
        // Requires both the channel id and the config flag; once "key_hua_wei_disclaimer" is
        // stored as true, the dialog is no longer shown.
        if (YGSdk.getCurChannel() == "64" && getInstance.configBean?.huaWeiDisclaimer == true) {
            if (MMKVUtil.getInformation("key_hua_wei_disclaimer", false))
                return false
            return true
        }
        return false
    }


    /**
     * tab 广告位判断
     */
    fun checkTabAdBypass(): Boolean {
        // The ad position is picked by VIP state, and the result is true only when that position's
        // bean has a non-empty linkedUrl.
        return !getAdBypassBean(if (checkIsVip()) "vip_tab_ai_course" else "tab_ai_course")?.linkedUrl.isNullOrEmpty()
    }

    fun getAdBypassBean(position: String): AdBypassBean? {
        // Returns the first bean whose position matches; later duplicates are ignored.
        getInstance.configBean?.adByPass?.forEach { bean ->
            if (position == bean.position) {
                return bean
            }
        }
        return null
    }

    fun wrapParamsUrl(url: String):String {
        val buyTime: Long = MMKVUtil.getInformation<Long>("key_mx_pay_time", 0)
        val price: Int = MMKVUtil.getInformation<Int>("key_mx_pay_price", 0)
        val deviceId = YGSdk.getDeviceId(ContextHolder.application)
        val phoneNum: String? = MMKVUtil.getInformation("key_phone_num", null)
        // A stored phone number is preferred; otherwise the SDK's login phone is used.
        val accountPhone = if (!phoneNum.isNullOrEmpty()) {
            phoneNum
        } else {
            YGSdk.getLoginPhone()
        }
        val chennel = MMKVUtil.getInformation(
            "key_mm_kv_market_platform",
            ""
        )
        var exitQuery = false
        // If the URL cannot be parsed, exitQuery stays false, so a '?' separator is used.
        try {
            val query: String? = URL(url).query
            if (query != null && !query.isEmpty()) {
                exitQuery = true
            }
        } catch (e: Exception) {
        }
        var exUrl: String
        exUrl = if (exitQuery) {
            if (url.last() != '&') url.plus('&') else url
        } else {
            if (url.last() != '?') url.plus('?') else url
        }
        exUrl += "app_id=" +
                "YOUR_APP_ID" +
                "&device_id=" +
                deviceId +
                "&pay_time=" +
                buyTime +
                "&price=" +
                price +
                "&phone_number=" +
                accountPhone +
                "&data_type=" +
                "JL" +
                "&manufacturer=" +
                Build.MANUFACTURER +
                "&model=" +
                Build.MODEL +
                "&marketing_platform=" +
                chennel
        return exUrl
    }
}
