/*
 * Maps a long pair to long[1] divided by long[0] as a Double, so {4, 3} yields 0.75 and a zero
 * denominator yields 0.0.
 */
package unnamed;

import com.annimon.stream.function.Function;

/**
 * 计算 long[1] 与 long[0] 的比值，分母为0时返回0
 */
public final class RatioFunction implements Function {

    @Override
    public Object apply(Object value) {
        long[] longValue = (long[]) value;
        long denominator = longValue[0];
        if (denominator == 0L) {
            return 0d;
        } else {
            return ((double) longValue[1]) / denominator;
        }
    }

}
