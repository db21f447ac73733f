/*
 * Checks for new in-app messages and opens the message page, both by delegating to a
 * NewMessageChecker that is created in init. init must run before either call.
 */
package com.talratra.guang.support;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.services.IInternalMessageProvider;
import com.talratra.guang.base.services.base.BaseModuleProvider;
import com.talratra.guang.base.services.function.common.CallBackListener;

public class InternalMessageProviderImpl extends BaseModuleProvider implements IInternalMessageProvider {
    /**
     * Null until init runs.
     */
    public NewMessageChecker messageManager;

    @Override
    public void hasNewMessage(CallBackListener<Boolean> callBackListener) {
        messageManager.hasNewMessage(callBackListener);
    }

    @Override
    public void init(Application application) {
        super.init(application);
        messageManager = new NewMessageChecker();
    }

    @Override
    public void launchInternalMessage(Context context) {
        messageManager.launchInternalMessage(context);
    }
}
