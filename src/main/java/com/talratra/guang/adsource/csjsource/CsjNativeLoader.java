/*
 * Native ad loader that takes all its loading from CsjFeedSource and changes only the show step,
 * which hands the given activity to the inherited renderNativeInteraction.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

public class CsjNativeLoader extends CsjFeedSource {

    public CsjNativeLoader(Context context,
                           AdSource ADSource,
                           PositionConfigBean.PositionConfigItem adPlaceConfigItem,
                           IAdListener adListener,
                           YGAdHolderParams params,
                           String requestId) {
        super(context, ADSource, adPlaceConfigItem, adListener, params, requestId);
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
