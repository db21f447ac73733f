/*
 * Opens the user agreement or the privacy policy page from a given context.
 */
package com.talratra.guang.base.services;

import android.content.Context;

/**
 * 用户协议与隐私政策页面
 */
public interface ISupportProvider {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);
}
