package com.talratra.guang.deviceActivate.operation;

/**
 * 应用运营状态回调
 */
public interface AppOperationStatusCallBack {

    /**
     * @param unusable true 时应用已停服或账号已注销，已弹出提示页
     */
    void appOperationStatus(boolean unusable);

    /**
     * 注销被撤回，应用恢复可用
     */
    void revertUsable();
}
