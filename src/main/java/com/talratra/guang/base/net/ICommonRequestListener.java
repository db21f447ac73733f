/*
 * Carries a request's outcome: the parsed result on success, or a message on failure.
 */
package com.talratra.guang.base.net;

/**
 * 通用请求结果回调
 */
public interface ICommonRequestListener<T> {

    void onSuccess(T result);

    void onFail(String msg);
}
