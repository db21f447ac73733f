/*
 * Appends text to the caller's builder and logs the builder's full contents.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class LogAppendUtils {
    public static void appendAndLog(StringBuilder sb, String text, String tag) {
        sb.append(text);
        LogUtils.logi(tag, sb.toString());
    }
}
