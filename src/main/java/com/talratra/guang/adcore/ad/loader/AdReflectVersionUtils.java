/*
 * Maps ad source names to AdVersion constants and offers two version lookups.
 * reflectVersionInfoByAdSource reads the version a source registered with SourceManager and
 * memoises it in versionInfoCache. getVersionInfo builds the target version from the mapped
 * AdVersion constant. reflectAllVersionInfos warms the cache for every mapped name. Both maps are
 * plain HashMaps.
 */
package com.talratra.guang.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.base.common.ad.AdSourceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源版本信息工具
 */
public class AdReflectVersionUtils {

    public static final String VC = "VERSION_CODE";
    public static final String VN = "VERSION_NAME";

    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();
    /**
     * Only found sources are stored here, so a source with no registered info is looked up again
     * on every call.
     */
    public static final Map<String, VersionInfo> versionInfoCache = new HashMap<>();

    static {
        //广告源名称与 AdVersion 的对应关系
        adVersionMap.put("CSJ", AdVersion.CSJ);
        // Keys are matched exactly and mix cases, so callers must pass names such as "baidu" or
        // "OPPO" as written here.
        adVersionMap.put("GDT", AdVersion.GDT);
        adVersionMap.put("KuaiShou", AdVersion.KuaiShou);
        adVersionMap.put("mobvista", AdVersion.MOBVISTA);
        adVersionMap.put("baidu", AdVersion.BAIDU);
        adVersionMap.put("Sigmob", AdVersion.Sigmob);
        adVersionMap.put("Vloveplay", AdVersion.Vloveplay);
        adVersionMap.put("Mustang", AdVersion.MUSTANG);
        adVersionMap.put("CSJMediation", AdVersion.CSJMediation);
        adVersionMap.put("TopOn", AdVersion.TopOn);
        adVersionMap.put("bingomobi", AdVersion.Bingomobi);
        adVersionMap.put("OPPO", AdVersion.OPPO);
        adVersionMap.put("VIVO", AdVersion.VIVO);
        adVersionMap.put("tanx", AdVersion.TANX);
        adVersionMap.put("ZhongJian", AdVersion.ZJ);
        adVersionMap.put("meteor", AdVersion.METEOR);
    }

    /**
     * 读取所有已知广告源的版本信息并存入缓存
     */
    public static void reflectAllVersionInfos() {
        for (String key : adVersionMap.keySet()) {
            reflectVersionInfoByAdSource(key);
        }
    }

    /**
     * 从已注册的广告源信息中获取版本信息，结果会缓存
     *
     * @param adSource 广告源标识
     * @return 版本信息
     */
    public static VersionInfo reflectVersionInfoByAdSource(String adSource) {
        // A cached entry is returned as the same object each time, so changes made to it by a
        // caller are seen by later callers.
        if (versionInfoCache.containsKey(adSource)) {
            return versionInfoCache.get(adSource);
        }
        AdSourceInfo info = SourceManager.getRegisteredSourceInfo(adSource);
        if (info != null) {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.mVersionCode = info.versionCode;
            versionInfo.mVersionName = info.versionName;
            versionInfoCache.put(adSource, versionInfo);
            return versionInfo;
        }
        // Null means the source has no registered info.
        return null;
    }

    /**
     * 读取本地配置的广告源目标版本信息
     *
     * @param adSource 广告源标识
     * @return 版本信息
     */
    @NonNull
    public static VersionInfo getVersionInfo(String adSource) {
        // An unknown source still yields a VersionInfo, with code 0 and a null name, which keeps
        // the @NonNull contract.
        VersionInfo info = new VersionInfo();
        AdVersion right = null;
        if ((right = adVersionMap.get(adSource)) != null) {
            info.mVersionCode = right.getTargetCode();
            info.mVersionName = right.getTargetName();
        }
        return info;
    }

    //版本信息
    public static final class VersionInfo {
        /**
         * Public fields filled directly by the lookups above; the getters return them unchanged.
         */
        public int mVersionCode;
        public String mVersionName;

        public int getVersionCode() {
            return mVersionCode;
        }

        public String getVersionName() {
            return mVersionName;
        }
    }


}
