/*
 * Hands out one AdLoaderStrategy per platform name, created on first request and reused
 * afterwards. Its concurrency cap is read from the channel settings in the global config at
 * creation time.
 */
package com.talratra.guang;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 瀑布流各平台的加载通道，并发数取全局配置，未配置时不限
 */
public class StrategyProvider {

    public final Map<String, AdLoaderStrategy> strategies = new HashMap<>();

    public synchronized AdLoaderStrategy getStrategy(AdLoader loader) {
        String source = loader.getSourceName();
        AdLoaderStrategy strategy = strategies.get(source);
        if (strategy == null) {
            // The cap is fixed when the channel is created, so later config changes do not reach
            // an existing channel.
            strategy = new AdLoaderStrategy(source + "通道", concurrentCount(source));
            strategies.put(source, strategy);
        }
        return strategy;
    }

    public static int concurrentCount(String source) {
        GlobalConfigBean config = AdConfigCache.getGlobalConfigBean();
        GlobalConfigBean.WaterfallParallel parallel = config != null ? config.channelConcurrentConfig : null;
        if (parallel == null) {
            // No config means 0, which AdLoaderStrategy treats as no cap.
            return 0;
        }
        switch (source) {
            case "CSJ":
                return parallel.csjConcurrentCount;
            case "GDT":
                return parallel.gdtConcurrentCount;
            case "baidu":
                return parallel.baiduConcurrentCount;
            case "KuaiShou":
                return parallel.kuaiShouConcurrentCount;
            // Example: GDT uses gdtConcurrentCount, while any other name, such as a new platform,
            // falls back to commonConcurrentCount.
            default:
                return parallel.commonConcurrentCount;
        }
    }
}
