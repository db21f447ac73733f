/*
 * Interstitial loader that differs from InterstitialLoader only in the name it reports. Loading,
 * showing and everything else come from the parent.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

/**
 * Interstitial loader for ad type 11 in AdLoaderFactory2, like types 12 and 13. It changes only
 * loaderName.
 */
public class KuaiShouLoader11 extends InterstitialLoader {
    public KuaiShouLoader11(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams yGAdHolderParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, yGAdHolderParams, str);
        // Assigned after super returns, so it replaces any name the parent constructor set.
        loaderName = "KuaiShouLoader11";
    }
}
