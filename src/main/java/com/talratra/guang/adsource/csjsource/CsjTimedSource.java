/*
 * Banner express source whose only change is an expectedHeight of 45, assigned after the parent
 * constructor returns so it replaces whatever value that constructor left.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

public class CsjTimedSource extends CsjBannerExpressAd {

    public CsjTimedSource(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, YGAdHolderParams params,String bidId) {
        super(context, source, positionConfig, adListener, params,bidId);
        expectedHeight = 45;
    }
}
