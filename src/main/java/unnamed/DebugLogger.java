/*
 * Two one-line loggers that join a prefix and a value and write them under the tag. They differ
 * only in log level.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class DebugLogger {

    /**
     * Logs prefix and value joined, at debug level.
     */
    public static void log(String prefix, String value, String tag) {
        LogUtils.logd(tag, prefix + value);
    }

    /**
     * Logs prefix and value joined, at info level.
     */
    public static void logWithTag(String prefix, String value, String tag) {
        LogUtils.logi(tag, prefix + value);
    }
}
