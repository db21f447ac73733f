/*
 * Receives the ad SDK's splash load result for one SplashLoader as a single ad, not a list. A null
 * ad sends the loader to its next source and records the reason. Otherwise the ad, its extra info
 * and its price are stored and onAdLoaded is reported.
 */
package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.talratra.guang.adsource.kuaishousource.SplashLoader;
import com.talratra.guang.base.utils.log.LogUtils;

public class SplashAdLoadListener implements KsLoadManager.SplashScreenAdListener {

    public final SplashLoader loader;

    public SplashAdLoadListener(SplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(this.loader.AD_LOG_TAG, "KuaiShouLoader7 onError, code: " + code + ", message: " + msg);
        this.loader.loadNext();
        this.loader.loadFailStat(code + "-" + msg);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        if (ad == null) {
            this.loader.loadNext();
            this.loader.loadFailStat("获取快手展示对象为空");
            return;
        }
        this.loader.splashAd = ad;
        this.loader.parseMediaExtraInfo(ad.getMediaExtraInfo());
        // getECPM 500 gives 5.0; zero or less leaves the price unchanged.
        if (ad.getECPM() > 0) {
            this.loader.setCurADSourceEcpmPrice(ad.getECPM() / 100.0d);
        }
        if (this.loader.adListener != null) {
            this.loader.adListener.onAdLoaded();
        }
    }
}
