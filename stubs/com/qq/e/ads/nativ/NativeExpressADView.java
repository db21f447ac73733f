/* Stand-in for the GDT ad SDK (see GDTAdSdk): a template-rendered ad (never handed out: no fill). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Does nothing; the real view renders and reports onRenderSuccess or onRenderFail.
     */
    public void render() {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
