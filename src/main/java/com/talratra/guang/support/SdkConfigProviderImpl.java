/*
 * Reports the SDK's locally counted ad shows and clicks from the UserManagement singleton. The
 * context argument is not used.
 */
package com.talratra.guang.support;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.user.UserManagement;
import com.talratra.guang.base.services.ISdkConfigProvider;
import com.talratra.guang.base.services.base.BaseModuleProvider;

/**
 * SDK 本地记录的广告展示、点击次数
 */
public class SdkConfigProviderImpl extends BaseModuleProvider implements ISdkConfigProvider {

    @Override
    public int getAdShowTimes(Context context) {
        return UserManagement.getInstance().getAdShowTimes();
    }

    @Override
    public int getAdClickTimes(Context context) {
        return UserManagement.getInstance().getAdClickTimes();
    }
}
