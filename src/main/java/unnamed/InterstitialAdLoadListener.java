/*
 * Receives the ad SDK's interstitial load result for one InterstitialLoader and writes it back
 * into that loader. A failure, whether from the SDK or an empty result, moves the loader to its
 * next source and records the reason. A success stores the ad, its extra info, its price and a
 * listener that forwards show, click, close, skip and video-end events to the loader's adListener,
 * then reports onAdLoaded. All state lives on the loader, which this class only reads and writes.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adsource.kuaishousource.InterstitialLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class InterstitialAdLoadListener implements KsLoadManager.InterstitialAdListener {

    public final InterstitialLoader loader;

    public InterstitialAdLoadListener(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        // The text carries the loader's own loaderName rather than a fixed name.
        LogUtils.loge(this.loader.AD_LOG_TAG, this.loader.loaderName + " onError, code: " + code + ", message: " + msg);
        this.loader.loadNext();
        this.loader.loadFailStat(code + "-" + msg);
    }

    /**
     * Keeps the first ad and the listener that forwards its events; the listener is attached when
     * the ad is shown.
     */
    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            this.loader.loadNext();
            this.loader.loadFailStat("获取快手展示对象为空");
            return;
        }
        InterstitialLoader target = this.loader;
        target.interstitialAd = list.get(0);
        target.parseMediaExtraInfo(target.interstitialAd.getMediaExtraInfo());
        // Only a positive ECPM sets a price, divided by 100, so 1250 becomes 12.5; zero or
        // negative leaves the loader's price as it was.
        if (target.interstitialAd.getECPM() > 0) {
            target.setCurADSourceEcpmPrice(target.interstitialAd.getECPM() / 100.0d);
        }
        target.interstitialListener = new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                // adListener is read at each event, not when the ad loads, so a listener set or
                // cleared later is the one told.
                if (target.adListener != null) {
                    target.adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (target.adListener != null) {
                    target.adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClosed() {
                if (target.adListener != null) {
                    target.adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedAd() {
                if (target.adListener != null) {
                    target.adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (target.adListener != null) {
                    target.adListener.onVideoFinish();
                }
            }
        };
        if (target.adListener != null) {
            target.adListener.onAdLoaded();
        }
    }
}
