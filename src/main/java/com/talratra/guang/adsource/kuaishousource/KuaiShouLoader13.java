/*
 * An interstitial loader that behaves exactly like InterstitialLoader, including its INTERACTION
 * type and mute handling, and differs only in the loaderName it reports.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

public class KuaiShouLoader13 extends InterstitialLoader {
    public KuaiShouLoader13(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams YGAdHolderParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, YGAdHolderParams, str);
        // The name is set only once the superclass constructor has finished, overwriting the
        // "KuaiShouLoader8" default it assigned.
        loaderName = "KuaiShouLoader13";
    }
}
