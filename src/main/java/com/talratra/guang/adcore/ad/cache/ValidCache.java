/*
 * Snapshot of one usable cached ad for the host app, built either from an AdInfo with a
 * caller-given source type or from a cache pool entry. All fields are final.
 */
package com.talratra.guang.adcore.ad.cache;

import com.talratra.guang.adcore.ad.data.AdInfo;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;

/**
 * 提供给接入方的有效缓存信息
 */
public class ValidCache {

    /** 缓存来源：1 缓存池查询，2 高价池填充 */
    public final int sourceType;
    public final int adPositionType;
    public final double ecpm;
    public final String sourceId;
    public final String adCodeId;
    /** 剩余有效时间（毫秒），未知为 -1 */
    public final long validTimeLeft;

    public ValidCache(AdInfo adInfo, int sourceType, int adPositionType) {
        this.sourceType = sourceType;
        this.adPositionType = adPositionType;
        // A null adInfo gives ecpm 0.0 and null ids, and this constructor always sets the
        // remaining time to -1.
        this.ecpm = adInfo != null ? adInfo.getEcpm() : 0.0;
        this.sourceId = adInfo != null ? adInfo.getSourceId() : null;
        this.adCodeId = adInfo != null ? adInfo.getAdCodeId() : null;
        this.validTimeLeft = -1L;
    }

    public ValidCache(CacheEntry entry) {
        // entry and its adLoader must be non-null. A loader without a source leaves sourceId null.
        AdLoader loader = entry.adLoader;
        this.sourceType = 1;
        this.adPositionType = loader.getPositionType();
        this.ecpm = loader.getEcpm();
        this.sourceId = loader.getSource() != null ? loader.getSource().getSourceType() : null;
        this.adCodeId = loader.getPositionId();
        this.validTimeLeft = entry.validTimeLeft();
    }

    public double getEcpm() {
        return ecpm;
    }
}
