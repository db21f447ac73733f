/*
 * Static helper with a private constructor that logs the event text and the url joined with no
 * separator, at info level under the caller's tag.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

/**
 * Logs a web page event with the url it concerns.
 */
public final class UrlAppender {

    private UrlAppender() {
    }

    public static void append(String event, String url, String tag) {
        LogUtils.logi(tag, event + url);
    }
}
