/*
 * Lets other modules read the scene ad module's server mode and parameter state, get its
 * third-party statistics class and report tracking events.
 */
package com.talratra.guang.base.services;

import com.talratra.guang.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * 场景广告模块向其它模块提供的参数与埋点
 */
public interface IModuleSceneAdProvider {

    /** 0 测试服，1 正式服 */
    int getNetMode();

    /** SDK参数是否尚未设置 */
    boolean isSceneAdParamEmpty();

    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    void trackEvent(String eventName, JSONObject properties);
}
