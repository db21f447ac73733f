/*
 * Listens to one ad load made to fill a fallback ad pool. On success and on failure alike, it
 * lowers the loader's fill count for adPoolKey, logs the outcome with the physical position and ad
 * type, and calls startFillPools with the same pending list so filling continues.
 */
package unnamed;

import com.talratra.guang.adcore.ad.listener.SimpleAdListener;
import com.talratra.guang.adcore.ad.loader.BottomAdPoolLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class BottomAdPoolListener extends SimpleAdListener {
    public final BottomAdPoolLoader loader;
    public final String adPoolKey;
    public final String physicalPosId;
    public final int adType;
    public final List pendingAdList;

    public BottomAdPoolListener(BottomAdPoolLoader loader, String adPoolKey, String physicalPosId,
                                int adType, List pendingAdList) {
        this.loader = loader;
        this.adPoolKey = adPoolKey;
        this.physicalPosId = physicalPosId;
        this.adType = adType;
        this.pendingAdList = pendingAdList;
    }

    @Override public void onAdFailed(String message) {
        super.onAdFailed(message);
        // Both callbacks decrement before refilling, in the same order, so each finished load is
        // counted off once whichever way it ends.
        BottomAdPoolLoader.decrementFillCount(loader, adPoolKey);
        LogUtils.logi("ygsdk_AD_LOAD_BOTTOM_AD_POOL",
                "兜底广告加载失败，物理广告位：" + physicalPosId +
                        "，广告类型：" + adType);
        loader.startFillPools(pendingAdList);
    }

    @Override public void onAdLoaded() {
        super.onAdLoaded();
        BottomAdPoolLoader.decrementFillCount(loader, adPoolKey);
        LogUtils.logi("ygsdk_AD_LOAD_BOTTOM_AD_POOL",
                "兜底广告加载成功，物理广告位：" + physicalPosId +
                        "，广告类型：" + adType);
        loader.startFillPools(pendingAdList);
    }
}
