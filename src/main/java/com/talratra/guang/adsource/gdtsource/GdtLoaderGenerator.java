/*
 * Creates ad loaders for the GDT source. It logs each request under a debug tag built from the
 * process id, refuses any source whose type is not GDT (compared case-insensitively), and
 * otherwise delegates to GdtLoaderFactory, logging whether a loader came back. Null is returned
 * both for a non-GDT source and whenever the factory returns none.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.LogFormatter;
import unnamed.StringBuilderFactory;

public class GdtLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, IAdListener adListener, YGAdHolderParams holderParams, String processId) {
        // A null adSource leaves sourceType empty, which fails the GDT check below and returns
        // null; a null config only leaves adType at -1 for logging and is still passed to the
        // factory.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if (config != null) {
            adType = config.getAdType();
        }
        String TAG_AD = LogFormatter.concat("ygsdk_AD_LOAD_", processId, "_DEBUGGING");
        LogUtils.logi(TAG_AD, "start create GDT Loader" + " source :" + sourceType + ", adType : " + adType);

        if (!sourceType.equalsIgnoreCase("GDT")) {
            LogUtils.loge(TAG_AD, "sourceType : " + sourceType + " is not gdt, return");
            return null;
        }

        // All arguments go to the factory unchanged; the ad type in config decides which loader
        // comes back, if any.
        AdLoader loader = GdtLoaderFactory.createLoader(context, adSource, config, adListener, holderParams, processId);
        if (loader != null) {
            LogUtils.logi(TAG_AD, StringBuilderFactory.newStringBuilder("GDT loader create success :").append(loader.getClass().getSimpleName()).toString());
        } else {
            LogUtils.logw(TAG_AD, "GDT loader create failed, adType :" + adType + " is not support in this version");
        }
        return loader;
    }
}
