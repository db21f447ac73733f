/*
 * Delivers one ad lifecycle event to the listener held by a NativeAd, chosen by the type given at
 * construction: 1 reports closed, 0 reports clicked, and any other value reports shown. The
 * listener is read when run executes, not when the runnable is built, so whichever listener is set
 * at that moment is the one called.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.core.IAdListener;

public final class AdCallbackRunnable implements Runnable {
    public final NativeAd ad;

    public final int type;

    public AdCallbackRunnable(final NativeAd ad, final int type) {
        this.type = type;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Case order does not matter here: default catches every value other than 0 and 1, and a
        // null listener makes each branch do nothing.
        switch (this.type) {
            case 1: {
                final IAdListener mAdListener = this.ad.mAdListener;
                if (mAdListener != null) {
                    mAdListener.onAdClosed();
                    break;
                }
                break;
            }
            default: {
                final IAdListener mAdListener2 = this.ad.mAdListener;
                if (mAdListener2 != null) {
                    mAdListener2.onAdShowed();
                    break;
                }
                break;
            }
            case 0: {
                final IAdListener mAdListener3 = this.ad.mAdListener;
                if (mAdListener3 != null) {
                    mAdListener3.onAdClicked();
                    break;
                }
                break;
            }
        }
    }
}
