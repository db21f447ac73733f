package com.talratra.guang.privacyAgreement;

/**
 * 隐私协议预判的结果
 */
public interface IPrivacyAgreementCallback {

    /** 已同意（或同意了新版本） */
    void agree();

    /** 未同意 */
    void disagree();
}
