/*
 * Relays the callbacks of a shown splash screen ad to the listener of the SplashLoader it was
 * built with. Each callback reads loader.adListener when the event arrives, so a listener set or
 * cleared after construction still applies. A null listener turns every event into a no-op, except
 * that an error is still logged.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.talratra.guang.adsource.kuaishousource.SplashLoader;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * Forwards the events of a shown Kuaishou splash to the loader's listener; an error while showing
 * is a show failure, and both the end and a skip close the ad.
 */
public class SplashInteractionCallback implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * The callback keeps a reference to the loader itself, and both the listener and the log tag
     * are looked up through it on each event.
     */
    public final SplashLoader loader;

    public SplashInteractionCallback(SplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        if (loader.adListener != null) {
            loader.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdShowStart() {
        if (loader.adListener != null) {
            loader.adListener.onAdShowed();
        }
    }

    @Override
    public void onAdShowEnd() {
        if (loader.adListener != null) {
            loader.adListener.onAdClosed();
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
        // The code and message reach only the log, because onAdShowFailed takes no arguments.
        LogUtils.loge(loader.AD_LOG_TAG, "KuaiShouLoader7 onAdShowError, code: " + code + ", message: " + msg);
        if (loader.adListener != null) {
            loader.adListener.onAdShowFailed();
        }
    }

    @Override
    public void onSkippedAd() {
        if (loader.adListener != null) {
            loader.adListener.onAdClosed();
        }
    }
}
