/*
 * Logs a message and touches the local preset-strategy singleton so that it is created as soon as
 * this object is built, before the first ad request.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.controller.local.LocalStrategyProviderImpl;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 启动时的策略准备：加载本地预置策略，首次请求前即可使用
 */
public class LaunchStrategyProvider {

    public LaunchStrategyProvider() {
        LogUtils.logd("ygsdk_AD_LOAD", "准备预置策略");
        LocalStrategyProviderImpl.getInstance();
    }
}
