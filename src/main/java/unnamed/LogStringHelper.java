/*
 * Appends message1 to sb and logs the result under tag1, then logs message2 plus message3 under
 * tag2. It returns a fresh builder seeded with newMessage, and sb stays modified.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class LogStringHelper {

    public static StringBuilder appendAndLog(StringBuilder sb, String message1, String tag1, String message2, String message3, String tag2, String newMessage) {
        sb.append(message1);
        LogUtils.logv(tag1, sb.toString());
        LogUtils.logv(
                tag2,
                message2 + message3
        );
        return new StringBuilder().append(newMessage);
    }
}
