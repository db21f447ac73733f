/*
 * Finishes a debug log line: the count goes onto the caller's builder, which keeps it, and the
 * builder's full text is logged.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class CountLogAppender {

    /**
     * Appends the count, then logs the whole builder.
     */
    public static void appendAndLog(StringBuilder sb, int count, String tag) {
        sb.append(count);
        LogUtils.logd(tag, sb.toString());
    }
}
