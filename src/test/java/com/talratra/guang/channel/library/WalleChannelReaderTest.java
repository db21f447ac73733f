/*
 * Writes a minimal archive that holds only an APK signing block and an end-of-central-directory
 * record, then points the application's sourceDir at it. It checks that the JSON in a channel
 * block yields the channel, with the channel key left out of the extras, and that a block holding
 * only another id yields no info. The reader caches the channel statically, so the cache is
 * cleared between reads and after each test.
 */
package com.talratra.guang.channel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** The inviter user/info sends comes from the channel block of the APK's signing block. */
@RunWith(RobolectricTestRunner.class)
public class WalleChannelReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetChannel() {
        // The cached channel is static, and clearing it keeps this test's value from reaching
        // other tests.
        WalleChannelReader.cachedChannel = null;
    }

    @Test
    public void channelAndExtrasComeFromTheChannelBlockOnly() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Pointing sourceDir at the written file makes the reader open this archive instead of the
        // test app's own.
        app.getApplicationInfo().sourceDir = apk("{\"channel\":\"64\",\"inviter\":\"u42\"}").getPath();
        ChannelInfo info = WalleChannelReader.getChannelInfo(app);
        assertEquals("64", info.getChannel());
        assertEquals("u42", info.getExtraInfo().get("inviter"));
        // channel is left out of the extras map and is given only through getChannel.
        assertNull(info.getExtraInfo().get("channel"));
        assertEquals("64", WalleChannelReader.getChannel(app));

        // Cleared so the second read goes to the new file instead of returning the cached value.
        WalleChannelReader.cachedChannel = null;
        app.getApplicationInfo().sourceDir = apk(null).getPath();
        assertNull(WalleChannelReader.getChannelInfo(app));
    }

    /** An archive whose signing block holds the channel JSON (or only another pair when null). */
    private File apk(String channelJson) throws IOException {
        // With no JSON, the pair carries filler bytes under a different id, so the block is well
        // formed but has no channel.
        byte[] value = (channelJson == null ? "other" : channelJson).getBytes(StandardCharsets.UTF_8);
        int id = channelJson == null ? 0x7109871a : WalleChannelReader.CHANNEL_BLOCK_ID;
        // One id-value pair: an 8-byte length, then a 4-byte id and the value, where the length
        // counts the id plus the value; the 32-byte sample JSON gives 4 + 32 = 36 and a 44-byte
        // buffer.
        ByteBuffer pairs = ByteBuffer.allocate(12 + value.length).order(ByteOrder.LITTLE_ENDIAN);
        pairs.putLong(4 + value.length).putInt(id).put(value);
        // The size covers the pairs, the trailing 8-byte size copy and the 16-byte magic but not
        // the leading size field, so the sample gives 44 + 24 = 68.
        long blockSize = pairs.capacity() + 24;
        // Holds the leading size, the pairs, the trailing size and magic, and then the 22-byte end
        // record.
        ByteBuffer out = ByteBuffer.allocate(8 + pairs.capacity() + 24 + 22).order(ByteOrder.LITTLE_ENDIAN);
        out.putLong(blockSize).put(pairs.array()).putLong(blockSize)
                .putLong(WalleChannelReader.APK_SIG_BLOCK_MAGIC_LO).putLong(WalleChannelReader.APK_SIG_BLOCK_MAGIC_HI);
        // The central directory offset points just past the magic, which is where the reader looks
        // to find the signing block that ends there.
        int centralDirectory = out.position();
        // End of central directory: signature, counts and size 0, then the central directory's offset.
        out.putInt(0x06054b50).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0)
                .putInt(centralDirectory).putShort((short) 0);
        // TemporaryFolder removes the file once the test ends.
        File file = folder.newFile();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.array());
        }
        return file;
    }
}
