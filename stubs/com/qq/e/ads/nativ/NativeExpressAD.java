/* Stand-in for the GDT ad SDK (see GDTAdSdk): the template ad loader; its loads answer "no ad". */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);
    }

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener, String token) {
        this(context, size, positionId, listener);
    }

    /**
     * count is ignored and onNoAD posted; the real SDK hands up to count views to onADLoaded.
     */
    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.NO_AD));
    }
}
