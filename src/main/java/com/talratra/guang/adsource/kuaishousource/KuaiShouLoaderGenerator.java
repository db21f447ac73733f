/*
 * Creates KuaiShou loaders for the core SDK's loader lookup. It rejects any source whose type
 * isn't "KuaiShou", ignoring case, and leaves the choice by adType to AdLoaderFactory2. Each step
 * is logged under a debug tag built for the scene, and a null return means the source or ad type
 * is not supported.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.LogFormatter;

public class KuaiShouLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sourceAdInfo, IAdListener adListener,
                                 YGAdHolderParams yGAdHolderParams, String sceneAdId) {
        // A null adSource keeps sourceId as "", which fails the check below and returns null. A
        // null sourceAdInfo passes adType -1 on to the factory.
        String sourceId = "";
        int adType = -1;
        if (adSource != null) {
            sourceId = adSource.getSourceType();
        }
        if (sourceAdInfo != null) {
            adType = sourceAdInfo.getAdType();
        }
        // The tag includes sceneAdId, so the log lines for one scene's load can be filtered
        // together.
        String debuggerTag = LogFormatter.concat("ygsdk_AD_LOAD_", sceneAdId, "_DEBUGGING");
        LogUtils.logi(debuggerTag, "start create KuaiShou Loader source :" + sourceId + ", adType : " + adType);
        if(!sourceId.equalsIgnoreCase("KuaiShou")) {
            LogUtils.loge(debuggerTag, "sourceType : "+ sourceId + " is not KuaiShou, return");
            return null;
        }

        AdLoader loader = AdLoaderFactory2.createLoader(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
        if (loader != null) {
            LogUtils.logi(debuggerTag, "KuaiShou loader create success :" + loader.getClass().getSimpleName());
        } else {
            // A null from the factory is only logged as a warning and is returned unchanged.
            LogUtils.logw(debuggerTag, "KuaiShou loader create failed, adType :" + adType + " is not support in this version");
        }

        return loader;
    }
}
