/*
 * Encodes characters into Data Matrix triplet values using one of two character sets, chosen by
 * mode: mode 0 uses the Text set with shift prefixes, and any other mode uses the X12 set.
 * encodeChar appends one character's values to a buffer. encode runs the X12 loop, which writes
 * full triplets and asks lookAheadTest whether to leave X12. finish writes what is left and picks
 * the next encodation, while getCodewordsPerGroup supplies the mode number handed to
 * lookAheadTest.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class MultiModeEncoder extends HeaderSizeHolder {
    // 0: TEXT编码, 1: X12编码
    public final int mode;

    /**
     * Only mode 1 takes the X12 loop in encode; a value other than 0 or 1 still gets the X12
     * character map and finish branch, but it is routed to the inherited encode.
     */
    public MultiModeEncoder(int mode) {
        super(4);

        this.mode = mode;
    }

    /**
     * 将字符编码后追加到缓冲区
     *
     * @param c      需要编码的字符
     * @param buffer 存储字符编码
     * @return 追加的编码值个数
     */
    @Override
    public int encodeChar(char c, StringBuilder buffer) {
        // Returns how many values were appended: 1 for basic-set characters and 2 for shifted
        // ones. finish relies on the buffer length to detect an incomplete triplet.
        switch (mode) {
            case 0:
                if (c == ' ') {
                    buffer.append('\3');
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    // Digits map to 4..13, right after space at 3; for example '7' gives 7 + 4 =
                    // 11.
                    buffer.append((char) (c - '0' + 4));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    // Lowercase letters are in the Text basic set and need no shift; for example
                    // 'b' gives 1 + 14 = 15.
                    buffer.append((char) (c - 'a' + 14));
                    return 1;
                }
                if (c >= '\0' && c <= '\u001f') {
                    buffer.append('\0'); //Shift 1 Set
                    // Control characters go out unchanged after shift 1, so the value equals the
                    // character code, 0..31.
                    buffer.append(c);
                    return 2;
                }
                if (c >= '!' && c <= '/') {
                    buffer.append('\1'); //Shift 2 Set
                    buffer.append((char) (c - 33));
                    return 2;
                }
                if (c >= ':' && c <= '@') {
                    buffer.append('\1'); //Shift 2 Set
                    // The 15 characters '!'..'/' take values 0..14, so ':' continues at 0 + 15 =
                    // 15.
                    buffer.append((char) (c - 58 + 15));
                    return 2;
                }
                if (c >= '[' && c <= '_') {
                    buffer.append('\1'); //Shift 2 Set
                    // The 7 characters ':'..'@' take values 15..21, so '[' continues at 22.
                    buffer.append((char) (c - 91 + 22));
                    return 2;
                }
                if (c == '`') {
                    buffer.append('\2'); //Shift 3 Set
                    buffer.append((char) (c - 96));
                    return 2;
                }
                if (c >= 'A' && c <= 'Z') {
                    buffer.append('\2'); //Shift 3 Set
                    // Uppercase letters follow '`' (value 0) in shift 3, so 'A' gives 1 and 'Z'
                    // gives 26.
                    buffer.append((char) (c - 65 + 1));
                    return 2;
                }
                if (c >= '{' && c <= '\u007F') {
                    buffer.append('\2'); // 移位3
                    // '{' gives 27, up to DEL at 31.
                    buffer.append((char) (c - '{' + 27));
                    return 2;
                }
                if (c >= '\u0080') {
                    buffer.append("\1\u001e"); //移位2，上位字符
                    int len = 2;
                    // The code minus 128 is encoded recursively after shift 2 plus value 30. For
                    // example, code 233 recurses on 'i' (105), which adds 22, for a total count of
                    // 3.
                    len += encodeChar((char) (c - 128), buffer);
                    return len;
                }
                HighLevelEncoder.illegalCharacter(c);
                return -1;
            default:
                if (c == '\r') {
                    buffer.append('\0'); //\r编码
                } else if (c == '*') {
                    buffer.append('\1');
                } else if (c == '>') {
                    buffer.append('\2');
                } else if (c == ' ') {
                    buffer.append('\3');
                } else if (c >= '0' && c <= '9') {
                    buffer.append((char) (c - '0' + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    // X12 maps uppercase letters, not lowercase, to 14..39; for example 'C' gives
                    // 16. Each accepted character yields one value, so the buffer length equals
                    // the number of characters consumed.
                    buffer.append((char) (c - 'A' + 14));
                } else {
                    HighLevelEncoder.illegalCharacter(c);
                    return -1;
                }
                return 1;
        }
    }

    @Override
    public void encode(EncoderContext context) {
        if (mode == 1) {
            StringBuilder buffer = new StringBuilder();
            while (context.hasMoreChars()) {
                char c = context.currentChar();
                // Position moves past the character before it is encoded, so finish can rewind by
                // the number of unwritten buffered values.
                context.position++;

                encodeChar(c, buffer);

                int count = buffer.length();
                // The check for leaving X12 runs only when the buffer holds whole triplets, right
                // after one is written.
                if ((count % 3) == 0) {
                    writeNextTriplet(context, buffer);
                    // Here getCodewordsPerGroup returns 3, which lookAheadTest takes as the
                    // current encodation, matching ZXing's X12 id. Any other answer is recorded
                    // and ends the loop.
                    int newMode = HighLevelEncoder.lookAheadTest(context.message, context.position, getCodewordsPerGroup());
                    if (newMode != getCodewordsPerGroup()) {
                        context.newEncoding = newMode;
                        break;
                    }
                }
            }

            // Runs whether the loop stopped because input ran out or because a new encodation was
            // chosen.
            finish(context, buffer);

        } else {
            super.encode(context);
        }
    }

    @Override
    public void finish(EncoderContext context, StringBuilder buffer) {
        switch (mode) {
            case 1:

                // 检查是否还有剩余空间
                context.updateSymbolInfoForCodewords();
                int available = context.symbolInfo.getDataCapacity() - context.getCodewordCount();
                int count = buffer.length();
                // Buffered values that were not written are dropped, and rewinding position by
                // their count returns those characters to the next encodation.
                context.position -= count;
                // The unlatch codeword 254 is skipped only when the remaining characters equal the
                // free capacity and both are at most 1, for example 1 and 1 or 0 and 0.
                if (context.getRemainingChars() > 1 ||
                        available > 1 ||
                        context.getRemainingChars() != available) {
                    context.codewords.append('\u00fe'); // 切换回ASCII编码
                }

                // 未指定新编码时默认回到ASCII编码
                if (context.newEncoding < 0) {
                    context.newEncoding = 0;
                }
                break;
            default:
                // 完成TEXT编码
                int codewordCount = context.getCodewordCount() + ((buffer.length() / 3) * 2);
                context.updateSymbolInfo(codewordCount);
                int freeSpace = context.symbolInfo.getDataCapacity() - codewordCount;

                //A maximum number of 2 cw/3 data characters (2/3*3) will be encoded in the regular case
                if (buffer.length() % 3 == 2) {
                    // Two leftover values are padded with a shift-1 value to complete the triplet;
                    // for example 5 values become 6 and are written as 2 triplets.
                    buffer.append('\0'); // 移位1

                    //Read the last two C40 encoded characters from the buffer
                    while (buffer.length() >= 3) {
                        writeNextTriplet(context, buffer);
                    }

                    // 还有剩余字符时切回ASCII编码
                    if (context.hasMoreChars()) {
                        context.codewords.append('\u00fe');
                    }
                } else if (freeSpace == 1 && buffer.length() % 3 == 1) { //去掉最后一个字符编码，返回到ASCII编码
                    //写出缓冲区中的完整三元组
                    while (buffer.length() >= 3) {
                        // The single leftover value is never written, and the position step-back
                        // below returns its character to the input for ASCII.
                        writeNextTriplet(context, buffer);
                    }

                    // 还有剩余字符时切回ASCII编码
                    if (context.hasMoreChars()) {
                        context.codewords.append('\u00fe');
                    }
                    //返回一个位置
                    context.position--;
                } else if (buffer.length() % 3 == 0) {
                    //Read the last three C40 encoded characters from the buffer
                    while (buffer.length() >= 3) {
                        writeNextTriplet(context, buffer);
                    }
                    // With a complete last triplet, unlatch is still written if the symbol has
                    // free space left or if input remains.
                    if (freeSpace > 0 || context.hasMoreChars()) {
                        context.codewords.append('\u00fe');
                    }
                } else {
                    // Reached when one value is left over but the free space is not exactly 1.
                    throw new IllegalStateException("Unexpected case. Please report!");
                }
                // Text always hands over to ASCII (0) here, replacing any earlier choice.
                context.newEncoding = 0;
                break;
        }
    }

    @Override
    public int getCodewordsPerGroup() {
        // Mode 0 returns 2 and all other modes return 3. These match ZXing's Text and X12 ids, and
        // encode passes the value to lookAheadTest as the current encodation.
        switch (mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }
}
