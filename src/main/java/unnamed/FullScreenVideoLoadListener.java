/*
 * Receives full-screen video ad load results from the ad SDK for a FullScreenVideoLoader. Errors
 * and empty results move the loader to its next source and record the failure. A loaded ad is
 * stored, its extra info parsed and its price set before the loader's listener is told.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adsource.kuaishousource.FullScreenVideoLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {

    public final FullScreenVideoLoader loader;

    public FullScreenVideoLoadListener(FullScreenVideoLoader kSLoader) {
        this.loader = kSLoader;
    }

    @Override
    public void onError(int i, String str) {
        LogUtils.loge(this.loader.AD_LOG_TAG, "KuaiShouLoader10 onError, code: " + i + ", message: " + str);
        this.loader.loadNext();
        this.loader.loadFailStat(i + "-" + str);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        LogUtils.loge(this.loader.AD_LOG_TAG, "onRewardVideoAdLoad");
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            this.loader.loadNext();
            this.loader.loadFailStat("获取快手展示对象为空");
            return;
        }
        this.loader.fullScreenAd = list.get(0);
        FullScreenVideoLoader current = this.loader;
        current.parseMediaExtraInfo(current.fullScreenAd.getMediaExtraInfo());
        // getECPM is divided by 100, so 1500 gives a price of 15.0, and zero or negative values
        // leave the current price unchanged.
        if (this.loader.fullScreenAd.getECPM() > 0) {
            this.loader.setCurADSourceEcpmPrice(((double) this.loader.fullScreenAd.getECPM()) / 100.0d);
        }
        if (this.loader.adListener != null) {
            this.loader.adListener.onAdLoaded();
        }
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
    }
}
