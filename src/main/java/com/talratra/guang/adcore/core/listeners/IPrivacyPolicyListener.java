package com.talratra.guang.adcore.core.listeners;

/**
 * 隐私政策状态监听（接入方在参数中传入）
 */
public interface IPrivacyPolicyListener {
}
