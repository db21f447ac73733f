/*
 * Returns dp2 minus dp2px(offset) multiplied by dp; dp2 itself is not converted.
 */
package unnamed;

import com.garsafen.base.utils.DensityUtilsKt;

public final class DimensionUtils {
    public static int computeOffset(int offset, int dp, int dp2) {
        return dp2 - DensityUtilsKt.dp2px(offset) * dp;
    }
}
