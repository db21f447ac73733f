/*
 * Writes two verbose log lines in order and starts a builder for the next message; tags and
 * messages are passed as given.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class LogMessageFormatter {

    /**
     * Logs firstMsg under firstTag and secondMsg under secondTag, then returns a new builder
     * holding only nextTag.
     */
    public static StringBuilder format(String firstTag, String firstMsg, String secondTag, String secondMsg, String nextTag) {
        LogUtils.logv(firstTag, firstMsg);
        LogUtils.logv(secondTag, secondMsg);
        return new StringBuilder().append(nextTag);
    }
}
