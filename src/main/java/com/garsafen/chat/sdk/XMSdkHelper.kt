/*
 * Wraps setup of the ad and device-login SDK YGSdk in two stages. preInit runs before privacy
 * consent, with Android ID disabled. initSceneSdk runs only once the stored agreement flag is
 * true; it re-enables Android ID, inits the SDK, registers a login listener and activates the
 * device. Both stages build their parameters in buildSdkParams, which prefers non-blank values
 * from GlobalConfig's config bean. The mutable fields are shared state: hkCallBack and the
 * material pair decide whether a successful login starts follow-up user, material and config
 * requests, and loginSuccess records that login happened.
 */
package com.garsafen.chat.sdk

import android.app.Application
import com.garsafen.base.BuildConfig
import com.garsafen.base.share.WXKeyConstant
import com.garsafen.base.utils.getAppVersionCode
import com.garsafen.base.utils.getAppVersionName
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.HUA_WEI_SHANG_JIA
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.adcore.core.YGSdkParams
import com.talratra.guang.base.beans.UserInfo
import com.talratra.guang.base.common.account.DeviceLoginListener
import unnamed.MultiCallback

/**
 * 广告/设备登录SDK封装
 */
object XMSdkHelper {

    /**
     * Read only inside the login onSuccess callback, so it has to be set before that callback
     * fires to trigger the follow-up requests.
     */
    var hkCallBack: Boolean = false
    //物料
    var materialKey: String = ""
    /**
     * Sent with materialKey through reportMaterial only when hkCallBack is true at login success;
     * both default to empty strings.
     */
    var materialValue: String = ""
    var loginSuccess = false
    var isNature: Boolean = true

    /**
     * 设备上报
     */
    fun deviceActivate(callBack: () -> Unit) {
        // Passes 0 where initSceneSdk passes 1, and hands the lambda to the SDK wrapped in
        // MultiCallback.
        YGSdk.deviceActivate(0, MultiCallback(callBack))
    }

    fun buildSdkParams(application: Application): YGSdkParams {

        val adIdList = ArrayList<String>()
        for (i in 1..16) {
            adIdList.add(i.toString())
        }

        // Each config-based value is used only when non-blank; e.g. a blank wxAppSecret becomes an
        // empty string. For the three ad network ids, a non-blank config value is also stored into
        // the matching global, which later builds fall back to. The policy URL stored in MMKV wins
        // over the default unless it is empty.
        val builder = YGSdkParams.builder()
            .isDebug(false)
            //test: 0 ,release: 1
            .netMode(if (BuildConfig.DEBUG_SDK) 0 else 1)
            .prdid("YOUR_PRODUCT_ID")
            .appVersion(getAppVersionName())
            .appVersionCode(getAppVersionCode())
            .appName(application.resources.getString(R.string.app_name))
            .policyPageUrl(MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "").ifEmpty { "https://agreement.example/scenead-frontend/agreement?type=1&prdId=YOUR_PRODUCT_ID&channel=62" })
            .wxAppId(GlobalConfig.getInstance.configBean?.wxAppId.takeIf { !it.isNullOrBlank() } ?: "YOUR_WX_APP_ID")
            .wxSecret(GlobalConfig.getInstance.configBean?.wxAppSecret.takeIf { !it.isNullOrBlank() } ?: "")
            .appPackageName("")
            .gdtAppId(GlobalConfig.getInstance.configBean?.gdtAppId.takeIf { !it.isNullOrBlank() }?.also { GDT_APP_ID = it } ?:  GDT_APP_ID)
            .csjAppId(GlobalConfig.getInstance.configBean?.csjAppId.takeIf { !it.isNullOrBlank() }?.also { CSJ_APP_ID = it } ?:  CSJ_APP_ID)
            .kuaiShouAppId(GlobalConfig.getInstance.configBean?.kuaiShouAppId.takeIf { !it.isNullOrBlank() }?.also { KUAI_SHOU_APP_ID = it } ?:  KUAI_SHOU_APP_ID)
            .oceanAppId(GlobalConfig.getInstance.configBean?.jlAppId.takeIf { !it.isNullOrBlank() } ?: "")
            .needInitOaid(true)
            .needRequestIMEI(false)
            .supportGroupPackages(true)
            .privacyPureMode(true)
            .enableInnerTrack(true)
        // Sets the fixed WeChat id, not the config value that wxAppId above may use.
        WXKeyConstant.setWxApi("YOUR_WX_APP_ID")
        //64 华为应用市场
        if ("0" != "0") {
            builder.channel("0")
        }
        return builder.build()
    }

    /**
     * Does nothing until the MMKV agreement flag is true, so a call before consent is a no-op and
     * has to be repeated after consent.
     */
    fun initSceneSdk(application: Application, listener: DeviceLoginListener? = null) {
        //用户是否同意协议
        val agree = MMKVUtil.getInformation("key_mm_kv_agree_deal", false)
        if (!agree) {
            return
        }
        YGSdk.disableAndroidId(application, false)
        logD("SceneSdk init")
        // Parameters are rebuilt here rather than reused from preInit, so config values loaded
        // since then are picked up.
        YGSdk.init(application, buildSdkParams(application))
        YGSdk.registerDeviceLoginListener(object : DeviceLoginListener {
            override fun onFail(msg: String?) {
                logD("SceneAdSdk onWxLoginAuthorizeResult $msg")
                listener?.onFail(msg)
            }

            override fun onSuccess(loginResult: UserInfo) {
                logD("SceneAdSdk loginCallback userId: ${loginResult.userId}  devicesId: ${loginResult.deviceId} channelName ${YGSdk.getCurChannel(application)}  getDevicesId ${YGSdk.getDeviceId(application)}")
                // Channel "64" sets the global HUA_WEI_SHANG_JIA flag; nothing here resets it to
                // false.
                if ("64" == YGSdk.getCurChannel(application)) {
                    HUA_WEI_SHANG_JIA = true
                }
                // The caller's listener runs before loginSuccess is set, so its onSuccess still
                // sees the old value.
                listener?.onSuccess(loginResult)
                loginSuccess = true
                //若为false 无需上报，正常逻辑
                logD("hkCallBack: $hkCallBack")
                if (hkCallBack) {
                    UserInfoManage.getUserInfo()
                    UserInfoManage.reportMaterial(materialKey, materialValue)
                    AdHttp.getAdIdConfig()
                    UserInfoManage.getMakeVideoConfig()
                    UserInfoManage.getFeedbackConfig()
                }
            }
        })
        YGSdk.deviceActivate(1)
    }

    //隐私政策同意前初始化
    fun preInit(application: Application) {
        // Android ID stays disabled until initSceneSdk passes false after consent.
        YGSdk.disableAndroidId(application, true)
        YGSdk.preInit(application, buildSdkParams(application))
    }
}
