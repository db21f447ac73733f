/*
 * Answers privacy questions from SDK state. It checks whether the current channel is one of the
 * configured app-market channels. Through BeforeDialog, it also checks whether reading package
 * info, OAID or SIM data is still forbidden because the privacy agreement has not been accepted.
 */
package com.talratra.guang.privacyAgreement;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.deviceActivate.PrivacyManager;

import java.util.List;

/**
 * 隐私相关的判断
 */
public class PrivacyUtils {

    /**
     * 当前渠道是否是参数里配置的应用市场渠道
     */
    public static boolean isAppMarketChannel() {
        YGSdkParams params = YGSdk.getParams();
        // Without params no channel counts as an app-market channel.
        if (params == null) {
            return false;
        }
        List<String> channels = params.getPrivacyActivityChannel();
        return channels != null && channels.contains(YGSdk.getCurChannel());
    }

    /**
     * 同意隐私协议前禁止读取的信息
     */
    public static class BeforeDialog {

        /**
         * All three forbidden checks share this one test, so accepting the agreement lifts them
         * together.
         */
        public static boolean beforeAgree() {
            return !PrivacyManager.getInstance().hasAgreePrivacy();
        }

        public static boolean isForbiddenGetPackageInfo() {
            return beforeAgree();
        }

        public static boolean isForbiddenGetOaid() {
            return beforeAgree();
        }

        public static boolean isForbiddenGetSim() {
            return beforeAgree();
        }
    }
}
