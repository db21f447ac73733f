/*
 * Success hands back the user info; failure gives only a message.
 */
package com.talratra.guang.base.common.account;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 设备登录结果监听
 */
public interface DeviceLoginListener {

    void onSuccess(UserInfo userInfo);

    void onFail(String msg);
}
