/*
 * Called back with whether ecpm segment config exists; either way the loader's loadFinished turns
 * true first, then one debug line is logged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AutoStrategyLoader;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * Marks the auto-strategy ecpm segments as settled, so the next load of the layer goes on.
 */
public final class ResultCallback {
    public final AutoStrategyLoader loader;

    public ResultCallback(AutoStrategyLoader loader) {
        this.loader = loader;
    }

    public void onResult(boolean hasConfig) {
        loader.loadFinished = true;
        LogUtils.logd(loader.AD_LOG_TAG, loader.AD_STRATIFY_TAG + (hasConfig ? "已获取Ecpm分段配置" : "没有Ecpm分段配置"));
    }
}
