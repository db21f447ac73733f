/*
 * Reuses the whole full-screen video loader and changes only how a load starts. After init, it
 * wraps this loader in a MultiTypeTask and hands that task to createLoader, which runs it on the
 * main thread.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

import unnamed.MultiTypeTask;

/**
 * Loader for ad type 10: a full-screen video like type 2, whose load results go to
 * FullScreenVideoLoadListener.
 */
public class FullScreenLoader extends FullScreenVideoLoader {

    public FullScreenLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams yGAdHolderParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, yGAdHolderParams, str);
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        // This is the same start path that RewardVideoLoader uses.
        createLoader(new MultiTypeTask(this));
    }
}
