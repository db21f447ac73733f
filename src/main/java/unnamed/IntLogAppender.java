/*
 * Appends an int to the caller's builder, which stays extended, and logs its full text at debug
 * level.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class IntLogAppender {

    /**
     * Appends the number, then logs the whole builder.
     */
    public static void appendAndLog(StringBuilder sb, int value, String tag) {
        sb.append(value);
        LogUtils.logd(tag, sb.toString());
    }
}
