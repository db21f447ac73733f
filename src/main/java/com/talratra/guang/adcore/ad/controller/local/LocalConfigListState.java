/*
 * Holds the parsed local ad strategy table: items tying a position type and its code ids to a
 * strategy config, plus flags for parse success and whether any items exist.
 */
package com.talratra.guang.adcore.ad.controller.local;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 本地广告策略配置表
 */
public class LocalConfigListState {

    public List<Item> localConfigs;
    public boolean isParsedSuccess;
    public boolean hasConfigs;

    public static class Item {
        public PositionConfigBean config;// 代码位策略
        public int adPositionType; // 广告位类型
        public List<String> adIdList; // 代码位Id（codeId)

        public PresetStrategyResult toItemState(boolean result) {
            PresetStrategyResult itemState = new PresetStrategyResult();
            itemState.setConfig(config);
            // Sets the position type on the same config object that the returned result now
            // references.
            config.setAdPositionType(adPositionType);
            itemState.matched = result;
            return itemState;
        }

        @Override
        public String toString() {
            return "LocalConfigListState.Item(config=" + this.config + ", adPositionType=" + this.adPositionType + ", adIdList=" + this.adIdList + ")";
        }

    }

}
