/*
 * Resolves an ad loader to a normalized AdSourceType by way of a static two-level table: the outer
 * key is a platform string, and the inner map turns that platform's integer ad-type code into an
 * AdSourceType. The table is filled once, when the class initializes, by an anonymous HashMap
 * subclass whose initializer block runs each put. findAdSourceTypeByAdSource reads the loader's
 * source type string and ad type code, looks them up in turn, and falls back to AdSourceType.OTHER
 * whenever either step finds nothing. The table is public and mutable, so any entry added or
 * changed elsewhere at runtime changes what the lookup returns.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.ad.source.EmptyAdSource;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧广告平台对应广告类型管理
 */
public class AdSourceTypeOldDataManagement {

    /**
     * 广告类型map
     */
    public static final Map<String, Map<Integer, AdSourceType>> adTypeMapsBySource = new HashMap<String, Map<Integer, AdSourceType>>() {{
        // Each inner map is put into the outer map before it is filled. The outer map holds the
        // same instance, so the entries added afterwards are still visible through it.
        Map<Integer, AdSourceType> gdtMap = new HashMap<>();
        put("GDT", gdtMap);
        // Several codes can share one type. Here codes 3, 5 and 7 all resolve to FEED, so the
        // mapping cannot be inverted back to a single code.
        gdtMap.put(3, AdSourceType.FEED);
        gdtMap.put(5, AdSourceType.FEED);
        gdtMap.put(6, AdSourceType.REWARD_VIDEO);
        gdtMap.put(7, AdSourceType.FEED);
        gdtMap.put(8, AdSourceType.SPLASH);
        gdtMap.put(9, AdSourceType.INTERACTION);
        gdtMap.put(10, AdSourceType.BANNER);
        gdtMap.put(11, AdSourceType.INTERACTION);
        gdtMap.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> csjMap = new HashMap<>();
        put("CSJ", csjMap);
        csjMap.put(1, AdSourceType.INTERACTION);
        csjMap.put(2, AdSourceType.REWARD_VIDEO);
        csjMap.put(4, AdSourceType.FEED);
        csjMap.put(5, AdSourceType.FULL_VIDEO);
        csjMap.put(6, AdSourceType.INTERACTION);
        csjMap.put(7, AdSourceType.SPLASH);
        csjMap.put(8, AdSourceType.FEED);
        csjMap.put(12, AdSourceType.INTERACTION);
        csjMap.put(15, AdSourceType.INTERACTION);
        csjMap.put(16, AdSourceType.FEED);
        csjMap.put(17, AdSourceType.FEED);
        csjMap.put(20, AdSourceType.BANNER);
        csjMap.put(21, AdSourceType.BANNER);
        csjMap.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> baiduMap = new HashMap<>();
        // Outer keys are matched by exact, case-sensitive String equality. The source type string
        // must be spelled with the same casing as the key, whether lowercase here or capitalized
        // elsewhere.
        put("baidu", baiduMap);
        baiduMap.put(2, AdSourceType.SPLASH);
        baiduMap.put(3, AdSourceType.FEED);
        // Insertion order has no effect on HashMap lookups, so code 9 sitting between 3 and 4
        // changes nothing.
        baiduMap.put(9, AdSourceType.FEED);
        baiduMap.put(4, AdSourceType.FEED);
        baiduMap.put(5, AdSourceType.FEED);
        baiduMap.put(6, AdSourceType.REWARD_VIDEO);
        baiduMap.put(7, AdSourceType.BANNER);
        baiduMap.put(8, AdSourceType.INTERACTION);

        baiduMap.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> mobvistaMap = new HashMap<>();
        put("mobvista", mobvistaMap);
        mobvistaMap.put(1, AdSourceType.REWARD_VIDEO);
        mobvistaMap.put(2, AdSourceType.FEED);
        mobvistaMap.put(3, AdSourceType.INTERACTION);
        mobvistaMap.put(4, AdSourceType.BANNER);
        mobvistaMap.put(5, AdSourceType.FULL_VIDEO);
        mobvistaMap.put(6, AdSourceType.SPLASH);
        mobvistaMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> huDongMap = new HashMap<>();
        put("HuDong", huDongMap);
        huDongMap.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> commonadMap = new HashMap<>();
        put("commonad", commonadMap);
        commonadMap.put(1, AdSourceType.FEED);
        commonadMap.put(2, AdSourceType.INTERACTION);
        commonadMap.put(3, AdSourceType.FEED);
        commonadMap.put(4, AdSourceType.SPLASH);
        commonadMap.put(5, AdSourceType.REWARD_VIDEO);
        commonadMap.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> kuaiShouMap = new HashMap<>();
        put("KuaiShou", kuaiShouMap);
        kuaiShouMap.put(1, AdSourceType.REWARD_VIDEO);
        kuaiShouMap.put(2, AdSourceType.FULL_VIDEO);
        kuaiShouMap.put(3, AdSourceType.FEED);
        kuaiShouMap.put(4, AdSourceType.FEED);
        kuaiShouMap.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, which is the same result the lookup gives for a code
        // that has no entry at all.
        kuaiShouMap.put(6, AdSourceType.OTHER);
        kuaiShouMap.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> vlovePlayMap = new HashMap<>();
        put("Vloveplay", vlovePlayMap);
        vlovePlayMap.put(1, AdSourceType.REWARD_VIDEO);
        vlovePlayMap.put(2, AdSourceType.INTERACTION);
        vlovePlayMap.put(3, AdSourceType.FEED);
        vlovePlayMap.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> sigmobMap = new HashMap<>();
        put("Sigmob", sigmobMap);
        sigmobMap.put(1, AdSourceType.SPLASH);
        sigmobMap.put(2, AdSourceType.REWARD_VIDEO);
        sigmobMap.put(3, AdSourceType.FULL_VIDEO);
        sigmobMap.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> csjMedationMap = new HashMap<>();
        put("CSJMediation", csjMedationMap);
        csjMedationMap.put(1, AdSourceType.SPLASH);
        csjMedationMap.put(2, AdSourceType.REWARD_VIDEO);
        csjMedationMap.put(3, AdSourceType.FULL_VIDEO);
        csjMedationMap.put(4, AdSourceType.INTERACTION);
        csjMedationMap.put(5, AdSourceType.BANNER);
        csjMedationMap.put(6, AdSourceType.FEED);
        csjMedationMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> bingomobi = new HashMap<>();
        put("bingomobi", bingomobi);
        bingomobi.put(1, AdSourceType.SPLASH);
        bingomobi.put(2, AdSourceType.REWARD_VIDEO);
        bingomobi.put(4, AdSourceType.INTERACTION);
        bingomobi.put(5, AdSourceType.BANNER);
        bingomobi.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> meteor = new HashMap<>();
        put("meteor", meteor);
        // Keys are again out of numeric order, and codes 2 and 7 are absent, so those codes fall
        // through to OTHER.
        meteor.put(6, AdSourceType.REWARD_VIDEO);
        meteor.put(4, AdSourceType.FULL_VIDEO);
        meteor.put(3, AdSourceType.INTERACTION);
        meteor.put(5, AdSourceType.SPLASH);
        meteor.put(1, AdSourceType.FEED);
        meteor.put(8, AdSourceType.FEED);

        // An empty inner map makes every lookup under this key return null, so any loader with
        // this source type resolves to OTHER.
        put("EMPTY", new HashMap<Integer, AdSourceType>());
    }};

    /**
     * 根据广告平台和广告类型返回广告类型
     *
     * @param adLoader 子广告加载器
     * @return 广告类型
     */
    public static AdSourceType findAdSourceTypeByAdSource(AdLoader adLoader) {
        // The source may be null, so it is checked before its type string is read.
        AdSource source = adLoader.getSource();
        Map<Integer, AdSourceType> adTypeMap = null;
        // A null source or an EmptyAdSource skips the table entirely, which leaves adTypeMap null
        // and the result OTHER.
        if (source != null && !(source instanceof EmptyAdSource)) {
            // An unknown platform string makes get return null, which is then handled in the same
            // way as a missing source.
            adTypeMap = adTypeMapsBySource.get(adLoader.getSource().getSourceType());
        }
        // Worked case: a platform table that holds codes 1, 2, 3 and 5, looked up with ad type 4,
        // yields null here.
        AdSourceType adSourceType = adTypeMap == null ? null : adTypeMap.get(adLoader.getAdType());
        // Any null from either lookup becomes OTHER, so callers never receive null from this
        // method.
        return adSourceType == null ? AdSourceType.OTHER : adSourceType;
    }
}
