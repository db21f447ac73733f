/*
 * Receives the ad SDK's native ad load result for one NativeLoader. A failure sends the loader to
 * its next source and records the reason. A success stores the ad, its extra info and its price,
 * then builds the render wrapper and reports onAdLoaded.
 */
package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.KuaiShouNativeAd;
import com.talratra.guang.adsource.kuaishousource.NativeLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class NativeAdLoadListener implements KsLoadManager.NativeAdListener {

    public final NativeLoader loader;

    public NativeAdLoadListener(NativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(this.loader.AD_LOG_TAG, "KuaiShouLoader3 onError, code: " + code + ", message: " + msg);
        this.loader.loadNext();
        this.loader.loadFailStat(code + "-" + msg);
    }

    /**
     * Keeps the first ad and wraps it as the loader's native data before onAdLoaded, so it can be
     * rendered from that callback.
     */
    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            this.loader.loadNext();
            this.loader.loadFailStat("获取快手展示对象为空");
            return;
        }
        this.loader.nativeAd = list.get(0);
        this.loader.parseMediaExtraInfo(this.loader.nativeAd.getMediaExtraInfo());
        // A positive ECPM of 350 sets a price of 3.5; other values set nothing.
        if (this.loader.nativeAd.getECPM() > 0) {
            this.loader.setCurADSourceEcpmPrice(this.loader.nativeAd.getECPM() / 100.0d);
        }
        // The wrapper is given the adListener reference held now, so a listener assigned to the
        // loader afterwards is not passed to it.
        this.loader.nativeAdData = new KuaiShouNativeAd(this.loader.nativeAd, this.loader.adListener);
        if (this.loader.adListener != null) {
            this.loader.adListener.onAdLoaded();
        }
    }
}
