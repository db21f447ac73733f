/*
 * Receives a success flag and the resulting Shumeng id.
 */
package com.talratra.guang.adcore.core.listeners;

/**
 * 数盟ID获取结果
 */
public interface IShumengInitListener {

    void onShumengResult(boolean success, String shumengId);
}
