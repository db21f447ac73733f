/*
 * Appends the loader's source type and then the given separator to a caller's string builder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public final class AdSourceAppender {
    public static void appendSourceType(AdLoader adLoader, StringBuilder sb, String seperator) {
        sb.append(adLoader.getSource().getSourceType());
        sb.append(seperator);
    }
}
