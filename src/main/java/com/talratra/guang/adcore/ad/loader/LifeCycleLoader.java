/*
 * Contract for a loader whose page-lifecycle observer must be detached.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 跟随页面生命周期的加载器，广告视图移除时解除观察
 */
public interface LifeCycleLoader {

    void removeObserver();
}
