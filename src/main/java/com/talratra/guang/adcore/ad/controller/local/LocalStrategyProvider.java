package com.talratra.guang.adcore.ad.controller.local;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 本地广告策略工具类
 */
public interface LocalStrategyProvider {

    /**
     * 策略配置文件加载
     */
    void loadLocalConfig(Context context);

    /**
     * 根据 CodeId获取加载时使用的本地策略
     *
     * @param onLoadStart 是否开启了加载时使用预置策略的功能
     */
    @NonNull
    PresetStrategyResult getPresetOnLoad(String codeId, boolean onLoadStart);

    /**
     * 根据 codeId、positionType获取广告位的策略
     *
     * @param codeId       广告codeId
     * @param positionType 广告位类型
     */
    @NonNull
    PresetStrategyResult getPresetByPosition(String codeId, int positionType);

    /**
     * 指定的广告位是否配置了预置策略
     *
     * @return return boolean.
     */
    boolean isPresetEnabled(String codeId);

    /**
     * 广告展示
     */
    void onAdShown(String adId, int adPositionType);
}
