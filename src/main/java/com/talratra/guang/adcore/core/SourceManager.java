/*
 * Keeps the process-wide registry of ad-platform sources, keyed by platform name. The constructor
 * registers each platform whose configured IDs are all non-empty. Each one gets either a real
 * AdSource from AdSourceFactory or an EmptyComponentAdSource placeholder when the factory has
 * none. Only real sources are recorded, in upper case, in loadedSourceNames. checkDynamicIds later
 * adds platforms that come from DynamicIdCache and are not yet loaded. initAdSdk and preload start
 * a platform's SDK lazily and at most once, checked under a lock. buildInstance must run before
 * getInstance.
 */
package com.talratra.guang.adcore.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.dynamic_ad_id.DynamicIdCache;
import com.talratra.guang.adcore.ad.loader.AdReflectVersionUtils;
import com.talratra.guang.adcore.ad.loader.AdSourceFactory;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.ad.source.EmptyComponentAdSource;
import com.talratra.guang.adcore.core.listeners.IAdInitCallback;
import com.talratra.guang.base.common.ad.AdSourceInfo;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DebugLogger;
import unnamed.LogAppender;

public class SourceManager {

    /**
     * For platform names listed here, checkDynamicIds creates the source reflectively through the
     * class's no-argument constructor instead of going through registerSource.
     */
    public static final Map<String, Class<? extends AdSource>> sourceClassMap = new HashMap<>();
    /**
     * Written by registerComponentSourceInfo, where a later entry with the same name replaces the
     * earlier one, and read by getRegisteredSourceInfo.
     */
    public static final Map<String, AdSourceInfo> sourceInfoMap = new HashMap<>();

    // 支持预加载的广告平台
    public final String[] preloadSourceNames = new String[]{
            "CSJ"
    };

    /**
     * Assigned once by buildInstance, and getInstance throws while it is still null.
     */
    public static SourceManager instance = null;

    public YGSdkParams params;
    /**
     * Keys are the names exactly as passed to registerSource, mixed case included, so getAdSource
     * lookups are case-sensitive, while loadedSourceNames holds upper-case names.
     */
    public Map<String, AdSource> adSources;
    //已经初始化的adSource
    public Set<String> loadedSourceNames;

    /**
     * Set after the first preload pass, even if some names were skipped, so later calls do
     * nothing.
     */
    public boolean preloaded = false;

    public SourceManager(YGSdkParams params) {
        this.params = params;
        // init source
        loadedSourceNames = new HashSet<>();
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }

        // Each platform is registered only if none of its IDs is empty. For example, mobvista
        // needs both its app id and its app key to be non-empty.
        registerSource("GDT", this.params.getGdtAppId());
        registerSource("CSJ", this.params.getCsjAppId());
        registerSource("CSJMediation", this.params.getCsjMediationAppId());
        registerSource("mobvista", this.params.getMobvistaAppId(), this.params.getMobvistaAppKey());
        registerSource("KuaiShou", this.params.getKuaiShouAppId());
        registerSource("Sigmob", this.params.getSigmobAppId(), this.params.getSigmobAppKey());
        registerSource("baidu", this.params.getBaiduAppId());
        registerSource("Mustang", this.params.getMustangAppId());
        registerSource("bingomobi", this.params.getBingomobiAppId());
        registerSource("Umeng", this.params.getUmAppKey(), this.params.getUmAppSecret());
        registerSource("OPPO", this.params.getOppoAppId());
        registerSource("VIVO", this.params.getVivoAppId());
        // A constant ID is passed here, so this registration always passes the empty-ID check.
        registerSource("HUAWEI", "Huawei");
        registerSource("BeiZi", this.params.getBeiZiAppId());
        registerSource("ZhongJian", this.params.getZhongJianAppId());
        registerSource("tanx", this.params.getTanxAppId(), this.params.getTanxAppKey());
        registerSource("IQIYI", this.params.getIqiyiAppId());
        registerSource("meteor", this.params.getMeteorAppId());

