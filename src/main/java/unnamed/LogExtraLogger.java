/*
 * Appends value and suffix to the caller's builder, changing it, then logs the builder's whole
 * contents under tag.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

public final class LogExtraLogger {
    public static void appendAndLog(StringBuilder logBuilder, String value, String suffix, String tag) {
        logBuilder.append(value).append(suffix);
        LogUtils.logi(tag, logBuilder.toString());
    }
}
