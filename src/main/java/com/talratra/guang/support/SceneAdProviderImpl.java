/*
 * Lets other modules read SDK parameters and send tracking events without depending directly on
 * YGSdk or StatisticsManager.
 */
package com.talratra.guang.support;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.common.statistics.IThirdPartyStatistics;
import com.talratra.guang.base.services.IModuleSceneAdProvider;
import com.talratra.guang.base.services.base.BaseModuleProvider;
import com.talratra.guang.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * 场景广告模块向其它模块提供 SDK 参数与埋点
 */
public class SceneAdProviderImpl extends BaseModuleProvider implements IModuleSceneAdProvider {

    @Override
    public int getNetMode() {
        YGSdkParams params = YGSdk.getParams();
        // Before params are set, the net mode reads as 1.
        return params != null ? params.getNetMode() : 1;
    }

    @Override
    public boolean isSceneAdParamEmpty() {
        return YGSdk.getParams() == null;
    }

    /**
     * 接入方没有自己的三方统计实现，用默认的
     */
    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return null;
    }

    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        // mApplication comes from BaseModuleProvider. Events follow StatisticsManager's
        // inner-track switch and page-enter tag.
        StatisticsManager.getIns(mApplication).doStatistics(eventName, properties);
    }
}
