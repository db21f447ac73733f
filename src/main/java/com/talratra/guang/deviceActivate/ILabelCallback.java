/*
 * Callback that reports whether a custom label upload succeeded, with a message.
 */
package com.talratra.guang.deviceActivate;

/**
 * 定制Label上传结果
 */
public interface ILabelCallback {

    void uploadResult(boolean success, String msg);
}
