/*
 * Compresses one input for a Luban batch on whatever thread runs it, and reports through the
 * compressor's iI1II11iI message target. It sends a start message, then either the full result
 * list once the count is reached or the IOException.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.devio.takephoto.compress.luban.InputStreamProvider;
import org.devio.takephoto.compress.luban.Luban;

public class CompressTask implements Runnable {

    public final Context context;
    public final InputStreamProvider provider;
    public final Luban compressor;

    public CompressTask(Luban compressor, Context context, InputStreamProvider provider) {
        this.compressor = compressor;
        this.context = context;
        this.provider = provider;

    }

    @Override
    public void run() {
        // The count goes up before the work, so the check below compares this running total with
        // lI1lllII.
        compressor.IllI1ll1++;
        try {
            // 开始压缩（消息 1）
            compressor.iI1II11iI
                    .sendMessage(compressor.iI1II11iI.obtainMessage(1));
            // 磁盘压缩，结束后关闭输入流
            File result;
            try {
                result = compressor.iII1lIlii(context, provider);
            } finally {
                // Closing in finally releases the stream even when compression throws.
                provider.close();
            }

            compressor.llIlIil11i.add(result);
            // 全部压缩完成后发送成功消息（消息 0）
            if (compressor.IllI1ll1 >= compressor.lI1lllII) {
                compressor.iI1II11iI.sendMessage(compressor.iI1II11iI
                        .obtainMessage(0, compressor.llIlIil11i));
            }
        } catch (IOException e) {
            // 压缩失败（消息 2）
            compressor.iI1II11iI.sendMessage(compressor.iI1II11iI
                    .obtainMessage(2, e));
        }
    }
}
