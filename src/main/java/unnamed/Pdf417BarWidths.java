/*
 * Precomputes, once at class load, eight bar and space widths for every PDF417 symbol pattern,
 * each expressed as a fraction of the 17-module codeword width.
 */
package unnamed;

import com.google.zxing.pdf417.PDF417Common;

import java.lang.reflect.Array;

public final class Pdf417BarWidths {
    public static final float[][] barWidthTable = ((float[][]) Array.newInstance(float.class, PDF417Common.SYMBOL_TABLE.length, 8));

    static {
        int length = PDF417Common.SYMBOL_TABLE.length;
        for (int i = 0; i < length; i++) {
            int symbol = PDF417Common.SYMBOL_TABLE[i];
            int currentBit = symbol & 1;
            int barIndex = 0;
            while (barIndex < 8) {
                float f = 0.0f;
                while ((symbol & 1) == currentBit) {
                    f += 1.0f;
                    symbol >>= 1;
                }
                // Runs of equal bits are read from the least significant end, so the first run
                // found lands in slot 7 and each row ends up ordered from the most significant
                // run.
                barWidthTable[i][(8 - barIndex) - 1] = f / 17.0f;
                barIndex++;
                currentBit ^= 1;
            }
        }
    }
}
