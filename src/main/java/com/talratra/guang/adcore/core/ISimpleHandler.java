/*
 * Generic callback that hands back one result of type T.
 */
package com.talratra.guang.adcore.core;

/**
 * 单一结果回调
 */
public interface ISimpleHandler<T> {

    void onResult(T result);
}
