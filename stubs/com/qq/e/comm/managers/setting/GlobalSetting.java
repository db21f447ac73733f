/* Stand-in for the GDT ad SDK (see GDTAdSdk): privacy settings, kept and not used. */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {

    static volatile Map<String, Boolean> convOptimizeInfo;
    static volatile Map<String, Boolean> agreeReadPrivacyInfo;
    static volatile boolean collectAppInstallStatus = true;
    static volatile boolean agreePrivacyStrategy = true;

    private GlobalSetting() {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo = info;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreeReadPrivacyInfo = info;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
