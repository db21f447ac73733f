/*
 * Chooses and builds the CSJ loader for one ad position. createLoader reads the source type from
 * the AdSource and the numeric ad type from the position config, and returns null at once unless
 * the source type equals "CSJ" ignoring case. It then maps the ad type to one loader class,
 * passing all six arguments through unchanged. The result, or null for an unmapped type, is logged
 * under a tag built from VID and returned to the caller, which must null-check it.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 用于创建穿山甲广告的 Loader
 */
public class CsjAdLoaderGenerator implements IAdComponentLoaderGenerator {

    /**
     * Null adSource or configItem never throws here; they only lead to a null result. Example: a
     * config with adType 9 and a CSJ source passes the source check, matches no case and returns
     * null after a warning.
     */
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, YGAdHolderParams yGAdHolderParams, String VID) {
        // A null adSource leaves sourceType empty, which fails the CSJ check below, so a missing
        // source ends in a null result rather than an exception.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }

        // The tag embeds VID so log lines of different loads can be told apart; e.g. VID "abc"
        // gives ygsdk_AD_LOAD_abc_DEBUGGING.
        final String TAG = "ygsdk_AD_LOAD_" + VID + "_DEBUGGING";
        LogUtils.logi(TAG, "start create CSJ Loader source :" + sourceType + ", adType : " + adType);

        // The comparison ignores case here, so "csj" and "Csj" both get past this check.
        if (!sourceType.equalsIgnoreCase("CSJ")) {
            LogUtils.loge(TAG, "sourceType : " + sourceType + " is not CSJ, return");
            return null;
        }

        CsjBaseLoader loader = null;
        String finalSourceType = adSource == null ? "" : adSource.getSourceType();
        int finalAdType = configItem == null ? -1 : configItem.getAdType();
        // This switch is case-sensitive, unlike the check above: a source type of "csj" passes
        // that check but matches no case here, so the method logs a failure and returns null.
        switch (finalSourceType) {
            case "CSJ":
                // Only the types listed here have loaders. Any other value, including -1, falls to
                // default and leaves loader null.
                // Each type gets the loader of its form (see AdSourceTypeOldDataManagement): 1, 6,
                // 12, 15 interstitial; 2 reward video; 4, 8, 16, 17 feed; 5 full-screen video; 7
                // splash; 20, 21, 23 banner; the unmapped 22, 25, 26, 27, 29 go to the loaders that
                // report their form themselves (CsjRewardVideoSource2 logs
                // itself as loader 27).
                switch (finalAdType) {
                    // Several types share a class: 1 and 15 both build CsjExpressLoader, 4 and 17
                    // CsjFeedSource, 8 and 25 CsjExpressFeedSource, 12 and 22
                    // CsjInteractionSource, and 7 and 26 CsjSplashAdSource.
                    case 1:
                        loader = new CsjExpressLoader(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 2:
                        loader = new CsjRewardVideoAd(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 4:
                        loader = new CsjFeedSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 5:
                        loader = new CsjRewardVideoSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 6:
                        loader = new CsjNativeLoader(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 7:
                        loader = new CsjSplashAdSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 8:
                        loader = new CsjExpressFeedSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 12:
                        loader = new CsjInteractionSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 15:
                        loader = new CsjExpressLoader(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 16:
                        loader = new CsjDrawFeedAdSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 17:
                        loader = new CsjFeedSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 20:
                        loader = new CsjBannerExpressAd(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 21:
                        loader = new CsjNativeSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 22:
                        loader = new CsjInteractionSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 23:
                        loader = new CsjTimedSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 25:
                        loader = new CsjExpressFeedSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 26:
                        loader = new CsjSplashAdSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 27:
                        loader = new CsjRewardVideoSource2(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    case 29:
                        loader = new CsjSplashSource(context, adSource, configItem, adListener, yGAdHolderParams, VID);
                        break;
                    default:
                }
                break;
            default:
        }

        // The warning prints adType, which equals finalAdType since both read the same config
        // item.
        if (loader != null) {
            LogUtils.logi(TAG, "CSJ loader create success :" + loader.getClass().getSimpleName());
        } else {
            LogUtils.logw(TAG, "CSJ loader create failed, adType :" + adType + " is not support in this version");
        }

        return loader;
    }
}
