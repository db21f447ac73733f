/*
 * Logs messages built up in a builder at info level; each call appends to the caller's builder and
 * leaves it changed.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class LogAppender {

    /**
     * Appends the value, then logs the whole builder.
     */
    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        sb.append(value);
        LogUtils.logi(tag, sb.toString());
    }

    /**
     * Appends the value and the suffix, then logs the whole builder.
     */
    public static void appendAndLog(StringBuilder sb, String value, String suffix, String tag) {
        // sb "a" plus "b" and "c" logs "abc", which sb keeps.
        sb.append(value).append(suffix);
        LogUtils.logi(tag, sb.toString());
    }
}
