/*
 * Reads the channel JSON from the running app's own APK and caches the parsed result in a static
 * field. readChannelBlock works backward through the ZIP structure: it finds the
 * end-of-central-directory record, reads the central directory offset, checks the signing block
 * footer just before that offset, and then scans the block's id-value pairs for CHANNEL_BLOCK_ID.
 * Any missing structure gives null, and getChannelInfo also turns every exception into null.
 */
package com.talratra.guang.channel.library;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 读取打包时写入 APK 签名块（v2）的渠道信息：id 为 0x71777777 的键值对，内容是
 * {"channel": "...", ...} 形式的 JSON。没有签名块或没有这一项时返回 null。
 */
public class WalleChannelReader {

    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    public static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    public static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;

    /**
     * Only a successful parse is stored here. A null result is not cached, so each later call
     * reads the APK again.
     */
    public static ChannelInfo cachedChannel;

    /**
     * 渠道号；读不到渠道信息时为 null。
     */
    public static String getChannel(Context context) {
        ChannelInfo info = getChannelInfo(context);
        return info == null ? null : info.getChannel();
    }

    /**
     * 渠道号和打包时写入的其余键值（例如邀请人 "inviter"）。
     */
    public static ChannelInfo getChannelInfo(Context context) {
        if (cachedChannel != null) {
            return cachedChannel;
        }
        try {
            String apk = context.getApplicationInfo().sourceDir;
            if (apk == null || !new File(apk).isFile()) {
                return null;
            }
            String json = readChannelBlock(new File(apk));
            if (json == null) {
                return null;
            }
            cachedChannel = ChannelInfo.fromJson(json);
            return cachedChannel;
        } catch (Exception e) {
            return null;
        }
    }

    public static String readChannelBlock(File apk) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // 中央目录结束记录（不带注释时在文件末尾 22 字节处）
            long eocd = -1;
            // Scans backward from the last position where a 22-byte record can start, allowing for
            // an archive comment of at most 0xFFFF bytes. For example, a 1000-byte file is tried
            // first at position 978.
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
                file.seek(pos);
                // ZIP fields are little-endian while readInt reads big-endian, so the bytes are
                // reversed before the comparison with the record signature.
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            // The central directory offset sits 16 bytes into the record. It is read as an
            // unsigned 32-bit value through the mask.
            file.seek(eocd + 16);
            long centralDirOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
            // Below 32 there is no room for a signing block's leading 8-byte size plus its 24-byte
            // footer.
            if (centralDirOffset < 32) {
                return null;
            }
            // The 24 bytes just before the central directory hold the block size followed by the
            // two 8-byte magic halves.
            file.seek(centralDirOffset - 24);
            byte[] footer = new byte[24];
            file.readFully(footer);
            ByteBuffer footerBuffer = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            long blockSize = footerBuffer.getLong(0);
            if (footerBuffer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footerBuffer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            // blockSize counts everything after the leading size field, so the block starts
            // blockSize + 8 bytes before the central directory. For example, blockSize 100 with
            // the directory at 5000 starts at 4892.
            long blockStart = centralDirOffset - blockSize - 8;
            // The pairs area leaves out the 24-byte footer, and reading starts just after the
            // leading 8-byte size.
            byte[] block = new byte[(int) (blockSize - 24)];
            file.seek(blockStart + 8);
            file.readFully(block);
            ByteBuffer pairs = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
            // Each pair is an 8-byte length, then a 4-byte id, then the value. The length counts
            // the id, so the value is pairLength - 4 bytes.
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) pairLength - 4;
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                // Skips a non-matching value to land on the next pair's length field.
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }
}
