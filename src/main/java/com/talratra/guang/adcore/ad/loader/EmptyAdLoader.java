/*
 * Provides a placeholder loader whose load reports a failure statistic and immediately hands over
 * to the next loader. It shows nothing and reports the ERROR source type. Its source falls back to
 * an EmptyAdSource when none is given.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.ad.source.EmptyAdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 描述：空广告投放器
 */
public class EmptyAdLoader extends AdLoader {

    public String adSourceType;
    public String adPlatform;
    public AdSource effectiveSource;

    public EmptyAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, YGAdHolderParams pHolder, String compositeKey) {
        super(context, adSource, configItem, adListener, pHolder, compositeKey);
        // A null source leaves adSourceType as an empty string, which subclasses read when
        // choosing what to report.
        adSourceType = adSource == null ? "" : adSource.getSourceType();
        // configItem is dereferenced here, so it must not be null.
        adPlatform = configItem.getAdPlatform();
        // The fallback means getSource returns an EmptyAdSource instead of null when no source was
        // given.
        effectiveSource = (adSource == null) ? new EmptyAdSource() : adSource;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }


    @Override
    public void doShow(Activity activity) {
        // nothing
    }

    @Override
    public AdSource getSource() {
        return effectiveSource;
    }

    @Override
    public void loadAfterInit() {
        LogUtils.logi(null, "空广告开始加载 adType: " + adType);
        loadFailStat("空广告开始加载 adType: " + adType + " adSource : " + adSourceType + ", adPlatform : " + adPlatform + ", EmptyComponentLoader");
        // Failure is recorded first, then loadNext moves the chain on, so this loader never
        // produces an ad.
        loadNext();
    }

}
