/*
 * Turns a Volley JSON object response into one JSON array for a callback, or into an error when
 * the array is absent.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CallBackListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands the list of a response to the listener: kind 0 the order history ("orderList"), kind 1
 * the commodity list ("commodityList"). A response without the list is an error.
 */
public final class JsonArrayResponseListener implements Response.Listener<JSONObject> {
    public final CallBackListener<JSONArray> listener;
    public final CallBackErrorListener errorListener;
    public final int kind;

    public JsonArrayResponseListener(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener, int kind) {
        this.listener = listener;
        this.errorListener = errorListener;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Any kind other than 0 reads commodityList, so kind 2 behaves like 1; a null response or
        // a key that is missing or not an array leaves list null.
        JSONArray list = response == null ? null : response.optJSONArray(kind == 0 ? "orderList" : "commodityList");
        if (list == null) {
            // The success listener is then never called; code -1 and a fixed message go to
            // errorListener.
            CallbackErrorUtils.notifyError(-1, "下发数据异常", errorListener);
            return;
        }
        listener.onSuccess(list);
    }
}
