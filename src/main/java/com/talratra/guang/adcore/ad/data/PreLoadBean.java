/*
 * Holds the startup preload list: ad position entries, plus how many of them may load at the same
 * time.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 启动后预加载的广告位列表
 */
public class PreLoadBean {

    public List<AdConfigBean> positionList;
    /**
     * 同时预加载的个数
     */
    public int adLoadQueueSize;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
