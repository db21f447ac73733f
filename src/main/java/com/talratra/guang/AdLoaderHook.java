/*
 * Lets the host app supply its own AdLoader factory through a shared static hook. createLoader
 * forwards every argument to the hook and returns null when none is set, leaving callers to fall
 * back to another generator.
 */
package com.talratra.guang;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

/**
 * 接入方可替换的加载器生成：设置了 hook 时先由它生成，返回空再走广告源组件的生成器
 */
public class AdLoaderHook {

    public static volatile IAdComponentLoaderGenerator hook;

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                        IAdListener listener, YGAdHolderParams params, String positionId) {
        // The volatile field is read once so a hook cleared by another thread cannot become null
        // between the check and the call.
        IAdComponentLoaderGenerator generator = hook;
        return generator == null ? null : generator.createLoader(context, adSource, item, listener, params, positionId);
    }
}
