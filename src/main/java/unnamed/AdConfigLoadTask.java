/*
 * Fills an ad config center's position data in one of two ways, chosen by a mode number fixed at
 * construction. Mode 0 hands off to the center's own position-config loader. Every other mode
 * reads a JSON array of key/value pairs from a bundled asset and writes each pair into the
 * center's local position map while holding the center's write lock.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.config.PositionConfigPair;

import java.util.List;
import java.util.Set;

public final class AdConfigLoadTask implements Runnable {
    public final AdConfigCenter center;

    /**
     * The value 0 selects the center's own loader. Any other value, including a negative one,
     * takes the asset path through the shared case 1/default branch.
     */
    public final int mode;

    public AdConfigLoadTask(AdConfigCenter center, int mode) {
        this.mode = mode;
        this.center = center;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AdConfigCenter center0 = center;
                Set<String> set0 = AdConfigCenter.refreshedAutoConfigAdIds;
                center0.loadPositionConfig();
                return;

            case 1:
             default:
                 AdConfigCenter center1 = center;
                 Set<String> set1 = AdConfigCenter.refreshedAutoConfigAdIds;

                // If the asset read returns null, the branch returns and the map stays unchanged.
                String localConfigStr = ResourceUtils.readAssets2String("xmiles_productid_to_sceneadid");
                if (localConfigStr != null) {
                    List<PositionConfigPair> values = null;
                    // A parse failure only prints the stack trace and leaves values null, so
                    // nothing is written to the map.
                    try {
                        values = JSON.parseArray(localConfigStr,
                                PositionConfigPair.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (values != null) {
                        try {
                            // Holding the write lock across the whole loop keeps readers that take
                            // the same lock from seeing a half-written batch.
                            center1.positionLock.writeLock().lock();
                            for (int i = 0; i < values.size(); i++) {
                                PositionConfigPair pair = values.get(i);
                                center1.localPositionMap.put(pair.key, pair.value);
                            }
                        } finally {
                            center1.positionLock.writeLock().unlock();
                        }
                    }
                }
                return;
        }
    }
}
