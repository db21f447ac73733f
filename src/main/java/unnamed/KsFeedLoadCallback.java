/*
 * Receives the ad SDK's feed ad load result for one KsFeedAdSource and writes it into that source.
 * A failure moves the source to its next loader and records the reason. A success stores the first
 * ad, its extra info, its price and a forwarding listener, then reports onAdLoaded.
 */
package unnamed;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adsource.kuaishousource.KsFeedAdSource;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class KsFeedLoadCallback implements KsLoadManager.FeedAdListener {

    public final KsFeedAdSource loader;

    public KsFeedLoadCallback(KsFeedAdSource loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(this.loader.AD_LOG_TAG, "KuaiShouLoader4 onError, code: " + code + ", message: " + msg);
        this.loader.loadNext();
        this.loader.loadFailStat(code + "-" + msg);
    }

    /**
     * Keeps the first ad and the listener attached to it when it is shown; a dislike click removes
     * the feed view and closes the ad.
     */
    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            this.loader.loadNext();
            this.loader.loadFailStat("获取快手展示对象为空");
            return;
        }
        KsFeedAdSource target = this.loader;
        target.feedAd = list.get(0);
        target.parseMediaExtraInfo(target.feedAd.getMediaExtraInfo());
        // getECPM 800 gives a price of 8.0; a non-positive value sets none.
        if (target.feedAd.getECPM() > 0) {
            target.setCurADSourceEcpmPrice(target.feedAd.getECPM() / 100.0d);
        }
        target.feedListener = new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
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
            public void onDislikeClicked() {
                // The container is cleared only when params and its banner container exist;
                // onAdClosed still fires either way, as long as adListener is set.
                if (target.params != null && target.params.getBannerContainer() != null) {
                    target.params.getBannerContainer().removeAllViews();
                }
                if (target.adListener != null) {
                    target.adListener.onAdClosed();
                }
            }
        };
        // onAdLoaded comes last, after feedAd, price and feedListener are in place on the source.
        if (target.adListener != null) {
            target.adListener.onAdLoaded();
        }
    }
}
