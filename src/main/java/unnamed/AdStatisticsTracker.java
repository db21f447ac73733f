/*
 * Two helpers that finish a log line: each appends an int to the caller's builder, which keeps it,
 * and logs the builder's full text under the tag at info or debug level.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class AdStatisticsTracker {

    /**
     * Appends the value, then logs the whole builder at info level.
     */
    public static void logi(StringBuilder sb, int value, String tag) {
        sb.append(value);
        LogUtils.logi(tag, sb.toString());
    }

    /**
     * Appends the value, then logs the whole builder at debug level.
     */
    public static void recordLog(StringBuilder sb, int value, String tag) {
        sb.append(value);
        LogUtils.logd(tag, sb.toString());
    }
}
