/*
 * Carries the outcome of a preset lookup: whether a local strategy matched, and its config.
 */
package com.talratra.guang.adcore.ad.controller.local;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PresetStrategyResult {

    public boolean matched;

    public PositionConfigBean config;// 代码位策略

    //region setter/getter methods
    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    @Nullable
    public PositionConfigBean getConfig() {
        // Each read through getConfig marks a non-null config as using the preset cache.
        if (config != null) {
            config.setUsePresetCache(true);
        }
        return config;
    }

    //endregion
}
