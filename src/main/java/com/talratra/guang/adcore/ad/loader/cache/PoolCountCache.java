/*
 * Callback that returns the number of available cached ads for a key.
 */
package com.talratra.guang.adcore.ad.loader.cache;

/**
 * 缓存池中某类型可用缓存的个数
 */
public interface PoolCountCache {

    int getCount(String key, boolean checkOnly);
}
