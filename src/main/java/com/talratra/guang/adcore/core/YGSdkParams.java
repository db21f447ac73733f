/*
 * Carries the SDK start-up configuration. An instance is normally made by YGSdkParamsBuilder,
 * whose build fills in defaults for options that were never set, and it is then read through
 * getters. Most ad-source ID and key getters go through resolveAppId, which prefers a non-empty
 * value from the DynamicIdCache map over the locally stored field, so their results depend on what
 * that cache holds when they are called. All fields are public and mutable, and a few setters and
 * getBannerIntervalTime write them after construction. toBuilder copies the raw stored fields back
 * into a builder so a changed copy can be built.
 */
package com.talratra.guang.adcore.core;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.dynamic_ad_id.DynamicIdCache;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.adcore.core.listeners.IPrivacyPolicyListener;
import com.talratra.guang.adcore.core.listeners.IShumengInitListener;
import com.talratra.guang.adcore.logout.IBeforeLogoutHint;
import com.talratra.guang.base.common.statistics.IThirdPartyStatistics;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.callback.CustomAttributionController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK相关入参
 *
 */
public class YGSdkParams {

    /**
     * 渠道号
     */
    public String channel;
    /**
     * Can be replaced after construction through setActivityChannel. The getter returns it
     * unchanged, with no dynamic lookup.
     */
    public String activityChannel;
    /**
     * app名字
     */
    public String appName;
    /**
     * app包名
     */
    public String appPackageName;
    /**
     * app版本
     */
    public String appVersion;
    /**
     * app版本号
     */
    public int appVersionCode;
    /**
     * Stored and returned exactly as given. The builder has no Set flag for it, so it stays 0 when
     * appPversionCode is never called.
     */
    public int appPversionCode;

    /**
     * build substitutes 1 when the builder's netMode setter was never called. An explicit
     * netMode(0) is kept as 0, because the Set flag, not the value, decides whether the default
     * applies.
     */
    public int netMode;
    /**
     * Filled from the builder method named isDebug, not debug. It stays false unless that method
     * is called with true.
     */
    public boolean debug;
    /**
     * getXiaomiAppId returns this raw, without the dynamic-config lookup that most other ad-source
     * ID getters apply.
     */
    public String xiaomiAppId;
    /*** 广点通appid */
    public String gdtAppId;
    /*** 穿山甲appid */
    public String csjAppId;
    /*** 穿山甲appid */
    public String csjMediationAppId;
    /*** 百度appid */
    public String baiduAppId;
    /*** 应用id */
    public String prdid;
    /*** 隐私策略页面地址 */
    public String policyPageUrl;
    /*** 用户协议页面地址 */
    public String agreementPageUrl;
    /**
     * getWxAppId returns this as stored. No dynamic override applies to it or to wxSecret.
     */
    public String wxAppId;
    public String wxSecret;
    /**
     * The handler type is nested in YGSdk. It is stored as given and is null when the builder
     * never received one.
     */
    public YGSdk.IGotoLoginHandler gotoLoginHandler;
    /**
     * mobvist appid
     */
    public String mobvistaAppId;

    /**
     * mobvist app key
     */
    public String mobvistaAppKey;

    /**
     * bingomobi appid
     */
    public String bingomobiAppId;

    /**
     * 快手 appid
     */
    public String kuaiShouAppId;

    /**
     * 快手 appkey
     */
    public String kuaiShouAppKey;

    /**
     * 快手 appweb key
     */
    public String kuaiShouAppWebKey;

    /**
     * sigmob appid
     */
    public String sigmobAppId;

    /**
     * sigmob appkey
     */
    public String sigmobAppKey;

    /**
     * IQIYI appid
     */
    public String iqiyiAppId;

    /**
     * getUmAppKey resolves this with type APP_ID. A dynamic value therefore comes from the
     * matching AdSourceIDConfig's appId field.
     */
    public String umAppKey;

    /**
     * getUmAppSecret resolves this with type APP_KEY under the same source name that umAppKey
     * uses. A dynamic value therefore comes from that entry's appKey field, and its appSecret
     * field is not read.
     */
    public String umAppSecret;

    /**
     * getOceanAppId returns this as stored; it is not passed through resolveAppId.
     */
    public String oceanAppId;

    /**
     * True by default, because build substitutes true when needInitOaid was never called. Only an
     * explicit needInitOaid(false) turns it off.
     */
    public boolean needInitOaid;

    /**
     * build substitutes the string "65" when the builder setter was never called. An explicit null
     * passed to the setter still counts as set, so null is kept.
     */
    public String yingyongbaoChannel;

    /**
     * build substitutes "68" when the setter was never called. As with yingyongbaoChannel, calling
     * the setter with null keeps null.
     */
    public String xiaomiChannel;

    /**
     * This has no default, so it is null unless the builder received a list. The list reference is
     * stored as is, so later changes to that list show through the getter.
     */
    public List<String> privacyDelayCallbackChannels;

    // 是否需要请求IMEI
    public boolean needRequestIMEI;

    /**
     * This has no Set flag in the builder, so it takes the Java default of false unless
     * enableInnerTrack(true) was called.
     */
    public boolean enableInnerTrack;

    /**
     * Returned raw. getMustangAppId pairs with it but takes its value from YGSdk, not from this
     * object.
     */
    public String mustangAppKey;

    /**
     * getMustangSecurityKey returns this with no dynamic lookup.
     */
    public String mustangSecurityKey;

    /**
     * Its getter resolves it through resolveAppId. A non-empty dynamic appId for that source takes
     * precedence over this local value.
     */
    public String oppoAppId;

    public String vivoAppId;

    /**
     * The builder setter for this field is spelled SplashSlogan, with a capital S. toBuilder calls
     * it under that name.
     */
    public String splashSlogan;

    /**
     * getBeiZiAppId lets a non-empty dynamic appId replace this value. The field itself is never
     * overwritten by the lookup.
     */
    public String beiZiAppId;

    public String zhongJianAppId;

    public String meteorAppId;

    /**
     * The builder has no Set tracking for this flag, so it is false unless it is set explicitly.
     */
    public boolean enableLocationAttribution;

    /**
     * build forces false when forceNatureUser was never called, which matches the Java default
     * anyway.
     */
    public boolean forceNatureUser;

    /**
     * Deprecated, but still assigned by the constructor and copied by toBuilder, so its value
     * survives a builder round trip.
     */
    @Deprecated
    public boolean useTTCustomImei;

    /**
     * 数盟appkey，为空时使用默认key
     */
    public String shuMengAppKey;

    /**
     * 游戏app id
     */
    public String csjGameAppId;

    /**
     * 游戏最小广告位id
     */
    public String csjGameMinimumAdId;

    /**
     * tanxappId
     */
    public String tanxAppId;

    /**
     * tanxAppKey
     */
    public String tanxAppKey;

    /**
     * 是否启用本地的安卓 id
     */
    public boolean useLocalAndroid;

    /**
     * 是否允许写log文件
     */
    public boolean canWriteLogFile;

    /**
     * 广告最大缓存时长（分钟）
     */
    public int maxAdCacheMinute;

    /**
     * 是否支持分组分包
     */
    public boolean supportGroupPackages;

    /**
     * 是否启用产品id
     */
    public boolean enableProductId;

    /**
     * 用于记录APP使用时长的Activity全名
     */
    public String listenUsageTimeActivityFullName;

    /**
     * 是否启用风控
     */
    public boolean enableAidRiskManagement;

    /**
     * 第三方数据统计类
     */
    public Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    /**
     * 登出提示定制化
     */
    public Class<? extends IBeforeLogoutHint> beforeLogoutHint;

    /**
     * 设置数盟初始化监听。
     */
    public IShumengInitListener shumengInitListener;

    /**
     * 设置隐私政策监听。
     */
    public IPrivacyPolicyListener privacyPolicyListener;

    /*** 主页面 */
    public Class<? extends Activity> mainActivityClass;

    /*** 第三方自定义归因 */
    public CustomAttributionController customAttributionController;

