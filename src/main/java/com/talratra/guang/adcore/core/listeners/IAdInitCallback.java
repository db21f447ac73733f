/*
 * Reports whether ad platform setup succeeded, with an error message.
 */
package com.talratra.guang.adcore.core.listeners;

/**
 * 广告平台 SDK 初始化结果
 */
public interface IAdInitCallback {

    void initFinish(boolean success, String errorMsg);
}
