package com.talratra.guang.adcore.ad.loader;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

/**
 * 广告平台组件注册的加载器生成器：按代码位的广告类型生成该平台的加载器
 */
public interface IAdComponentLoaderGenerator {

    /**
     * @return 不支持该广告类型时为 null
     */
    AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                          IAdListener listener, YGAdHolderParams params, String positionId);
}
