package unnamed;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

/**
 * State represents all information about a sequence necessary to generate the current output.
 * Note that a state is immutable.
 */
public final class AztecEncodingState {

    /**
     * Empty token, mode 0, no pending bytes and zero bits.
     */
    public static final AztecEncodingState INITIAL = new AztecEncodingState(AztecToken.EMPTY, 0, 0, 0);

    // The tokens output so far.
    public final AztecToken token;

    /**
     * Index into the latch and shift tables. Mode 2 emits 4-bit codes, and every other mode emits
     * 5-bit codes.
     */
    public final int mode;

    // If non zero, the number of most recent bytes that should be output
    // in binary mode.
    public final int byteCount;

    // The total number of bits generated (including Binary Shift overhead)
    public final int bitCount;

    public AztecEncodingState(AztecToken token, int mode, int binaryShiftByteCount, int bitCount) {
        this.token = token;
        this.mode = mode;
        this.byteCount = binaryShiftByteCount;
        this.bitCount = bitCount;
    }

    // Create the state identical to this one, but we are no longer in
    // Binary Shift mode.
    public AztecEncodingState endBinaryShift(int index) {
        if (byteCount == 0) {
            return this;
        }
        AztecToken token = this.token;
        // Covers the last byteCount bytes before index. For example, index 10 and byteCount 3
        // cover bytes 7 to 9.
        AztecBinaryShiftToken shiftToken = new AztecBinaryShiftToken(token, index - byteCount, byteCount, 0);
        return new AztecEncodingState(shiftToken, mode, 0, this.bitCount);
    }

    // Returns true if "this" state is better (never worse) than "that"
    // state under all paths forward.
    public boolean isBetterThan(AztecEncodingState that) {
        // The high 16 bits of a latch entry are its bit cost. The low 16 bits are the code.
        int mySize = this.bitCount + (HighLevelEncoder.LATCH_TABLE[this.mode][that.mode] >> 16);
        if (that.byteCount > 0 && (this.byteCount == 0 || this.byteCount > that.byteCount)) {
            mySize += 10;  // Decide when to end Binary Shift mode.
        }
        return mySize <= that.bitCount;
    }

    // Create a new state representing this state, but an additional character
    // output in Binary Shift mode.
    public AztecEncodingState addBinaryShiftChar(int index) {
        AztecToken token = this.token;
        int mode = this.mode;
        int bitCount = this.bitCount;
        // Modes 4 and 2 latch to mode 0 before any byte is shifted out.
        if (mode == 4 || mode == 2) {
            int latch = HighLevelEncoder.LATCH_TABLE[mode][0];
            int latchBits = latch >> 16;
            token = token.addBits(latch & 0xFFFF, latchBits);
            bitCount += latchBits;
            mode = 0;
        }
        int count = byteCount;
        // A byte costs 18 bits when the shift opens and again at count 31, 9 bits at count 62, and
        // otherwise 8 bits. So three bytes cost 18 + 8 + 8 = 34 bits.
        int deltaBitCount = count != 0 && count != 31 ? (count == 62 ? 9 : 8) : 18;
        count++;
        AztecEncodingState state =
                new AztecEncodingState(token, mode, count, bitCount + deltaBitCount);
        // The binary shift is full; close it.
        return count == 2078 ? state.endBinaryShift(index + 1) : state;
    }

    // Create a new state representing this state with a latch to a (not
    // necessary different) mode, and then a code.
    public AztecEncodingState latchAndAppend(int mode, int value) {
        int bitCount = this.bitCount;
        AztecToken token = this.token;
        if (mode != this.mode) {
            int latch = HighLevelEncoder.LATCH_TABLE[this.mode][mode];
            int latchBits = latch >> 16;
            token = token.addBits(latch & 0xFFFF, latchBits);
            bitCount += latchBits;
        }
        // Values in mode 2 take 4 bits, and all other modes take 5.
        int latchModeBitCount = mode == 2 ? 4 : 5;
        token = token.addBits(value, latchModeBitCount);
        return new AztecEncodingState(token, mode, 0, bitCount + latchModeBitCount);
    }

    // Create a new state representing this state, with a temporary shift
    // to a different mode to output a single value.
    public AztecEncodingState shiftAndAppend(int mode, int value) {
        AztecToken token = this.token;
        // The shift code's width follows the current mode, but the shifted value is always 5 bits.
        int thisModeBitCount = this.mode == 2 ? 4 : 5;
        token = token.addBits(HighLevelEncoder.SHIFT_TABLE[this.mode][mode], thisModeBitCount).addBits(value, 5);
        return new AztecEncodingState(token, this.mode, 0, bitCount + thisModeBitCount + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", HighLevelEncoder.MODE_NAMES[mode], bitCount, byteCount);
    }
}
