/*
 * Static rotations for 8-bit and 16-bit values. Each masks the count to the width, zero-extends
 * the value so the unsigned shift brings in no sign bits, ORs the two shifted parts and lets the
 * narrowing cast drop everything above the width.
 */
package unnamed;

import kotlin.ExperimentalStdlibApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public class RotateBits extends BitOperations {
    /**
     * 将此字节值看作 8 位无符号整数，通过将他的二进制表示向左移 [bitCount] 指定位数来旋转，并返回得到的值。
     *
     * 位移在此整型值上环绕，其方式是从高位溢出的位将移入到此整型值的低位。
     */
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final byte rotateLeft(byte value, int bitCount) {
        // Masking makes a count of 9 act as 1 and -1 act as 7, a right rotation by one.
        bitCount &= 7;
        // Example: 0x81 left by 1 gives 0x81 >>> 7 = 1 and value << 1 = 0xFFFFFF02; OR gives
        // 0xFFFFFF03, and the cast leaves 0x03.
        return (byte) ((value & 0xff) >>> 8 - bitCount | value << bitCount);
    }

    /**
     * 将此短整型值看作 16 位无符号整数，通过将他的二进制表示向左移 [bitCount] 指定位数来旋转，并返回得到的值。
     *
     * 位移在此整型值上环绕，其方式是从高位溢出的位将移入到此整型值的低位。
     */
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final short rotateLeft(short value, int bitCount) {
        bitCount &= 15;
        return (short) ((value & 0xffff) >>> 16 - bitCount | value << bitCount);
    }

    /**
     * 将此字节值看作 8 位无符号整数，通过将他的二进制表示向右移 [bitCount] 指定位数来旋转，并返回得到的值。
     *
     * 位移在此整型值上环绕，其方式是从低位溢出的位将移入到此整型值的高位。
     */
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final byte rotateRight(byte value, int bitCount) {
        bitCount &= 7;
        return (byte) ((value & 0xff) >>> bitCount | value << 8 - bitCount);
    }

    /**
     * 将此短整型值看作 16 位无符号整数，通过将他的二进制表示向右移 [bitCount] 指定位数来旋转，并返回得到的值。
     *
     * 位移在此整型值上环绕，其方式是从低位溢出的位将移入到此整型值的高位。
     */
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalStdlibApi.class)
    public static final short rotateRight(short value, int bitCount) {
        bitCount &= 15;
        return (short) ((value & 0xffff) >>> bitCount | value << 16 - bitCount);
    }
}
