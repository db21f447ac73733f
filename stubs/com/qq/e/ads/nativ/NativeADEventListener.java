/* Stand-in for the GDT ad SDK (see GDTAdSdk): events of a self-rendered ad. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);
}