        // 自然量不支持预加载穿山甲
        boolean natureChannel = YGSdk.getParams() != null && !DeviceActivateManagement.getInstance().isNatureChannel();
        // Preload runs only when SDK params exist and the device is not on the nature channel.
        if (natureChannel) {
            preload();
        }
    }

    /**
     * Double-checked creation: once an instance exists, the params argument of later calls is
     * ignored.
     */
    public static SourceManager buildInstance(YGSdkParams params) {
        if (instance == null) {
            synchronized (SourceManager.class) {
                if (instance == null) {
                    instance = new SourceManager(params);
                }
            }
        }
        return instance;
    }

    public static SourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("SourceManager is not initialized!");
        }
        return instance;
    }

    @Nullable
    public static AdSourceInfo getRegisteredSourceInfo(String adSource) {
        return sourceInfoMap.get(adSource);
    }

    public static void registerComponentSourceInfo(AdSourceInfo adSourceInfo) {
        // A null info object or an empty name is ignored.
        if (adSourceInfo == null || TextUtils.isEmpty(adSourceInfo.adSourceName)) {
            return;
        }
        sourceInfoMap.put(adSourceInfo.adSourceName, adSourceInfo);
    }

    // 判断 ids 是否为空
    public final boolean hasEmptyId(String... ids) {
        // With no IDs at all the result is false, so registerSource("X") goes ahead. For example,
        // hasEmptyId("a", "") is true, while hasEmptyId() is false.
        if (ids == null || ids.length == 0) {
            return false;
        }
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) {
                return true;
            }
        }
        return false;
    }

    // 注册初始化广告源
    public final boolean registerSource(String sourceName, String... ids) {
        if (hasEmptyId(ids)) {
            return false;
        }

        // The placeholder is stored too, so getAdSource returns a placeholder rather than null for
        // a platform whose SDK is absent.
        AdSource adSource = generateTargetAdSource(sourceName);

        adSources.put(sourceName, adSource);
        // 特殊的 source
        boolean emptySource = adSource instanceof EmptyComponentAdSource;
        if (!emptySource) {
            boolean debug = YGSdk.isDebug();
            if (debug) { // 调试模式 检查广告源版本号。
                AdReflectVersionUtils.VersionInfo sourceVersionInfo = AdReflectVersionUtils.reflectVersionInfoByAdSource(sourceName);
                AdReflectVersionUtils.VersionInfo minVersionInfo = AdReflectVersionUtils.getVersionInfo(sourceName);
                // Debug builds only: a reflected SDK version below the minimum throws and stops
                // startup. An unreadable version (null) skips the check.
                if (sourceVersionInfo != null && sourceVersionInfo.getVersionCode() < minVersionInfo.getVersionCode()) {
                    throw new RuntimeException("请升级" + sourceName + "广告sdk版本至" + minVersionInfo.getVersionName());
                }
            }
            // Stored in upper case so checkDynamicIds can match platform names regardless of case.
            loadedSourceNames.add(sourceName.toUpperCase());
        }
        // True only when a real source was registered.
        return !emptySource;
    }

    /**
     * 动态获取请求id，并添加到对应的广告源中。
     */
    public void checkDynamicIds() {
        //动态的id进行获取

        Map<String, AdSourceIDConfig> dynamicIdMap = DynamicIdCache.getInstance().getDynamicIdMap();
        Set<String> strings = dynamicIdMap.keySet();
        for (String platform : strings) {
            AdSourceIDConfig adSourceIDConfig = dynamicIdMap.get(platform);
            // A platform is skipped when it is already loaded (compared in upper case) or when its
            // config is null. The same "already initialized" log line is written in both cases.
            if (loadedSourceNames.contains(platform.toUpperCase()) || adSourceIDConfig == null) {
                LogUtils.logd("ygsdk_AD_SOURCE", "adSource : " + platform + ", 已初始化过，不覆盖 ");
                continue;
            }
            // Only non-empty values are kept, in the order appId, appKey, appSecret. If appKey is
            // empty, appSecret moves up to second position.
            List<String> dynamicIdList = new ArrayList<>();
            if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                dynamicIdList.add(adSourceIDConfig.appId);
            }
            if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                dynamicIdList.add(adSourceIDConfig.appKey);
            }
            if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                dynamicIdList.add(adSourceIDConfig.appSecret);
            }
            String[] dynamicIds = dynamicIdList.toArray(new String[0]);
            if (YGSdk.isDebug()) {
                LogUtils.logd("ygsdk_AD_SOURCE", "开始动态初始化 adSource : " + platform + " " + adSourceIDConfig.toString());
                LogAppender.appendAndLog(new StringBuilder().append("开始动态初始化 adSource : ").append(platform).append(" "),
                        Arrays.toString(dynamicIds), "ygsdk_AD_SOURCE");
            }
            // The check uses the map key, but the class lookup below uses the config's platform
            // field. If that field names no registered class, an IllegalArgumentException is
            // thrown.
            if (sourceClassMap.containsKey(platform)) {
                LogUtils.logd("ygsdk_AD_SOURCE", "非组件化广告源");
                String key = adSourceIDConfig.platform;
                Class<? extends AdSource> sourceClass = sourceClassMap.get(key);
                if (sourceClass == null) {
                    throw new IllegalArgumentException("sourceClass not found");
                }
                if (hasEmptyId(dynamicIds)) {
                    LogUtils.logw(null, "check source: " + sourceClass.getSimpleName() + " ids empty");
                } else {
                    AdSource adSource = null;
                    try {
                        // newInstance needs an accessible no-argument constructor. On failure the
                        // error is logged and the platform is skipped.
                        adSource = sourceClass.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.logw(null, sourceClass.getSimpleName() + ".newInstance() failed");
                    }
                    if (adSource != null) {
                        // Keyed by the source's own getSourceType(), which may differ from the
                        // platform string.
                        adSources.put(adSource.getSourceType(), adSource);
                        loadedSourceNames.add((adSourceIDConfig.platform).toUpperCase());
                        LogUtils.logi(null, "add source: " + adSource.getClass().getSimpleName());
                    }
                }
            } else {
                LogUtils.logd("ygsdk_AD_SOURCE", "组件化的广告源");
                // Platforms without a registered class go through the normal path, which may store
                // a placeholder.
                registerSource(adSourceIDConfig.platform, dynamicIds);
            }
        }
    }

    /**
     * 获取AdSource
     * AdSourceFactory 和 EmptyComponentAdSource 进行创建
     */
    public AdSource generateTargetAdSource(String platform) {
        // A null result means the platform's SDK is not in the build, and an error naming the
        // platform is logged.
        AdSource adSource = AdSourceFactory.createAdSource(platform);
        if (adSource != null) {//存在这个广告平台
            DebugLogger.log("add source: ", platform, "ygsdk_AD_LOAD");
        } else {
            LogUtils.loge("ygsdk_AD_LOAD", "配置了" + platform + "广告ID" + ",但" + platform + "广告相关SDK依赖 不存在====" + platform + "广告初始化失败");
            adSource = new EmptyComponentAdSource(platform);
        }
        return adSource;
    }

    /**
     * 根据 sourceType 获取 adSource
     *
     * @param sourceType 广告源类型
     * @return AdSource
     */
    public AdSource getAdSource(String sourceType) {
        return adSources.get(sourceType);
    }


    /**
     * 获取所有 AdSource
     */
    public List<AdSource> getAdSourceList() {
        // A snapshot copy: changing the returned list does not affect the registry.
        return new ArrayList<>(adSources.values());
    }


    /**
     * 获取已经加载了的广告平台
     */
    public Set<String> getLoadedAdSource() {
        // A read-only view that still reflects names added later.
        return Collections.unmodifiableSet(loadedSourceNames);
    }

    public final void notifyInitFinish(IAdInitCallback adInitCallback, boolean success, String errorMsg) {
        if (adInitCallback == null) {
            return;
        }
        adInitCallback.initFinish(success, errorMsg);
    }

    /**
     * 初始化广告源 SDK
     *
     * @param adSourceName 广告联盟渠道
     */
    public void initAdSdk(final String adSourceName) {
        AdSource adSource = getAdSource(adSourceName);
        // Unknown and already-ready sources return immediately, without taking the lock.
        if (adSource == null || adSource.isReady()) {
            return;
        }

        //锁住载入过的联盟名称
        synchronized (adSourceName) {
            if (!adSource.isReady()) {
                adSource.init(YGSdk.getApplication(), YGSdk.getParams());
            }
        }
    }

    /**
     * 个性化设置
     *
     * @param enable 是否开启个性化
     */
    public void personalEnable(boolean enable) {
        Map<String, AdSource> adSources = this.adSources;
        if (adSources == null) {
            LogUtils.logw(null, "未初始化, 设置不生效");
            return;
        }
        Collection<AdSource> sources = adSources.values();
        for (AdSource adSource : sources) {
            adSource.personalEnable(enable);
        }
    }

    public void preload() {
        if (preloaded) {
            return;
        }
        // Only the platforms in preloadSourceNames are started here.
        for (String sourceName : preloadSourceNames) {
            AdSource newAdSource = getAdSource(sourceName);
            if (newAdSource == null || newAdSource.isReady()) {
                continue;
            }
            //锁住载入过的联盟名称
            synchronized (sourceName) {
                // Sources that support asynchronous callbacks are left for initAdSdk with a
                // callback.
                if (!newAdSource.isReady() && !newAdSource.isSupportAsynCallback()) {
                    newAdSource.init(YGSdk.getApplication(), YGSdk.getParams());
                }
            }
        }
        preloaded = true;
    }

    /**
     * 初始化广告源 SDK
     *
     * @param adSourceName 广告联盟渠道
     */
    public void initAdSdk(final String adSourceName, final IAdInitCallback callback) {
        //获取对应的AdSource
        AdSource newAdSource = getAdSource(adSourceName);
        // The callback always receives exactly one result on every path in this method. A missing
        // source reports failure with the message "no ad sdk import".
        if (newAdSource == null) {
            notifyInitFinish(callback, false, "no ad sdk import");
            return;
        }
        if (newAdSource.isReady()) {
            notifyInitFinish(callback, true, "");
            return;
        }

        //锁住载入过的联盟名称
        synchronized (adSourceName) {
            if (!newAdSource.isReady()) {
                //如果没有准备就进行初始化
                newAdSource.init(YGSdk.getApplication(), YGSdk.getParams(), new AdSource.InitCallback() {
                    @Override
                    public void initFinish(boolean success, String errorMsg) {
                        notifyInitFinish(callback, success, errorMsg);
                    }
                });
            } else {
                // Reached when another thread finished init between the first isReady check and
                // taking the lock.
                notifyInitFinish(callback, true, "");
            }
        }
    }
}