    /*** 公司名 */
    public String companyName;

    /*** 隐私策略分类 */
    public String privacyCategory;

    /*** 隐私策略内容是否支持退出 */
    public boolean privacySupportExit;

    /**
     * log配置
     */
    public LogConfigE[] logConfig;

    // 是否启用广告点击统计安装
    public boolean enableAdClickStatisticsInstall;

    /*** 隐私政策模式 */
    public int privacyMode;
    /**
     * Stored as the list reference given to the builder, and null when that setter was never
     * called.
     */
    public List<String> privacyActivityChannel;

    /**
     * 隐私政策样式
     */
    public int privacyDialogStyle;

    /**
     * Returned as stored by getExtraRewardParamCreator. It is null when the builder never received
     * one.
     */
    public IExtraRewardParamCreator extraRewardParamCreator;

    /**
     * 是否存在登录模块
     */
    public boolean existsLoginModule;

    /**
     * 是否启用广告监测。 true:启用， false：禁用
     */
    public boolean enableMTrack;

    /**
     * 纯享模式。
     */
    public boolean privacyPureMode;

    /**
     * 刷新间隔时间
     */
    public int bannerIntervalTime;

    /**
     * 记录各厂商的key
     */
    public Map<String, List<String>> mAppKeys;

    /**
     * Takes every option positionally and in a fixed order that build and toBuilder must match.
     * Many neighbouring parameters share the type String or boolean, so swapping two of them still
     * compiles and silently stores each value in the other's field. No argument is validated or
     * defaulted here; defaults come only from build.
     */
    public YGSdkParams(
            final int netMode,
            final boolean debug,
            final String xiaomiAppId,
            final String gdtAppId,
            final String csjAppId,
            final String csjMediationAppId,
            final String baiduAppId,
            final String prdid,
            final String policyPageUrl,
            final String agreementPageUrl,
            final String channel,
            final String activityChannel,
            final String appName, String appPackageName,
            final String appVersion,
            final int appVersionCode,
            final int appPversionCode,
            final String wxAppId,
            final String wxSecret,
            final YGSdk.IGotoLoginHandler gotoLoginHandler,
            final String mobvistaAppId,
            final String mobvistaAppKey,
            final String bingomobiAppId,
            final String kuaiShouAppId,
            final String kuaiShouAppKey,
            final String kuaiShouAppWebKey,
            final String sigmobAppId,
            final String sigmobAppKey,
            final String iqiyiAppId,
            final String umAppKey,
            final String umAppSecret,
            final String oceanAppId,
            final boolean needInitOaid,
            final String yingyongbaoChannel,
            final String xiaomiChannel,
            final List<String> privacyDelayCallbackChannels,
            final boolean needRequestIMEI,
            final boolean enableInnerTrack,
            final String mustangAppKey,
            final String mustangSecurityKey,
            final String oppoAppId,
            final String vivoAppId,
            final String splashSlogan,
            final String beiZiAppId,
            final String zhongJianAppId,
            final String meteorAppId,
            final boolean enableLocationAttribution,
            boolean forceNatureUser,
            final boolean useTTCustomImei,
            final String shuMengAppKey,
            final String csjGameAppId,
            final String csjGameMinimumAdId,
            final String tanxAppId,
            final String tanxAppKey,
            final boolean useLocalAndroid,
            boolean canWriteLogFile,
            final int maxAdCacheMinute,
            final boolean supportGroupPackages,
            final boolean enableProductId,
            final String listenUsageTimeActivityFullName,
            final boolean enableAidRiskManagement,
            final Class<? extends IThirdPartyStatistics> cls,
            final Class<? extends IBeforeLogoutHint> beforeLogoutHint,
            final IShumengInitListener shumengInitListener,
            final IPrivacyPolicyListener privacyPolicyListener,
            final Class<? extends Activity> mainActivityClass,
            final CustomAttributionController customAttributionController,
            final String companyName,
            final String privacyCategory,
            final boolean privacySupportExit,
            final LogConfigE[] logConfig,
            final boolean enableAdClickStatisticsInstall,
            final int privacyMode,
            final List<String> privacyActivityChannel,
            final int privacyDialogStyle,
            final IExtraRewardParamCreator extraRewardParamCreator,
            final boolean existsLoginModule,
            final boolean enableMTrack,
            final boolean privacyPureMode,
            final int bannerIntervalTime,
            final Map<String, List<String>> appKeys
    ) {
        // Each parameter goes straight into the field of the same name, with nothing checked and
        // no collection or array copied. The only renamed pairs are cls and appKeys.
        this.netMode = netMode;
        this.debug = debug;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId = csjMediationAppId;
        this.baiduAppId = baiduAppId;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.gotoLoginHandler = gotoLoginHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.iqiyiAppId = iqiyiAppId;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.oceanAppId = oceanAppId;
        this.needInitOaid = needInitOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        this.splashSlogan = splashSlogan;
        this.beiZiAppId = beiZiAppId;
        this.zhongJianAppId = zhongJianAppId;
        this.meteorAppId = meteorAppId;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.useTTCustomImei = useTTCustomImei;
        this.shuMengAppKey = shuMengAppKey;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.tanxAppId = tanxAppId;
        this.tanxAppKey = tanxAppKey;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        // The parameter named cls lands in thirdPartyStatisticsClass. The builder method and the
        // field share that longer name.
        this.thirdPartyStatisticsClass = cls;
        this.beforeLogoutHint = beforeLogoutHint;
        this.shumengInitListener = shumengInitListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        this.privacySupportExit = privacySupportExit;
        this.logConfig = logConfig;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        this.enableMTrack = enableMTrack;
        this.privacyPureMode = privacyPureMode;
        this.bannerIntervalTime = bannerIntervalTime;
        // Stores the map reference itself. A map also held by a builder or another instance sees
        // the same changes, and getKeysByAdSource relies on this reference being non-null.
        this.mAppKeys = appKeys;
    }

    /**
     * Plain accessor. The builder passes null here unless extraRewardParamCreator was called.
     */
    public IExtraRewardParamCreator getExtraRewardParamCreator() {
        return extraRewardParamCreator;
    }

