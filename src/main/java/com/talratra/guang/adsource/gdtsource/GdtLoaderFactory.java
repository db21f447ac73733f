/*
 * Maps an ad source and a position config to the GDT loader class for that ad type. Only the exact
 * source type "GDT" is handled. A null adSource leaves sourceId as "", and a null sourceAdInfo
 * leaves adType as -1; both cases fall through to null. A null result means the pair is
 * unsupported, so callers must check for it before use.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

public class GdtLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sourceAdInfo, IAdListener adListener,
                                        YGAdHolderParams yGAdHolderParams, String sceneAdId) {
        // These defaults make null inputs miss every case instead of throwing.
        String sourceId = "";
        int adType = -1;
        if (adSource != null) {
            sourceId = adSource.getSourceType();
        }
        if (sourceAdInfo != null) {
            adType = sourceAdInfo.getAdType();
        }
        // The match is case-sensitive, unlike the KuaiShou generator.
        // 3, 22 and 23 are template feed ads (one loader); 13 loads as an interstitial like 9.
        switch (sourceId) {
            case "GDT":
                if (adType == 3) {
                    return new GdtNativeExpressLoader(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                } else if (adType == 22) {
                    return new GdtNativeExpressLoader(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                } else if (adType == 23) {
                    return new GdtNativeExpressLoader(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                }
                // Every other type maps to its own loader, except 9 and 13, which both give
                // GdtInterstitialLoader. For example, adType 10 yields GDTBannerAdLoader, while
                // adType 5 matches nothing, breaks out and returns null.
                switch (adType) {
                    case 6:
                        return new GdtAdLoaderType6(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                    case 7:
                        return new GdtAdLoaderType7(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                    case 8:
                        return new GdtAdLoaderType8(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                    case 9:
                        return new GdtInterstitialLoader(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                    case 10:
                        return new GDTBannerAdLoader(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                    case 11:
                        return new GdtAdLoaderType11(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                    case 12:
                        return new GdtAdLoaderType12(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                    case 13:
                        return new GdtInterstitialLoader(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
                }
                break;
        }
        return null;
    }

}
