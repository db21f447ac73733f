/*
 * Receives the outcome of one valid-cache query through a single method.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import com.talratra.guang.adcore.core.bean.ValidCacheInfo;

/**
 * 缓存查询结果，没有可用缓存时为 null
 */
public interface IQueryCallback {

    void onQueryResult(ValidCacheInfo info);
}
