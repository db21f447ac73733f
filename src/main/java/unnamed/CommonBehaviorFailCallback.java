/*
 * Handles a failed network upload of a common behavior event by logging the error message and
 * recording the behavior code and tag in the monitoring log with both flags false.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.debug.LogMts;

public final class CommonBehaviorFailCallback implements Response.ErrorListener {
    public final int behaviorCode;
    public final String behaviorTag;

    public CommonBehaviorFailCallback(int behaviorCode, String behaviorTag) {
        this.behaviorCode = behaviorCode;
        this.behaviorTag = behaviorTag;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The code and tag come from the constructor, so each instance reports only the behavior
        // it was created for.
        int code = this.behaviorCode;
        String tag = this.behaviorTag;
        LogUtils.logd("ygsdk_BEHAVIOR", "通用行为回传失败" + error.getMessage());
        LogMts.commonBehavior(code, tag, false, false);
    }
}
