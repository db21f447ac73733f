/*
 * Each instance pairs a tag with a message. onErrorResponse logs a warning with the message and
 * the error's text only when the message is set. IGNORED_5 and IGNORED_6 have neither, so their
 * null message alone keeps them silent.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * Shared error listeners: the logging ones write the error under their tag, the ignored ones drop
 * it.
 */
public final class ErrorCodeListener implements Response.ErrorListener {
    public static final ErrorCodeListener BEHAVIOR_LOG = new ErrorCodeListener("ygsdk_BEHAVIOR", "行为回传失败");
    public static final ErrorCodeListener USER_ID_LOG = new ErrorCodeListener("ygsdk_USER", "更新数盟ID失败");
    public static final ErrorCodeListener IGNORED_5 = new ErrorCodeListener(null, null);
    public static final ErrorCodeListener IGNORED_6 = new ErrorCodeListener(null, null);

    public final String tag;
    public final String message;

    public ErrorCodeListener(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (message != null) {
            LogUtils.logw(tag, message + " " + error);
        }
    }
}
