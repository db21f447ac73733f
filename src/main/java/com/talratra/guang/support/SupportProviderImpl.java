/*
 * Opens the user agreement and privacy policy pages by delegating to FunctionEntrance; it keeps no
 * state of its own.
 */
package com.talratra.guang.support;

import android.content.Context;

import com.talratra.guang.base.services.ISupportProvider;
import com.talratra.guang.base.services.base.BaseModuleProvider;
import com.talratra.guang.support.functions.FunctionEntrance;

public class SupportProviderImpl extends BaseModuleProvider implements ISupportProvider {
    @Override
    public void launchAgreementPage(Context context) {
        FunctionEntrance.launchAgreementPage(context);
    }

    @Override
    public void launchPolicyPage(Context context) {
        FunctionEntrance.launchPolicyPage(context);
    }
}
