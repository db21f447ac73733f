/*
 * Gathers Glide pre-fill types with their counts: the constructor copies the map's keys into a
 * list and sums all counts into totalSize, while pendingCount starts at zero.
 */
package unnamed;

import com.bumptech.glide.load.engine.prefill.PreFillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreFillSizeCalculator {
    public int pendingCount;
    public final Map<PreFillType, Integer> sizeByType;
    public final List<PreFillType> preFillTypes;
    public int totalSize;

    public PreFillSizeCalculator(Map<PreFillType, Integer> sizeByType) {
        this.sizeByType = sizeByType;
        preFillTypes = new ArrayList<>(sizeByType.keySet());
        // 统计总量
        for (Integer i : sizeByType.values()) {
            // A null count in the map throws NullPointerException when unboxed here.
            totalSize += i;
        }
    }
}
