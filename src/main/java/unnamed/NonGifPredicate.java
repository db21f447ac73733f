/*
 * Compression filter that returns false for an empty path or any path ending in .gif in any letter
 * case, and true otherwise.
 */
package unnamed;

import android.text.TextUtils;

import org.devio.takephoto.compress.CompressWithLuBan;
import org.devio.takephoto.compress.luban.CompressionPredicate;

/**
 * 判断图片非 .gif 图片
 */
public class NonGifPredicate implements CompressionPredicate {

    public NonGifPredicate(CompressWithLuBan compressWithLuBan) {
    }

    @Override
    public boolean apply(String str) {
        return (TextUtils.isEmpty(str) || str.toLowerCase().endsWith(".gif")) ? false : true;
    }

}
