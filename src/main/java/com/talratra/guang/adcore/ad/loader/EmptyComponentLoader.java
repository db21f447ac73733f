/*
 * Extends the empty loader with extra diagnostics: one more log line after the base load, and a
 * failure message naming the ad module whose dependency or appId setup should be checked.
 */
package com.talratra.guang.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Locale;

import unnamed.LogAppendUtils;
import unnamed.StringBuilderFactory;

/**
 * 描述：空广告投放器
 */
public class EmptyComponentLoader extends EmptyAdLoader {

    public EmptyComponentLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionConfig, IAdListener adListener, YGAdHolderParams pHolder, String compositeKey) {
        super(context, adSource, adPositionConfig, adListener, pHolder, compositeKey);
    }

    @Override
    public void loadAfterInit() {
        super.loadAfterInit();
        // Runs after the base load, so this line follows the failure stat and the loadNext call.
        LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder(" EmptyComponentLoader loadAfterInit "), adSourceType, "yzh");
    }

    @Override
    public void onLoadAdFailed(String adError) {
        // Uses adPlatform when the source type is empty or "EMPTY". For example, adSourceType ""
        // with adPlatform "X" reports X.
        String lAdType = TextUtils.isEmpty(adSourceType) || "EMPTY".equals(adSourceType) ? adPlatform : adSourceType;
        String errorMsg = String.format(Locale.CHINA, "%s sceneAdId: %s, positionId: %s, 调用第三方接口失败：请检查是否添加相应广告模块的依赖 : %s, 或检查是否正确配置该模块的appId", "f0", sceneAdId, positionId, lAdType);
        // Failure is handled here by logging alone; nothing else is called.
        LogUtils.loge(AD_LOG_TAG, errorMsg);
    }
}
