/*
 * Compression filter that accepts a path only when it is non-empty and does not end in .gif in any
 * letter case.
 */
package unnamed;

import android.text.TextUtils;

import org.devio.takephoto.compress.CompressWithLuBan;
import org.devio.takephoto.compress.luban.CompressionPredicate;

/**
 * description: Non-Gif图片格式压缩过滤类
 * 该类不支持Gif格式压缩
 */
public class NonGifCompressPredicate implements CompressionPredicate {

    /**
     * The LuBan argument is neither stored nor used.
     */
    public NonGifCompressPredicate(CompressWithLuBan luBan) {
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
