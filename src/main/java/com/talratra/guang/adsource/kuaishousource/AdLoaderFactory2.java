/*
 * Picks the concrete loader for one ad placement from the source type and the configured ad type,
 * and builds every loader with the same six arguments it was given. Only the source type string
 * "KuaiShou" is handled; the integer ad type then selects one of eleven loader classes. Any other
 * source, an unmatched ad type, or a null source or config yields null, so callers must check the
 * result before using it.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItemBean, IAdListener listener,
                                        YGAdHolderParams params, String positionId) {
        AdLoader adLoader = null;
        // A null source maps to the empty string, which matches no case, so the method returns
        // null instead of switching on null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null config maps to -1, which no inner case matches.
        int adType = positionConfigItemBean != null ? positionConfigItemBean.getAdType() : -1;

        switch (sourceType) {
            case "KuaiShou":
                // Types 6 and 8, and any value below 1 or above 13, have no case and leave
                // adLoader null. Types 12 and 13 build subclasses of InterstitialLoader that
                // differ from it only in loaderName, so they show the same way as type 9.
                switch (adType) {
                    case 1:
                        adLoader = new RewardVideoLoader(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 2:
                        adLoader = new FullScreenVideoLoader(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 3:
                        adLoader = new NativeLoader(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 4:
                        adLoader = new KsFeedAdSource(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 5:
                        adLoader = new DrawLoader(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 7:
                        adLoader = new SplashLoader(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 9:
                        adLoader = new InterstitialLoader(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 10:
                        adLoader = new FullScreenLoader(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 11:
                        adLoader = new KuaiShouLoader11(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 12:
                        adLoader = new KuaiShouLoader12(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                    case 13:
                        adLoader = new KuaiShouLoader13(context, adSource, positionConfigItemBean, listener, params, positionId);
                        break;
                }
        }

        return adLoader;
    }
}
