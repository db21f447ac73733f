/*
 * Callback that receives a PrejudgeNatureBean holding the prejudged attribution result.
 */
package com.talratra.guang.deviceActivate;

/**
 * 预判归因结果回调
 */
public interface IPrejudgeNatureCallback {

    void attributionCallback(PrejudgeNatureBean bean);
}
