/*
 * Callback that receives the DeviceActivateBean attribution result.
 */
package com.talratra.guang.deviceActivate;

/**
 * 设备激活（归因）结果回调
 */
public interface IDeviceAttributionCallback {

    void attributionCallback(DeviceActivateBean bean);
}
