/*
 * Receives the ad SDK's rewarded video load result for one RewardVideoLoader and stores it there,
 * while failures hand the load to the next source. No interaction listener is created here, unlike
 * the feed and interstitial callbacks.
 */
package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.talratra.guang.adsource.kuaishousource.RewardVideoLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

    public final RewardVideoLoader loader;

    public RewardVideoLoadListener(RewardVideoLoader loader) {
        this.loader = loader;
    }

    /**
     * Moves on to the next source first, then records the code and message joined by "-".
     */
    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(this.loader.AD_LOG_TAG, "KuaiShouLoader1 onError, code: " + code + ", message: " + msg);
        this.loader.loadNext();
        this.loader.loadFailStat(code + "-" + msg);
    }

    /**
     * Keeps the first ad; a null or empty list counts as a failure. A positive ECPM is in fen.
     */
    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            this.loader.loadNext();
            this.loader.loadFailStat("获取快手展示对象为空");
            return;
        }
        this.loader.rewardVideoAd = list.get(0);
        this.loader.parseMediaExtraInfo(this.loader.rewardVideoAd.getMediaExtraInfo());
        // getECPM 2000 becomes 20.0; zero or below leaves the price unchanged.
        if (this.loader.rewardVideoAd.getECPM() > 0) {
            this.loader.setCurADSourceEcpmPrice(this.loader.rewardVideoAd.getECPM() / 100.0d);
        }
        // onAdLoaded fires only after the ad and price are on the loader, so the callback can read
        // them; with no adListener the ad is kept silently.
        if (this.loader.adListener != null) {
            this.loader.adListener.onAdLoaded();
        }
    }
}
