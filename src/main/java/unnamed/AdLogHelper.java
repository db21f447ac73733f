/*
 * Appends two strings to the caller's builder, then debug-logs the builder's whole content under
 * the given tag.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class AdLogHelper {

    public static void appendAndLog(StringBuilder sb, String str, String str2, String tag) {
        sb.append(str);
        sb.append(str2);
        LogUtils.logd(tag, sb.toString());
    }
}
