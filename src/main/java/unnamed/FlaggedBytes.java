/*
 * Pairs a boolean flag with a byte array, keeping the array reference as passed.
 */
package unnamed;

public final class FlaggedBytes {
    public final boolean flag;
    public final byte[] data;

    public FlaggedBytes(final boolean flag, final byte[] bits) {
        this.flag = flag;
        this.data = bits;
    }
}
