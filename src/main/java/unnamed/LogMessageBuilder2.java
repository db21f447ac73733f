package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class LogMessageBuilder2 {

    /**
     * Logs sb with uuid appended, then returns a new builder holding only nextTag.
     */
    public static StringBuilder appendAndLog(StringBuilder sb, int uuid, String msgTag, String nextTag) {
        sb.append(uuid);
        LogUtils.logv(msgTag, sb.toString());
        return new StringBuilder().append(nextTag);
    }
}
