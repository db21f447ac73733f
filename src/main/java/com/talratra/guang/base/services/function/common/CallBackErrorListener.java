/*
 * Failure callback receiving a CommonResp with a code and a message.
 */
package com.talratra.guang.base.services.function.common;

/**
 * 功能接口的失败回调
 */
public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
