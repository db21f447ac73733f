/*
 * Connects the KuaiShou ad network to the core SDK. It names the source type, treats ad types 1
 * and 2 as video, turns off caching for all types and passes the personalization switch on to
 * KsAdSDK. init resolves the app id, configures KsAdSDK with a privacy controller, starts it and
 * only then calls initSucceed, so a missing app id leaves the source uninitialized.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class KuaiShouAdSource extends AdSource {

    @Override
    public String getSourceType() {
        return "KuaiShou";
    }

    @Override
    public boolean isVideoAd(int adType) {
        return adType == 1 ||
                adType == 2;
    }

    @Override
    public boolean canCache(int adType) {
        return false;
    }

    @Override
    public void personalEnable(boolean enable) {
        // The base class state is updated before the switch is passed to the KuaiShou SDK.
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        String appId = params.getKuaiShouAppId();
        String appKey = params.getkuaiShouAppKey();
        String appWebKey = params.getkuaiShouAppWebKey();

        // If no app id is set explicitly, the first key registered for "KuaiShou" is used; keys
        // ["a", "b"] give "a".
        if (TextUtils.isEmpty(appId)) {
            List<String> adIdList = params.getKeysByAdSource("KuaiShou");
            if (adIdList != null && adIdList.size() > 0) {
                appId = adIdList.get(0);
            }
        }

        // If both sources are empty, the method logs and returns before initSucceed, so the source
        // stays uninitialized.
        if (TextUtils.isEmpty(appId)) {
            LogUtils.loge(null, "快手插件sdk 初始化失败，appid 为空");
            return;
        }

        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(params.getAppName())
                .showNotification(true)
                .debug(params.isDebug())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canUsePhoneState() {
                        // Phone state, installed-package and OAID use are always refused. Network
                        // state and location are allowed only outside the nature channel, and each
                        // of those answers is logged.
                        return false;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        boolean result = !YGSdk.isNatureChannel();
                        LogUtils.logi(null, "快手初始化-合规配置：是否网络采集=" + result);
                        return result;
                    }

                    @Override
                    public boolean canReadLocation() {
                        boolean result = !YGSdk.isNatureChannel();
                        LogUtils.logi(null, "快手初始化-合规配置：是否使用定位=" + result);
                        return result;
                    }

                    @Override
                    public String getImei() {
                        // IMEI and Android ID are supplied from Machine. getOaid still returns the
                        // OAID from the core SDK's MDID info, even though canUseOaid returns
                        // false.
                        return Machine.getIMEI(context);
                    }

                    @Override
                    public String getAndroidId() {
                        return Machine.getAndroidId(context);
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        return false;
                    }

                    @Override
                    public String getOaid() {
                        return YGSdk.getMdidInfo().getOaid();
                    }
                })
                .build());
        // The SDK is started only after init, and success is signalled last.
        KsAdSDK.start();
        initSucceed();
    }
}
