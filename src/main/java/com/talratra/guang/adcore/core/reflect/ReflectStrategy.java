package com.talratra.guang.adcore.core.reflect;

/**
 * 一个广告平台的素材查找方式
 */
public interface ReflectStrategy {

    /**
     * @return 平台广告对象中的原始素材，找不到为 null
     */
    Object search(Object obj);
}
