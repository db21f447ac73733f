/*
 * Single callback method that hands a result of type T back to the caller.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 异步结果回调
 */
public interface ICallback<T> {

    void onResult(T result);
}
