/*
 * Created per preload with the pool loader, the pool and position ids, the holder that loaded the
 * ad, and the type's config item. Both outcomes first clear posId's filling mark through
 * AdHighEcpmPoolLoader's static helpers. A fill passes the holder's ad info and the item's
 * position type to dispatchValidCache, then schedules a retry with true. A failure schedules with
 * false, but only while the item still has a waterfall or bidding config; when both lists are null
 * or empty, no retry is scheduled.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.listener.SimpleAdListener;
import com.talratra.guang.adcore.ad.loader.AdHighEcpmPoolLoader;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

/**
 * Result of filling one high-price pool type: the type stops filling, a fill is dispatched to the
 * pool observers, and a retry is scheduled while the pool is below its minimum.
 */
public final class HighEcpmPreloadListener extends SimpleAdListener {
    public final AdHighEcpmPoolLoader loader;
    public final String poolId;
    public final String posId;
    public final YGAdHolder adHolder;
    public final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item;

    public HighEcpmPreloadListener(AdHighEcpmPoolLoader loader, String poolId, String posId, YGAdHolder adHolder,
                                   HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        this.loader = loader;
        this.poolId = poolId;
        this.posId = posId;
        this.adHolder = adHolder;
        this.item = item;
    }

    @Override
    public void onAdLoaded() {
        LogUtils.logi("ygsdk_AD_HIGH_ECPM", "预加载结束，高价值类型：" + posId + "，ID：" + poolId);
        AdHighEcpmPoolLoader.removeFillingPool(loader, posId);
        AdHighEcpmPoolLoader.dispatchValidCache(loader, adHolder.getAdInfo(), item.getAdPositionType());
        AdHighEcpmPoolLoader.scheduleRetry(loader, true, posId, item);
    }

    @Override
    public void onAdFailed(String msg) {
        LogUtils.logw("ygsdk_AD_HIGH_ECPM", "预加载失败，高价值类型：" + posId + "，ID：" + poolId);
        AdHighEcpmPoolLoader.removeFillingPool(loader, posId);
        List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
        List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
        // For example, an item whose adConfig is empty but whose bidConfigs has one entry still
        // schedules a retry.
        if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
            AdHighEcpmPoolLoader.scheduleRetry(loader, false, posId, item);
        }
    }
}
