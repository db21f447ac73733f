/*
 * Helpers for verbose logging that build a message in steps and hand back a builder for the next
 * one.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class LogMessageBuilder {

    /**
     * Joins the five parts into a new builder that the caller can extend.
     */
    public static StringBuilder build(String first, int second, String third, int fourth, String fifth) {
        // build("a", 1, "b", 2, "c") gives a builder holding "a1b2c".
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Logs sb with uuid appended, then returns a new builder holding only nextTag.
     */
    public static StringBuilder appendAndLog(StringBuilder sb, int uuid, String msgTag, String nextTag) {
        sb.append(uuid);
        // The passed builder keeps the uuid; only the returned builder starts clean.
        LogUtils.logv(msgTag, sb.toString());
        return new StringBuilder().append(nextTag);
    }
}
