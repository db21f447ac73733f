/* Stand-in for the GDT ad SDK (see GDTAdSdk): a self-rendered ad (never handed out: no fill). */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    boolean isAppAd();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    void destroy();
}
