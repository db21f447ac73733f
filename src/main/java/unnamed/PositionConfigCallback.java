/*
 * Receives an ad position's configuration, stores it in AdConfigCache, then forwards the outcome
 * to the listener carried in the AdRequestParams. A config goes to putAdRule only when it neither
 * reuses the previous strategy, nor is a real-time bid refresh, nor uses the preset cache;
 * otherwise it goes to putAdRuleOnlyMemory. Failures skip caching and are relayed unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.controller.AdRequestParams;
import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.listener.IPositionConfigListener;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Map;
import java.util.Objects;

/**
 * 加载广告配置回调
 */
public class PositionConfigCallback implements IPositionConfigListener {

    public final PositionConfigController controller;
    public final AdRequestParams config;

    public PositionConfigCallback(PositionConfigController controller, AdRequestParams config) {
        this.controller = controller;
        this.config = config;
    }

    @Override
    public void onGetConfigSuccess(PositionConfigBean config) {
        if (null != config) {
            // Only asserts that the controller is present; it is not otherwise used here.
            Objects.requireNonNull(controller);

            // 是否需要实时bid算法
            boolean isRealtimeBid = config.isBidStrategy();
            // 是否存缓存的标志位
            boolean isShouldCache = true;

            // 实时bid算法，如果当前请求没有携带上一轮bid结果，仅用于刷新当前广告位的bid数据用，不需要缓存
            boolean isBidRefreshOnly;
            if (isRealtimeBid) {
                Map<String, Double> maxBidEcpmMap = this.config.maxBidEcpmMap;
                // A real-time bid request with no last-round ecpm results, null or empty, is a
                // refresh. Example: isBidStrategy true with an empty map gives isBidRefreshOnly
                // true, so the config is kept in memory only.
                isBidRefreshOnly = maxBidEcpmMap == null || maxBidEcpmMap.size() == 0;
            } else {
                isBidRefreshOnly = false;
            }

            boolean usePreStg = config.isUsePreStg();
            boolean usePresetCache = config.isUsePresetCache();
            if (usePreStg || isBidRefreshOnly || usePresetCache) {
                isShouldCache = false;
            }

            // usePresetCache alone turns caching off without a log line, and when usePreStg and
            // the bid test both hold only the usePreStg message is written.
            if (LogUtils.isLogEnable() && !isShouldCache) {
                if (usePreStg) {
                    AdLogHelper.appendAndLog(StringBuilderFactory.newStringBuilder("广告位["), this.config.position,
                            "]返回isUsePreStg:true，使用上一次的缓存配置", "ygsdk_AD_LOAD");
                } else if (isBidRefreshOnly) {
                    AdLogHelper.appendAndLog(StringBuilderFactory.newStringBuilder("广告位["), this.config.position,
                            "]实时Bid算法策略，第一段返回的Bid配置不需要缓存", "ygsdk_AD_LOAD");
                }
            }

            if (isShouldCache) {
                AdLogHelper.appendAndLog(StringBuilderFactory.newStringBuilder("缓存广告位["), this.config.position,
                        "]配置", "ygsdk_AD_LOAD");
                AdConfigCache.putAdRule(this.config.position, config);
            } else {
                AdConfigCache.putAdRuleOnlyMemory(this.config.position, config);
            }
        }
        // Runs even when config is null, so the caller's listener then receives null as a success.
        IPositionConfigListener listener = this.config.positionConfigListener;
        if (null != listener) {
            listener.onGetConfigSuccess(config);
        }
    }

    @Override
    public void onGetConfigFail(int code, String message) {
        IPositionConfigListener listener = config.positionConfigListener;
        if (null != listener) {
            listener.onGetConfigFail(code, message);
        }
    }
}