    public int getNetMode() {
        return netMode;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getGdtAppId() {
        // Example: the source name "GDT" uppercases to itself. If the dynamic map holds "GDT" with
        // a non-empty appId, that ID is returned; otherwise gdtAppId is returned, which may be
        // null.
        return resolveAppId(gdtAppId, "GDT", APP_ID);
    }

    public String getCsjAppId() {
        // Asks resolveAppId for the appId under source name "CSJ", and falls back to csjAppId.
        return resolveAppId(csjAppId, "CSJ", APP_ID);
    }

    public String getCsjMediationAppId() {
        // The mixed-case name "CSJMediation" becomes "CSJMEDIATION" inside resolveAppId. That
        // makes it a dynamic entry separate from the "CSJ" one used by getCsjAppId.
        return resolveAppId(csjMediationAppId, "CSJMediation", APP_ID);
    }

    public String getBaiduAppId() {
        // The lowercase source name here is uppercased before the lookup, so its spelling case
        // does not matter for matching.
        return resolveAppId(baiduAppId, "baidu", APP_ID);
    }

    public String getPrdid() {
        // Returns only this object's prdid. getMustangAppId does not read this field.
        return prdid;
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getAppPversionCode() {
        return appPversionCode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public YGSdk.IGotoLoginHandler getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public String getMobvistaAppId() {
        // Reads the appId of the same dynamic entry from which getMobvistaAppKey reads the appKey,
        // so one config entry can override both values.
        return resolveAppId(mobvistaAppId, "mobvista", APP_ID);
    }

    public String getMobvistaAppKey() {
        // Type APP_KEY selects the entry's appKey. An empty or missing dynamic key falls back to
        // mobvistaAppKey on its own, even if the appId was overridden.
        return resolveAppId(mobvistaAppKey, "mobvista", APP_KEY);
    }

    public String getBingomobiAppId() {
        return resolveAppId(bingomobiAppId, "bingomobi", APP_ID);
    }

    public String getKuaiShouAppId() {
        return resolveAppId(kuaiShouAppId, "KuaiShou", APP_ID);
    }

    public String getkuaiShouAppKey() {
        // This getter's name starts in lowercase after "get" (getkuaiShouAppKey), and callers must
        // use that spelling. It resolves with APP_KEY under the same source as getKuaiShouAppId.
        return resolveAppId(kuaiShouAppKey, "KuaiShou", APP_KEY);
    }

    public String getkuaiShouAppWebKey() {
        // Unlike the ID and key beside it, the web key skips resolveAppId and is returned as
        // stored.
        return kuaiShouAppWebKey;
    }

    public String getSigmobAppId() {
        return resolveAppId(sigmobAppId, "Sigmob", APP_ID);
    }

    public String getSigmobAppKey() {
        // The appKey counterpart of getSigmobAppId. Both look up the same dynamic entry, but each
        // falls back to its own local field.
        return resolveAppId(sigmobAppKey, "Sigmob", APP_KEY);
    }

    public List<String> getKeysByAdSource(final String adSource) {
        // Returns the list stored under adSource, or null when there is no such key. Lookup is
        // exact and case-sensitive, since no normalisation happens here. It throws
        // NullPointerException when mAppKeys itself is null. build avoids that only when mAppKeys
        // was never set, by supplying an empty HashMap.
        return mAppKeys.get(adSource);
    }

    public Map<String, List<String>> getMAppKeys() {
        // Returns the live map, not a copy. Entries added through it are visible to
        // getKeysByAdSource and carried by toBuilder.
        return mAppKeys;
    }

    public String getIqiyiAppId() {
        return resolveAppId(iqiyiAppId, "IQIYI", APP_ID);
    }

    public String getUmAppKey() {
        return resolveAppId(umAppKey, "Umeng", APP_ID);
    }

    public String getUmAppSecret() {
        return resolveAppId(umAppSecret, "Umeng", APP_KEY);
    }

    public String getOceanAppId() {
        return oceanAppId;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public String getYingyongbaoChannel() {
        return yingyongbaoChannel;
    }

    public String getXiaomiChannel() {
        return xiaomiChannel;
    }

    public List<String> getPrivacyDelayCallbackChannels() {
        return privacyDelayCallbackChannels;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public String getMustangAppKey() {
        return mustangAppKey;
    }

    public String getMustangAppId() {
        // This does not read any field of this object. It returns whatever the static
        // YGSdk.getPrdid() yields at call time, so it can differ from getPrdid on this instance.
        return YGSdk.getPrdid();
    }

    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    public String getOppoAppId() {
        return resolveAppId(oppoAppId, "OPPO", APP_ID);
    }

    public String getVivoAppId() {
        return resolveAppId(vivoAppId, "VIVO", APP_ID);
    }

    public String getSplashSlogan() {
        return splashSlogan;
    }

    public String getBeiZiAppId() {
        return resolveAppId(beiZiAppId, "BeiZi", APP_ID);
    }

    public String getZhongJianAppId() {
        return resolveAppId(zhongJianAppId, "ZhongJian", APP_ID);
    }

    public String getMeteorAppId() {
        // As with the other resolved IDs, the source name is uppercased before lookup. An empty
        // dynamic appId still leaves meteorAppId in effect.
        return resolveAppId(meteorAppId, "meteor", APP_ID);
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    @Deprecated
    public boolean isUseTTCustomImei() {
        // The deprecated getter still returns the stored flag, which is false unless the builder
        // set it.
        return useTTCustomImei;
    }

    /**
     * Any null or empty stored key yields the built-in default string instead. This value does not
     * go through resolveAppId, so dynamic configuration cannot replace it.
     */
    public String getShuMengAppKey() {
        // 未配置shuMengAppKey时使用默认key
        return TextUtils.isEmpty(shuMengAppKey) ? "MFwwDQSAEwXGaqsLCWHUDQTKNmTiOFSZJNynLjXwNty4/dBUj5sYL5dtZOh2Hp3wSwqm3R6NMIBPOFN46wG6Gsgj9Ex2xmerRhcgc/JD51nH6qe0fDRiWg2YLiLYNA==" : shuMengAppKey;
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    public String getTanxAppId() {
        return resolveAppId(tanxAppId, "tanx", APP_ID);
    }

    public String getTanxAppKey() {
        // The tanx ID and key share one dynamic entry, but each falls back separately. A config
        // entry holding only an appId therefore still leaves the local tanxAppKey in use.
        return resolveAppId(tanxAppKey, "tanx", APP_KEY);
    }

    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    public int getMaxAdCacheMinute() {
        // Returns -1 when the builder never set a value, because build substitutes that. No range
        // check is applied here, unlike getBannerIntervalTime.
        return maxAdCacheMinute;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    public IShumengInitListener getShumengInitListener() {
        return shumengInitListener;
    }

    public void setShumengInitListener(IShumengInitListener shumengInitListener) {
        // Replaces the listener on this instance after construction. Code that already read the
        // old listener reference keeps using it.
        this.shumengInitListener = shumengInitListener;
    }

    public IPrivacyPolicyListener getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public void setPrivacyPolicyListener(IPrivacyPolicyListener privacyPolicyListener) {
        // Overwrites the privacy listener in place. A later toBuilder carries the new one.
        this.privacyPolicyListener = privacyPolicyListener;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public CustomAttributionController getCustomAttributionController() {
        return customAttributionController;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    public boolean isPrivacySupportExit() {
        return privacySupportExit;
    }

    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    public List<String> getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    public void setChannel(String channel) {
        // Mutates this instance in place, with no dynamic lookup on the getter. A later toBuilder
        // copies the new channel.
        this.channel = channel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public void setEnableMTrack(boolean enableMTrack) {
        // Overrides the value chosen at build time. isEnableMTrack reads this field directly, and
        // toBuilder copies the updated flag.
        this.enableMTrack = enableMTrack;
    }

    public boolean isPrivacyPureMode() {
        return privacyPureMode;
    }

    public YGSdkParamsBuilder toBuilder() {
        // Copies the raw stored fields, not the resolved getter results, so dynamic IDs are not
        // baked into the new builder. Every setter it calls also marks its Set flag, so build on
        // the result keeps these values and does not reapply defaults. bannerIntervalTime is
        // copied as currently stored, which is the clamped value if getBannerIntervalTime has
        // already run. Lists, arrays, listeners and mAppKeys are passed by reference and end up
        // shared with the new instance.
        return new YGSdkParamsBuilder()
                .netMode(this.netMode)
                .isDebug(this.debug)
                .xiaomiAppId(this.xiaomiAppId)
                .gdtAppId(this.gdtAppId)
                .csjAppId(this.csjAppId)
                .csjMediationAppId(this.csjMediationAppId)
                .baiduAppId(this.baiduAppId)
                .prdid(this.prdid)
                .policyPageUrl(this.policyPageUrl)
                .agreementPageUrl(this.agreementPageUrl)
                .channel(this.channel)
                .activityChannel(this.activityChannel)
                .appName(this.appName)
                .appPackageName(this.appPackageName)
                .appVersion(this.appVersion)
                .appVersionCode(this.appVersionCode)
                .appPversionCode(this.appPversionCode)
                .wxAppId(this.wxAppId)
                .wxSecret(this.wxSecret)
                .gotoLoginHandler(this.gotoLoginHandler)
                .mobvistaAppId(this.mobvistaAppId)
                .mobvistaAppKey(this.mobvistaAppKey)
                .bingomobiAppId(this.bingomobiAppId)
                .kuaiShouAppId(this.kuaiShouAppId)
                .kuaiShouAppKey(this.kuaiShouAppKey)
                .kuaiShouAppWebKey(this.kuaiShouAppWebKey)
                .sigmobAppId(this.sigmobAppId)
                .sigmobAppKey(this.sigmobAppKey)
                .iqiyiAppId(this.iqiyiAppId)
                .umAppKey(this.umAppKey)
                .umAppSecret(this.umAppSecret)
                .oceanAppId(this.oceanAppId)
                .needInitOaid(this.needInitOaid)
                .yingyongbaoChannel(this.yingyongbaoChannel)
                .xiaomiChannel(this.xiaomiChannel)
                .privacyDelayCallbackChannels(this.privacyDelayCallbackChannels)
                .needRequestIMEI(this.needRequestIMEI)
                .enableInnerTrack(this.enableInnerTrack)
                .mustangAppKey(this.mustangAppKey)
                .mustangSecurityKey(this.mustangSecurityKey)
                .oppoAppId(this.oppoAppId)
                .vivoAppId(this.vivoAppId)
                .SplashSlogan(this.splashSlogan)
                .beiZiAppId(this.beiZiAppId)
                .zhongJianAppId(this.zhongJianAppId)
                .meteorAppId(this.meteorAppId)
                .enableLocationAttribution(this.enableLocationAttribution)
                .forceNatureUser(this.forceNatureUser)
                .useTTCustomImei(this.useTTCustomImei)
                .shuMengAppKey(this.shuMengAppKey)
                .csjGameAppId(this.csjGameAppId)
                .csjGameMinimumAdId(this.csjGameMinimumAdId)
                .tanxAppId(this.tanxAppId)
                .tanxAppKey(this.tanxAppKey)
                .useLocalAndroid(this.useLocalAndroid)
                .canWriteLogFile(this.canWriteLogFile)
                .maxAdCacheMinute(this.maxAdCacheMinute)
                .supportGroupPackages(this.supportGroupPackages)
                .enableProductId(this.enableProductId)
                .listenUsageTimeActivityFullName(this.listenUsageTimeActivityFullName)
                .enableAidRiskManagement(this.enableAidRiskManagement)
                .thirdPartyStatisticsClass(this.thirdPartyStatisticsClass)
                .beforeLogoutHint(this.beforeLogoutHint)
                .shumengInitListener(this.shumengInitListener)
                .privacyPolicyListener(this.privacyPolicyListener)
                .mainActivityClass(mainActivityClass)
                .customAttributionController(customAttributionController)
                .companyName(this.companyName)
                .privacyCategory(this.privacyCategory)
                .privacySupportExit(this.privacySupportExit)
                .logConfig(this.logConfig)
                .enableAdClickStatisticsInstall(this.enableAdClickStatisticsInstall)
                .privacyMode(this.privacyMode)
                .privacyActivityChannel(this.privacyActivityChannel)
                .privacyDialogStyle(this.privacyDialogStyle)
                .extraRewardParamCreator(this.extraRewardParamCreator)
                .existsLoginModule(this.existsLoginModule)
                .enableMTrack(this.enableMTrack)
                .privacyPureMode(this.privacyPureMode)
                .bannerIntervalTime(this.bannerIntervalTime)
                .mAppKeys(this.mAppKeys);
    }

    /**
     * Selector for resolveAppId. Value 0 picks AdSourceIDConfig.appId, and the getters here pass
     * either this or APP_KEY.
     */
    public static final int APP_ID = 0;

    /**
     * Selector 1 makes resolveAppId return the dynamic entry's appKey.
     */
    public static final int APP_KEY = 1;

    /**
     * Selector 2 makes resolveAppId return the dynamic entry's appSecret.
     */
    public static final int APP_SECRET = 2;

    public static final int FlAG_AUDIT_MODE_AUTO = 1;

    /**
     * 优先使用配置下发的广告源id，没有时使用本地配置
     */
    public final String resolveAppId(final String localAppId, final String appSource, final int appIdType) {
        // A type of -1 returns the local value at once, without consulting DynamicIdCache or
        // logging. No getter in this class passes -1.
        if (appIdType == -1) {
            return localAppId;
        }

        // The map comes from the DynamicIdCache singleton at each call, so results follow whatever
        // that cache holds at that moment, not at construction time.
        Map<String, AdSourceIDConfig> sourceIdMap = DynamicIdCache.getInstance().getDynamicIdMap();
        // Uppercasing makes lookups independent of the spelling case in each getter. For example,
        // "KuaiShou" and "mobvista" are looked up as "KUAISHOU" and "MOBVISTA".
        String sourceKey = appSource.toUpperCase();
        // containsKey is checked before get, and a key mapped to null is caught by the check
        // below. Both cases fall through to the local value.
        if (sourceIdMap.containsKey(sourceKey)) {
            AdSourceIDConfig idConfig = sourceIdMap.get(sourceKey);
            if (idConfig != null) {
                String dynamicIdValue = null;
                // Only 0, 1 and 2 select a field. Any other type except -1 leaves dynamicIdValue
                // null and so falls through to the local value.
                switch (appIdType) {
                    case APP_ID:
                        dynamicIdValue = idConfig.appId;
                        break;
                    case APP_KEY:
                        dynamicIdValue = idConfig.appKey;
                        break;
                    case APP_SECRET:
                        dynamicIdValue = idConfig.appSecret;
                        break;
                }
                // An empty dynamic string is treated as absent, so a config entry cannot blank out
                // a locally configured ID. It only replaces it with a non-empty value.
                if (!TextUtils.isEmpty(dynamicIdValue)) {
                    LogUtils.logd("ygsdk_AD_SOURCE", "初始化广告源使用配置下发，" + appSource);
                    return dynamicIdValue;
                }
            }
        }
        // Reached when the source key is absent, the entry is null, the type is unrecognised, or
        // the dynamic value is empty. The local value is returned even if it is null.
        LogUtils.logd("ygsdk_AD_SOURCE", "初始化广告源使用本地配置，" + appSource);
        return localAppId;
    }

    public void setBannerIntervalTime(int bannerIntervalTime) {
        // Stores the raw value. Clamping happens only when getBannerIntervalTime is called.
        this.bannerIntervalTime = bannerIntervalTime;
    }

    public int getBannerIntervalTime() {
        // Normalises the stored value and writes it back before returning it. Worked cases: 10
        // becomes 30, 200 becomes 120, 60 stays 60, and -5 or 0 become 0. The result is therefore
        // 0 or a value between 30 and 120 inclusive, and the write-back persists for toBuilder and
        // later reads.
        if (bannerIntervalTime > 0) {
            if (bannerIntervalTime < 30) {
                bannerIntervalTime = 30;
            } else if (bannerIntervalTime > 120) {
                bannerIntervalTime = 120;
            }
        } else {
            bannerIntervalTime = 0;
        }
        return bannerIntervalTime;
    }

    public static YGSdkParamsBuilder builder() {
        // Returns a fresh builder with all Set flags false, so build would apply every default.
        return new YGSdkParamsBuilder();
    }

    /**
     * Mutable builder whose fields are public. The paired *Set flags record whether a setter was
     * called, which lets build tell "never set" apart from "set to the Java default". Options
     * without a Set flag pass their raw field value to the constructor, which is false, 0 or null
     * when never set. The builder is not reset by build and can be built again.
     */
    public static class YGSdkParamsBuilder {

        /**
         * Writing this public field directly without the netMode method leaves netModeSet false.
         * build would then discard the written value and use 1.
         */
        public int netModeValue;
        /**
         * The Set flags matter most where the default differs from the Java zero value: netMode,
         * needInitOaid, the two channel strings, maxAdCacheMinute, existsLoginModule and mAppKeys.
         */
        public boolean netModeSet;
        public boolean debugValue;
        public String xiaomiAppIdValue;
        public String gdtAppIdValue;
        public String csjAppIdValue;
        public String csjMediationAppIdValue;
        public String baiduAppIdValue;
        public String prdidValue;
        public String policyPageUrlValue;
        public String agreementPageUrlValue;
        public String channelValue;
        public String activityChannelValue;
        public String appNameValue;
        public String appPackageNameValue;
        public String appVersionValue;
        public int appVersionCodeValue;
        public int appPversionCodeValue;
        public String wxAppIdValue;
        public String wxSecretValue;
        public YGSdk.IGotoLoginHandler gotoLoginHandlerValue;
        public String mobvistaAppIdValue;
        public String mobvistaAppKeyValue;
        public String bingomobiAppIdValue;
        public String kuaiShouAppIdValue;
        public String kuaiShouAppKeyValue;
        public String kuaiShouAppWebKeyValue;
        public String sigmobAppIdValue;
        public String sigmobAppKeyValue;
        public String iqiyiAppIdValue;
        public String umAppKeyValue;
        public String umAppSecretValue;
        public String oceanAppIdValue;
        public boolean needInitOaidValue;
        /**
         * Once true, build keeps needInitOaidValue even if it is false. Otherwise build uses true.
         */
        public boolean needInitOaidSet;
        public String yingyongbaoChannelValue;
        /**
         * Set to true by the setter even for a null argument. build then passes null rather than
         * "65".
         */
        public boolean yingyongbaoChannelSet;
        public String xiaomiChannelValue;
        public boolean xiaomiChannelSet;
        public List<String> privacyDelayCallbackChannelsValue;
        public boolean needRequestIMEIValue;
        public boolean enableInnerTrackValue;
        public String mustangAppKeyValue;
        public String mustangSecurityKeyValue;
        public String oppoAppIdValue;
        public String vivoAppIdValue;
        public String splashSloganValue;
        public String beiZiAppIdValue;
        public String zhongJianAppIdValue;
        public String meteorAppIdValue;
        public boolean enableLocationAttributionValue;
        public boolean forceNatureUserValue;
        public boolean forceNatureUserSet;
        public boolean useTTCustomImeiValue;
        public boolean useTTCustomImeiSet;
        public String shuMengAppKeyValue;
        public String csjGameAppIdValue;
        public String csjGameMinimumAdIdValue;
        public String tanxAppIdValue;
        public String tanxAppKeyValue;
        public boolean useLocalAndroidValue;
        public boolean canWriteLogFileValue;
        public boolean canWriteLogFileSet;
        public int maxAdCacheMinuteValue;
        /**
         * When false, build uses -1 for maxAdCacheMinute instead of the stored 0.
         */
        public boolean maxAdCacheMinuteSet;
        public boolean supportGroupPackagesValue;
        public boolean supportGroupPackagesSet;
        public boolean enableProductIdValue;
        public boolean enableProductIdSet;
        public String listenUsageTimeActivityFullNameValue;
        public boolean enableAidRiskManagementValue;
        public boolean enableAidRiskManagementSet;
        public Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClassValue;
        public Class<? extends IBeforeLogoutHint> beforeLogoutHintValue;
        public IShumengInitListener shumengInitListenerValue;
        public IPrivacyPolicyListener privacyPolicyListenerValue;
        public Class<? extends Activity> mainActivityClassValue;
        public CustomAttributionController customAttributionControllerValue;
        public String companyNameValue;
        public String privacyCategoryValue;
        public boolean privacySupportExitValue;
        public boolean privacySupportExitSet;
        public LogConfigE[] logConfigValue;
        public boolean logConfigSet;
        public boolean enableAdClickStatisticsInstallValue;
        public int privacyModeValue;
        public boolean privacyModeSet;
        public List<String> privacyActivityChannelValue;
        public int privacyDialogStyleValue;
        public boolean privacyDialogStyleSet;
        public IExtraRewardParamCreator extraRewardParamCreatorValue;
        public boolean existsLoginModuleValue;
        /**
         * When false, build uses true, so the login-module flag is on by default.
         */
        public boolean existsLoginModuleSet;
        public boolean enableMTrackValue;
        public boolean enableMTrackSet;
        public boolean privacyPureModeValue;
        public boolean privacyPureModeSet;
        public int bannerIntervalTimeValue;
        public boolean bannerIntervalTimeSet;
        public Map<String, List<String>> mAppKeysValue;
        /**
         * When false, build creates an empty HashMap. When true, the stored reference is used as
         * is, even if it is null.
         */
        public boolean mAppKeysSet;

        /**
         * Leaves every field at its Java default and every Set flag false. Defaults are decided
         * later, in build.
         */
        public YGSdkParamsBuilder() {
        }

        public YGSdkParamsBuilder netMode(int netMode) {
            this.netModeValue = netMode;
            // Marking the flag is what lets an explicit 0 survive build instead of being replaced
            // by 1.
            netModeSet = true;
            return this;
        }

        public YGSdkParamsBuilder isDebug(boolean debug) {
            // The setter is named isDebug although it writes debugValue. toBuilder uses this name
            // too.
            this.debugValue = debug;
            return this;
        }

        public YGSdkParamsBuilder xiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppIdValue = xiaomiAppId;
            return this;
        }

        public YGSdkParamsBuilder gdtAppId(String gdtAppId) {
            this.gdtAppIdValue = gdtAppId;
            return this;
        }

        public YGSdkParamsBuilder csjAppId(String csjAppId) {
            this.csjAppIdValue = csjAppId;
            return this;
        }

        public YGSdkParamsBuilder csjMediationAppId(String csjMediationAppId) {
            this.csjMediationAppIdValue = csjMediationAppId;
            return this;
        }

        public YGSdkParamsBuilder baiduAppId(String baiduAppId) {
            this.baiduAppIdValue = baiduAppId;
            return this;
        }

        public YGSdkParamsBuilder prdid(String prdid) {
            this.prdidValue = prdid;
            return this;
        }

        public YGSdkParamsBuilder policyPageUrl(String policyPageUrl) {
            this.policyPageUrlValue = policyPageUrl;
            return this;
        }

        public YGSdkParamsBuilder agreementPageUrl(String agreementPageUrl) {
            this.agreementPageUrlValue = agreementPageUrl;
            return this;
        }

        public YGSdkParamsBuilder channel(String channel) {
            this.channelValue = channel;
            return this;
        }

        public YGSdkParamsBuilder activityChannel(String activityChannel) {
            this.activityChannelValue = activityChannel;
            return this;
        }

        public YGSdkParamsBuilder appName(String appName) {
            this.appNameValue = appName;
            return this;
        }

        public YGSdkParamsBuilder appPackageName(String appPackageName) {
            this.appPackageNameValue = appPackageName;
            return this;
        }

        public YGSdkParamsBuilder appVersion(String appVersion) {
            this.appVersionValue = appVersion;
            return this;
        }

        public YGSdkParamsBuilder appVersionCode(int appVersionCode) {
            this.appVersionCodeValue = appVersionCode;
            return this;
        }

        public YGSdkParamsBuilder appPversionCode(int appPversionCode) {
            this.appPversionCodeValue = appPversionCode;
            return this;
        }

        public YGSdkParamsBuilder wxAppId(String wxAppId) {
            this.wxAppIdValue = wxAppId;
            return this;
        }

        public YGSdkParamsBuilder wxSecret(String wxSecret) {
            this.wxSecretValue = wxSecret;
            return this;
        }

        public YGSdkParamsBuilder gotoLoginHandler(YGSdk.IGotoLoginHandler gotoLoginHandler) {
            this.gotoLoginHandlerValue = gotoLoginHandler;
            return this;
        }

        public YGSdkParamsBuilder mobvistaAppId(String mobvistaAppId) {
            this.mobvistaAppIdValue = mobvistaAppId;
            return this;
        }

        public YGSdkParamsBuilder mobvistaAppKey(String mobvistaAppKey) {
            this.mobvistaAppKeyValue = mobvistaAppKey;
            return this;
        }

        public YGSdkParamsBuilder bingomobiAppId(String bingomobiAppId) {
            this.bingomobiAppIdValue = bingomobiAppId;
            return this;
        }

        public YGSdkParamsBuilder kuaiShouAppId(String kuaiShouAppId) {
            this.kuaiShouAppIdValue = kuaiShouAppId;
            return this;
        }

        public YGSdkParamsBuilder kuaiShouAppKey(String kuaiShouAppKey) {
            this.kuaiShouAppKeyValue = kuaiShouAppKey;
            return this;
        }

        public YGSdkParamsBuilder kuaiShouAppWebKey(String kuaiShouAppWebKey) {
            this.kuaiShouAppWebKeyValue = kuaiShouAppWebKey;
            return this;
        }

        public YGSdkParamsBuilder sigmobAppId(String sigmobAppId) {
            this.sigmobAppIdValue = sigmobAppId;
            return this;
        }

        public YGSdkParamsBuilder sigmobAppKey(String sigmobAppKey) {
            this.sigmobAppKeyValue = sigmobAppKey;
            return this;
        }

        public YGSdkParamsBuilder iqiyiAppId(String iqiyiAppId) {
            this.iqiyiAppIdValue = iqiyiAppId;
            return this;
        }

        public YGSdkParamsBuilder umAppKey(String umAppKey) {
            this.umAppKeyValue = umAppKey;
            return this;
        }

        public YGSdkParamsBuilder umAppSecret(String umAppSecret) {
            this.umAppSecretValue = umAppSecret;
            return this;
        }

        public YGSdkParamsBuilder oceanAppId(String oceanAppId) {
            this.oceanAppIdValue = oceanAppId;
            return this;
        }

        public YGSdkParamsBuilder needInitOaid(boolean needInitOaid) {
            this.needInitOaidValue = needInitOaid;
            // Recording the call is needed because the default is true. Without the flag, an
            // explicit false could not be told apart from an unset value.
            needInitOaidSet = true;
            return this;
        }

        public YGSdkParamsBuilder yingyongbaoChannel(String yingyongbaoChannel) {
            this.yingyongbaoChannelValue = yingyongbaoChannel;
            // Any argument, including null or empty, marks the channel as set and disables the
            // "65" default.
            yingyongbaoChannelSet = true;
            return this;
        }

        public YGSdkParamsBuilder xiaomiChannel(String xiaomiChannel) {
            this.xiaomiChannelValue = xiaomiChannel;
            // Same rule as yingyongbaoChannel, with "68" as the fallback when this is never
            // called.
            xiaomiChannelSet = true;
            return this;
        }

        public YGSdkParamsBuilder privacyDelayCallbackChannels(List<String> privacyDelayCallbackChannels) {
            this.privacyDelayCallbackChannelsValue = privacyDelayCallbackChannels;
            return this;
        }

        public YGSdkParamsBuilder needRequestIMEI(boolean needRequestIMEI) {
            this.needRequestIMEIValue = needRequestIMEI;
            return this;
        }

        public YGSdkParamsBuilder enableInnerTrack(boolean enableInnerTrack) {
            this.enableInnerTrackValue = enableInnerTrack;
            return this;
        }

        public YGSdkParamsBuilder mustangAppKey(String mustangAppKey) {
            this.mustangAppKeyValue = mustangAppKey;
            return this;
        }

        public YGSdkParamsBuilder mustangSecurityKey(String mustangSecurityKey) {
            this.mustangSecurityKeyValue = mustangSecurityKey;
            return this;
        }

        public YGSdkParamsBuilder oppoAppId(String oppoAppId) {
            this.oppoAppIdValue = oppoAppId;
            return this;
        }

        public YGSdkParamsBuilder vivoAppId(String vivoAppId) {
            this.vivoAppIdValue = vivoAppId;
            return this;
        }

        public YGSdkParamsBuilder SplashSlogan(String SplashSlogan) {
            // The capitalised method name differs from the field name splashSloganValue. toString
            // also prints it as SplashSlogan.
            this.splashSloganValue = SplashSlogan;
            return this;
        }

        public YGSdkParamsBuilder beiZiAppId(String beiZiAppId) {
            this.beiZiAppIdValue = beiZiAppId;
            return this;
        }

        public YGSdkParamsBuilder zhongJianAppId(String zhongJianAppId) {
            this.zhongJianAppIdValue = zhongJianAppId;
            return this;
        }

        public YGSdkParamsBuilder meteorAppId(final String meteorAppId) {
            this.meteorAppIdValue = meteorAppId;
            return this;
        }

        public YGSdkParamsBuilder enableLocationAttribution(boolean enableLocationAttribution) {
            this.enableLocationAttributionValue = enableLocationAttribution;
            return this;
        }

        public YGSdkParamsBuilder forceNatureUser(boolean forceNatureUser) {
            this.forceNatureUserValue = forceNatureUser;
            forceNatureUserSet = true;
            return this;
        }

        @Deprecated
        public YGSdkParamsBuilder useTTCustomImei(boolean useTTCustomImei) {
            this.useTTCustomImeiValue = useTTCustomImei;
            // The deprecated setter still records its Set flag, so build keeps the value it is
            // given.
            useTTCustomImeiSet = true;
            return this;
        }

        /**
         * 数盟appkey，为空时使用默认key
         */
        public YGSdkParamsBuilder shuMengAppKey(String shuMengAppKey) {
            // An empty key is stored as given. The default key is substituted only later, by
            // YGSdkParams.getShuMengAppKey.
            this.shuMengAppKeyValue = shuMengAppKey;
            return this;
        }

        /**
         * 游戏appid
         */
        public YGSdkParamsBuilder csjGameAppId(String csjGameAppId) {
            this.csjGameAppIdValue = csjGameAppId;
            return this;
        }

        /**
         * 游戏最小广告位id
         */
        public YGSdkParamsBuilder csjGameMinimumAdId(String csjGameMinimumAdId) {
            this.csjGameMinimumAdIdValue = csjGameMinimumAdId;
            return this;
        }

        /**
         * tanxid
         */
        public YGSdkParamsBuilder tanxAppId(String tanxAppId) {
            this.tanxAppIdValue = tanxAppId;
            return this;
        }

        public YGSdkParamsBuilder tanxAppKey(String tanxAppKey) {
            this.tanxAppKeyValue = tanxAppKey;
            return this;
        }

        /**
         * 是否使用本地的安卓id
         */
        public YGSdkParamsBuilder useLocalAndroid(boolean useLocalAndroid) {
            this.useLocalAndroidValue = useLocalAndroid;
            return this;
        }

        /**
         * 是否允许写log文件
         */
        public YGSdkParamsBuilder canWriteLogFile(boolean canWriteLogFile) {
            this.canWriteLogFileValue = canWriteLogFile;
            // The flag only guards a false default, so build yields the same result whether it is
            // set or not when the value is false.
            canWriteLogFileSet = true;
            return this;
        }

        /**
         * 设置广告最大缓存时长（分钟）
         */
        public YGSdkParamsBuilder maxAdCacheMinute(int maxAdCacheMinute) {
            this.maxAdCacheMinuteValue = maxAdCacheMinute;
            // Marks the value as explicit, so 0 reaches the built instance instead of the -1 used
            // when unset.
            maxAdCacheMinuteSet = true;
            return this;
        }

        /**
         * 是否支持分组分包
         */
        public YGSdkParamsBuilder supportGroupPackages(boolean supportGroupPackages) {
            this.supportGroupPackagesValue = supportGroupPackages;
            supportGroupPackagesSet = true;
            return this;
        }

        /**
         * 是否启用产品id
         */
        public YGSdkParamsBuilder enableProductId(boolean enableProductId) {
            this.enableProductIdValue = enableProductId;
            enableProductIdSet = true;
            return this;
        }

        /**
         * 用于记录APP使用时长的Activity全名
         */
        public YGSdkParamsBuilder listenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
            this.listenUsageTimeActivityFullNameValue = listenUsageTimeActivityFullName;
            return this;
        }

        public YGSdkParamsBuilder enableAidRiskManagement(boolean enableAidRiskManagement) {
            this.enableAidRiskManagementValue = enableAidRiskManagement;
            enableAidRiskManagementSet = true;
            return this;
        }

        public YGSdkParamsBuilder thirdPartyStatisticsClass(Class<? extends IThirdPartyStatistics> cls) {
            this.thirdPartyStatisticsClassValue = cls;
            return this;
        }

        public YGSdkParamsBuilder beforeLogoutHint(Class<? extends IBeforeLogoutHint> beforeLogoutHint) {
            this.beforeLogoutHintValue = beforeLogoutHint;
            return this;
        }

        public YGSdkParamsBuilder shumengInitListener(IShumengInitListener shumengInitListener) {
            this.shumengInitListenerValue = shumengInitListener;
            return this;
        }

        public YGSdkParamsBuilder privacyPolicyListener(IPrivacyPolicyListener privacyPolicyListener) {
            this.privacyPolicyListenerValue = privacyPolicyListener;
            return this;
        }

        public YGSdkParamsBuilder mainActivityClass(Class<? extends Activity> val) {
            this.mainActivityClassValue = val;
            return this;
        }

        public YGSdkParamsBuilder customAttributionController(CustomAttributionController val) {
            this.customAttributionControllerValue = val;
            return this;
        }

        public YGSdkParamsBuilder companyName(String val) {
            this.companyNameValue = val;
            return this;
        }

        public YGSdkParamsBuilder privacyCategory(String val) {
            this.privacyCategoryValue = val;
            return this;
        }

        public YGSdkParamsBuilder privacySupportExit(boolean val) {
            this.privacySupportExitValue = val;
            privacySupportExitSet = true;
            return this;
        }

        public YGSdkParamsBuilder logConfig(LogConfigE[] val) {
            this.logConfigValue = val;
            // Marks the array as set. A null argument still ends up null, the same as the unset
            // default.
            logConfigSet = true;
            return this;
        }

        public YGSdkParamsBuilder enableAdClickStatisticsInstall(boolean val) {
            this.enableAdClickStatisticsInstallValue = val;
            return this;
        }

        public YGSdkParamsBuilder privacyMode(int val) {
            this.privacyModeValue = val;
            // An explicit privacyMode is kept. When it is never called, build uses 0, which equals
            // the Java default.
            privacyModeSet = true;
            return this;
        }

        public YGSdkParamsBuilder privacyActivityChannel(List<String> val) {
            this.privacyActivityChannelValue = val;
            return this;
        }

        public YGSdkParamsBuilder privacyDialogStyle(int val) {
            this.privacyDialogStyleValue = val;
            privacyDialogStyleSet = true;
            return this;
        }

        public YGSdkParamsBuilder extraRewardParamCreator(IExtraRewardParamCreator val) {
            this.extraRewardParamCreatorValue = val;
            return this;
        }

        public YGSdkParamsBuilder existsLoginModule(boolean val) {
            this.existsLoginModuleValue = val;
            // Needed because the unset default is true. Calling existsLoginModule(false) is the
            // only way to turn the flag off.
            existsLoginModuleSet = true;
            return this;
        }

        public YGSdkParamsBuilder enableMTrack(boolean val) {
            this.enableMTrackValue = val;
            enableMTrackSet = true;
            return this;
        }

        public YGSdkParamsBuilder privacyPureMode(boolean val) {
            this.privacyPureModeValue = val;
            privacyPureModeSet = true;
            return this;
        }

        public YGSdkParamsBuilder bannerIntervalTime(int val) {
            this.bannerIntervalTimeValue = val;
            // No range check here. The value is clamped only when getBannerIntervalTime is read on
            // the built instance.
            bannerIntervalTimeSet = true;
            return this;
        }

        public YGSdkParamsBuilder mAppKeys(Map<String, List<String>> val) {
            this.mAppKeysValue = val;
            // Marks the map as explicit, so build uses this reference as is. Passing null leaves
            // getKeysByAdSource throwing on use.
            mAppKeysSet = true;
            return this;
        }

        /**
         * Applies defaults only to options whose Set flag is false, then passes everything to the
         * constructor in positional order. It validates nothing and copies no collection. It does
         * not change the builder, so calling it twice yields two instances that share the same
         * list, array and map references.
         */
        public YGSdkParams build() {
            int netMode = this.netModeValue;
            if (!netModeSet) {
                // Unset netMode becomes 1. For example, a builder with netModeValue written
                // directly as 2 but netModeSet false still builds with 1.
                netMode = 1;
            }
            boolean needInitOaid = this.needInitOaidValue;
            if (!needInitOaidSet) {
                // 默认要初始化
                needInitOaid = true;
            }
            String yingyongbaoChannel = this.yingyongbaoChannelValue;
            if (!yingyongbaoChannelSet) {
                // Unset yingyongbaoChannel becomes "65". A value passed to the setter, even null,
                // is kept.
                yingyongbaoChannel = "65";
            }
            String xiaomiChannel = this.xiaomiChannelValue;
            if (!xiaomiChannelSet) {
                // Unset xiaomiChannel becomes "68".
                xiaomiChannel = "68";
            }
            boolean forceNatureUser = this.forceNatureUserValue;
            if (!forceNatureUserSet) {
                // This and the following false defaults equal what the Value field already holds
                // when unset, so they only make the default explicit.
                forceNatureUser = false;
            }
            boolean useTTCustomImei = this.useTTCustomImeiValue;
            if (!useTTCustomImeiSet) {
                useTTCustomImei = false;
            }
            boolean canWriteLogFile = this.canWriteLogFileValue;
            if (!canWriteLogFileSet) {
                canWriteLogFile = false;
            }
            int maxAdCacheMinute = this.maxAdCacheMinuteValue;
            if (!maxAdCacheMinuteSet) {
                // Unset maxAdCacheMinute becomes -1. That value stays distinguishable from an
                // explicit 0, which getMaxAdCacheMinute returns unchanged.
                maxAdCacheMinute = -1;
            }
            boolean supportGroupPackages = this.supportGroupPackagesValue;
            if (!supportGroupPackagesSet) {
                supportGroupPackages = false;
            }
            boolean enableProductId = this.enableProductIdValue;
            if (!enableProductIdSet) {
                enableProductId = false;
            }
            boolean enableAidRiskManagement = this.enableAidRiskManagementValue;
            if (!enableAidRiskManagementSet) {
                enableAidRiskManagement = false;
            }
            boolean privacySupportExit = this.privacySupportExitValue;
            if (!privacySupportExitSet) {
                privacySupportExit = false;
            }
            LogConfigE[] logConfig = this.logConfigValue;
            if (!logConfigSet) {
                // Unset logConfig becomes null, which matches the field's own default.
                logConfig = null;
            }
            int privacyMode = this.privacyModeValue;
            if (!privacyModeSet) {
                // Unset privacyMode becomes 0. Any explicit value, including a negative one, is
                // passed through untouched.
                privacyMode = 0;
            }
            int privacyDialogStyle = this.privacyDialogStyleValue;
            if (!privacyDialogStyleSet) {
                privacyDialogStyle = 0;
            }
            boolean existsLoginModule = this.existsLoginModuleValue;
            if (!existsLoginModuleSet) {
                // Unset existsLoginModule becomes true, unlike the neighbouring flags, which
                // default to false.
                existsLoginModule = true;
            }
            boolean enableMTrack = this.enableMTrackValue;
            if (!enableMTrackSet) {
                enableMTrack = false;
            }
            boolean privacyPureMode = this.privacyPureModeValue;
            if (!privacyPureModeSet) {
                privacyPureMode = false;
            }
            int bannerIntervalTime = this.bannerIntervalTimeValue;
            if (!bannerIntervalTimeSet) {
                // Unset bannerIntervalTime becomes 0, which getBannerIntervalTime then returns as
                // 0.
                bannerIntervalTime = 0;
            }
            Map<String, List<String>> mAppKeys = this.mAppKeysValue;
            if (!mAppKeysSet) {
                // A fresh empty map is made for each build when unset, so getKeysByAdSource
                // returns null for a missing source instead of throwing.
                mAppKeys = new HashMap<>();
            }

            // The argument order must match the constructor's parameter list exactly. Values that
            // went through a default step use the local variables above, and the rest use the raw
            // Value fields.
            return new YGSdkParams(
                    netMode,
                    debugValue,
                    xiaomiAppIdValue,
                    gdtAppIdValue,
                    csjAppIdValue,
                    csjMediationAppIdValue,
                    baiduAppIdValue,
                    prdidValue,
                    policyPageUrlValue,
                    agreementPageUrlValue,
                    channelValue,
                    activityChannelValue,
                    appNameValue,
                    appPackageNameValue,
                    appVersionValue,
                    appVersionCodeValue,
                    appPversionCodeValue,
                    wxAppIdValue,
                    wxSecretValue,
                    gotoLoginHandlerValue,
                    mobvistaAppIdValue,
                    mobvistaAppKeyValue,
                    bingomobiAppIdValue,
                    kuaiShouAppIdValue,
                    kuaiShouAppKeyValue,
                    kuaiShouAppWebKeyValue,
                    sigmobAppIdValue,
                    sigmobAppKeyValue,
                    iqiyiAppIdValue,
                    umAppKeyValue,
                    umAppSecretValue,
                    oceanAppIdValue,
                    needInitOaid,
                    yingyongbaoChannel,
                    xiaomiChannel,
                    privacyDelayCallbackChannelsValue,
                    needRequestIMEIValue,
                    enableInnerTrackValue,
                    mustangAppKeyValue,
                    mustangSecurityKeyValue,
                    oppoAppIdValue,
                    vivoAppIdValue,
                    splashSloganValue,
                    beiZiAppIdValue,
                    zhongJianAppIdValue,
                    meteorAppIdValue,
                    enableLocationAttributionValue,
                    forceNatureUser,
                    useTTCustomImei,
                    shuMengAppKeyValue,
                    csjGameAppIdValue,
                    csjGameMinimumAdIdValue,
                    tanxAppIdValue,
                    tanxAppKeyValue,
                    useLocalAndroidValue,
                    canWriteLogFile,
                    maxAdCacheMinute,
                    supportGroupPackages,
                    enableProductId,
                    listenUsageTimeActivityFullNameValue,
                    enableAidRiskManagement,
                    thirdPartyStatisticsClassValue,
                    beforeLogoutHintValue,
                    shumengInitListenerValue,
                    privacyPolicyListenerValue,
                    mainActivityClassValue,
                    customAttributionControllerValue,
                    companyNameValue,
                    privacyCategoryValue,
                    privacySupportExit,
                    logConfig,
                    enableAdClickStatisticsInstallValue,
                    privacyMode,
                    privacyActivityChannelValue,
                    privacyDialogStyle,
                    extraRewardParamCreatorValue,
                    existsLoginModule,
                    enableMTrack,
                    privacyPureMode,
                    bannerIntervalTime,
                    mAppKeys
            );
        }

        @Override
        public String toString() {
            // Prints the raw Value fields, not the Set flags or the defaults build would apply.
            // For example, a never-set netMode prints 0 although build would use 1. The logConfig
            // array is rendered with Arrays.deepToString, which prints "null" for a null array.
            return "YGSdkParams.YGSdkParamsBuilder(netMode$value=" + this.netModeValue + ", isDebug=" + this.debugValue + ", xiaomiAppId=" + this.xiaomiAppIdValue + ", gdtAppId=" + this.gdtAppIdValue + ", csjAppId=" + this.csjAppIdValue + ", csjMediationAppId=" + this.csjMediationAppIdValue + ", baiduAppId=" + this.baiduAppIdValue + ", prdid=" + this.prdidValue + ", policyPageUrl=" + this.policyPageUrlValue + ", agreementPageUrl=" + this.agreementPageUrlValue + ", channel=" + this.channelValue + ", activityChannel=" + this.activityChannelValue + ", appName=" + this.appNameValue + ", appPackageName=" + this.appPackageNameValue + ", appVersion=" + this.appVersionValue + ", appVersionCode=" + this.appVersionCodeValue + ", appPversionCode=" + this.appPversionCodeValue + ", wxAppId=" + this.wxAppIdValue + ", wxSecret=" + this.wxSecretValue + ", gotoLoginHandler=" + this.gotoLoginHandlerValue + ", mobvistaAppId=" + this.mobvistaAppIdValue + ", mobvistaAppKey=" + this.mobvistaAppKeyValue + ", bingomobiAppId=" + this.bingomobiAppIdValue + ", kuaiShouAppId=" + this.kuaiShouAppIdValue + ", kuaiShouAppKey=" + this.kuaiShouAppKeyValue + ", kuaiShouAppWebKey=" + this.kuaiShouAppWebKeyValue + ", sigmobAppId=" + this.sigmobAppIdValue + ", sigmobAppKey=" + this.sigmobAppKeyValue + ", iqiyiAppId=" + this.iqiyiAppIdValue + ", umAppKey=" + this.umAppKeyValue + ", umAppSecret=" + this.umAppSecretValue + ", oceanAppId=" + this.oceanAppIdValue + ", needInitOaid$value=" + this.needInitOaidValue + ", yingyongbaoChannel$value=" + this.yingyongbaoChannelValue + ", xiaomiChannel$value=" + this.xiaomiChannelValue + ", privacyDelayCallbackChannels=" + this.privacyDelayCallbackChannelsValue + ", needRequestIMEI=" + this.needRequestIMEIValue + ", enableInnerTrack=" + this.enableInnerTrackValue + ", mustangAppKey=" + this.mustangAppKeyValue + ", mustangSecurityKey=" + this.mustangSecurityKeyValue + ", oppoAppId=" + this.oppoAppIdValue + ", vivoAppId=" + this.vivoAppIdValue + ", SplashSlogan=" + this.splashSloganValue + ", beiZiAppId=" + this.beiZiAppIdValue + ", zhongJianAppId=" + this.zhongJianAppIdValue + ", meteorAppId=" + this.meteorAppIdValue + ", enableLocationAttribution=" + this.enableLocationAttributionValue + ", forceNatureUser$value=" + this.forceNatureUserValue + ", useTTCustomImei$value=" + this.useTTCustomImeiValue + ", shuMengAppKey=" + this.shuMengAppKeyValue + ", csjGameAppId=" + this.csjGameAppIdValue + ", csjGameMinimumAdId=" + this.csjGameMinimumAdIdValue + ", tanxAppId=" + this.tanxAppIdValue + ", tanxAppKey=" + this.tanxAppKeyValue + ", useLocalAndroid=" + this.useLocalAndroidValue + ", canWriteLogFile$value=" + this.canWriteLogFileValue + ", maxAdCacheMinute$value=" + this.maxAdCacheMinuteValue + ", supportGroupPackages$value=" + this.supportGroupPackagesValue + ", enableProductId$value=" + this.enableProductIdValue + ", listenUsageTimeActivityFullName=" + this.listenUsageTimeActivityFullNameValue + ", enableAidRiskManagement$value=" + this.enableAidRiskManagementValue + ", thirdPartyStatisticsClass=" + this.thirdPartyStatisticsClassValue + ", beforeLogoutHint=" + this.beforeLogoutHintValue + ", shumengInitListener=" + this.shumengInitListenerValue + ", privacyPolicyListener=" + this.privacyPolicyListenerValue + ", mainActivityClass=" + this.mainActivityClassValue + ", customAttributionController=" + this.customAttributionControllerValue + ", companyName=" + this.companyNameValue + ", privacyCategory=" + this.privacyCategoryValue + ", privacySupportExit$value=" + this.privacySupportExitValue + ", logConfig$value=" + Arrays.deepToString(this.logConfigValue) + ", enableAdClickStatisticsInstall=" + this.enableAdClickStatisticsInstallValue + ", privacyMode$value=" + this.privacyModeValue + ", privacyActivityChannel=" + this.privacyActivityChannelValue + ", privacyDialogStyle$value=" + this.privacyDialogStyleValue + ", extraRewardParamCreator=" + this.extraRewardParamCreatorValue + ", existsLoginModule$value=" + this.existsLoginModuleValue + ", enableMTrack$value=" + this.enableMTrackValue + ", privacyPureMode$value=" + this.privacyPureModeValue + ", bannerIntervalTime$value=" + this.bannerIntervalTimeValue + ", mAppKeys$value=" + this.mAppKeysValue + ")";
        }
    }

}
