/*
 * Generic single-method callback delivering one result of type T.
 */
package com.talratra.guang.adcore.core.listeners;

/**
 * 结果回调
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
