/*
 * Receives draw-ad load results from the ad SDK and feeds them back into the owning DrawLoader. A
 * failed or empty load moves the loader on to its next source and records the failure. A
 * successful load stores the first ad, parses its extra info and attaches an interaction listener
 * that forwards clicks and shows to the loader's ad listener. Only after that does it report the
 * ad as loaded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.talratra.guang.adsource.kuaishousource.DrawLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class DrawAdLoadListener implements KsLoadManager.DrawAdListener {

    public final DrawLoader drawLoader;

    public DrawAdLoadListener(DrawLoader loader) {
        this.drawLoader = loader;
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
        LogUtils.loge(this.drawLoader.AD_LOG_TAG, "onDrawAdLoad");
        // Only the first element is used, so a null list, an empty list and a null first entry all
        // count as a failed load.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            // The loader advances to its next source before the failure statistic is recorded.
            this.drawLoader.loadNext();
            this.drawLoader.loadFailStat("获取快手展示对象为空");
            return;
        }
        this.drawLoader.drawAd = list.get(0);
        DrawLoader loader = this.drawLoader;
        loader.parseMediaExtraInfo(loader.drawAd.getMediaExtraInfo());
        DrawLoader target = this.drawLoader;
        // The listener reads adListener each time an event fires, so a listener set after loading
        // still receives clicks and shows, while video events are only logged.
        target.drawListener = new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(DrawAdLoadListener.this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onAdClicked");
                if (DrawAdLoadListener.this.drawLoader.adListener != null) {
                    DrawAdLoadListener.this.drawLoader.adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(DrawAdLoadListener.this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onAdShow");
                if (DrawAdLoadListener.this.drawLoader.adListener != null) {
                    DrawAdLoadListener.this.drawLoader.adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.logi(DrawAdLoadListener.this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onVideoPlayEnd");
            }

            @Override
            public void onVideoPlayError() {
                LogUtils.logi(DrawAdLoadListener.this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onVideoPlayError");
            }

            @Override
            public void onVideoPlayPause() {
                LogUtils.logi(DrawAdLoadListener.this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onVideoPlayPause");
            }

            @Override
            public void onVideoPlayResume() {
                LogUtils.logi(DrawAdLoadListener.this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onVideoPlayResume");
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(DrawAdLoadListener.this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onVideoPlayStart");
            }
        };
        target.drawAd.setAdInteractionListener(target.drawListener);
        // Notification comes last, so a caller reacting to onAdLoaded finds drawAd and its
        // interaction listener already in place.
        if (this.drawLoader.adListener != null) {
            this.drawLoader.adListener.onAdLoaded();
        }
    }

    @Override
    public void onError(int i, String str) {
        LogUtils.loge(this.drawLoader.AD_LOG_TAG, "KuaiShouLoader5 onError, code: " + i + ", message: " + str);
        this.drawLoader.loadNext();
        // The failure reason joins code and message with a dash, so code 40003 with message "no
        // ad" becomes "40003-no ad".
        this.drawLoader.loadFailStat(i + "-" + str);
    }
}
