/*
 * Appends the loader's scene ad id, separator, position id and suffix to the caller's builder,
 * then logs the builder's full text under the tag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.utils.log.LogUtils;

public final class AdLogUtils {
    public static void appendAdLog(AdLoader adLoader, StringBuilder sb, String separator, String suffix, String tag) {
        sb.append(adLoader.getSceneAdId());
        sb.append(separator);
        sb.append(adLoader.getPositionId());
        sb.append(suffix);
        LogUtils.logi(tag, sb.toString());
    }
}
