/*
 * Holds the mutable state of a Data Matrix encoding run: the Latin-1 message, the read position,
 * the codewords written so far and the chosen symbol. Encoders advance pos and append to
 * codewords. updateSymbolInfo looks up a larger symbol when the codeword count passes the current
 * capacity.
 */
package unnamed;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.Charset;

public final class EncoderContext {
    public final StringBuilder codewords;
    public Dimension maxSize;
    public Dimension minSize;
    public final String msg;
    public int newEncoding;
    public int pos;
    public int skipAtEnd;
    public SymbolShapeHint shapeHint;

    public SymbolInfo symbolInfo;

    public EncoderContext(String str) {
        byte[] bytes = str.getBytes(Charset.forName("ISO-8859-1"));
        StringBuilder sb = new StringBuilder(bytes.length);
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            char c = (char) (bytes[i] & 255);
            // Characters the charset cannot map come out as '?', so a '?' byte where the input
            // holds another character means the input is not Latin-1. Latin-1 yields one byte per
            // char, which keeps index i aligned with str.
            if (c != '?' || str.charAt(i) == '?') {
                sb.append(c);
            } else {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
        }
        this.msg = sb.toString();
        this.shapeHint = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(str.length());
        this.newEncoding = -1;
    }

    public char getCurrentChar() {
        return this.msg.charAt(this.pos);
    }

    public void updateSymbolInfo(int i) {
        // A new symbol is looked up only when none exists yet or the data has outgrown the current
        // one's capacity.
        if (this.symbolInfo == null || i > this.symbolInfo.getDataCapacity()) {
            this.symbolInfo = SymbolInfo.lookup(i, this.shapeHint, this.minSize, this.maxSize, true);
        }
    }

    public int getRemainingCharacters() {
        // The last skipAtEnd characters are excluded, so 10 characters with skipAtEnd 2 and pos 3
        // leave 5.
        return (this.msg.length() - this.skipAtEnd) - this.pos;
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    public boolean hasMoreCharacters() {
        return this.pos < this.msg.length() - this.skipAtEnd;
    }

    public void updateSymbolInfo() {
        updateSymbolInfo(getCodewordCount());
    }
}
