/*
 * Reports whether ad cache notices are switched on, reading a flag from the global config it was
 * constructed with.
 */
package com.talratra.guang.adcore.core.event;

import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;

public class AdCacheNoticeChecker {
    public final GlobalConfigBean config;

    public AdCacheNoticeChecker(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        return config;
    }

    /**
     * Only the value 1 enables the notice; a null config, a null frequency section, or any other
     * flag value such as 0 or 2 yields false.
     */
    public boolean isAdCacheNoticeEnabled() {
        return getConfig() != null
                && getConfig().adFrequencyConfig != null
                && getConfig().adFrequencyConfig.isEnableAdCacheNotice == 1;
    }

}
