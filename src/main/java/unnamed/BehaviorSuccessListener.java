/*
 * Each instance pairs a log tag with a fixed message and logs that message followed by the
 * response JSON at debug level. Nothing else is done with the reply.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * Shared success listeners that only log: behavior callbacks and sensors user-property uploads.
 */
public final class BehaviorSuccessListener implements Response.Listener<JSONObject> {
    /**
     * INSTANCE serves the behavior upload. The other two share the sensors tag and differ only in
     * message: the first user-property upload versus later ones.
     */
    public static final BehaviorSuccessListener INSTANCE = new BehaviorSuccessListener("ygsdk_BEHAVIOR", "行为回传成功");
    public static final BehaviorSuccessListener DEFAULT_SUCCESS = new BehaviorSuccessListener("ygsdk_INNER_SENSORS_DATA", "用户属性上传成功");
    public static final BehaviorSuccessListener DEFAULT_CREATE_SUCCESS = new BehaviorSuccessListener("ygsdk_INNER_SENSORS_DATA", "首次用户属性上传成功");

    public final String tag;
    public final String message;

    public BehaviorSuccessListener(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void onResponse(JSONObject response) {
        LogUtils.logd(tag, message + " " + response);
    }
}
