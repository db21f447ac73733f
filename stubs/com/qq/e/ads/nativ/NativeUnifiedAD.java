/* Stand-in for the GDT ad SDK (see GDTAdSdk): the self-rendered ad loader; its loads answer "no ad". */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeUnifiedAD {

    public interface NativeADUnifiedListener {
        void onADLoaded(List<NativeUnifiedADData> ads);

        void onNoAD(AdError error);
    }

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener, String token) {
        this(context, positionId, listener);
    }

    /**
     * count is ignored and onNoAD posted; the real SDK returns loaded ads through onADLoaded.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.NO_AD));
    }
}
