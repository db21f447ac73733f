/*
 * Turns a Volley string response into JSON for the wrapped listeners, according to mode. Mode 0
 * passes the whole body as a JSONObject and skips everything when successListener is null. Any
 * other mode passes only the body's data object and otherwise reports a VolleyError to
 * errorListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseListenerWrapper implements Response.Listener {
    public final int mode;
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;

    public ResponseListenerWrapper(Response.Listener successListener,
                                   Response.ErrorListener errorListener,
                                   int mode) {
        this.mode = mode;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override public final void onResponse(Object response) {
        switch (mode) {
            default:
                Response.Listener dataListener = successListener;
                Response.ErrorListener errorListener = this.errorListener;
                String responseString = (String) response;

                try {
                    // Example: {"data":{"id":1}} delivers {"id":1}, while a missing data key, a
                    // data value that is not an object, or unparsable text falls through to the
                    // 网络异常 error.
                    JSONObject dataJson = (new JSONObject(responseString)).optJSONObject("data");
                    if (dataJson != null) {
                        dataListener.onResponse(dataJson);
                        // Returning here keeps the error call below from running after a delivered
                        // success.
                        return;
                    }
                } catch (JSONException ignored) {
                }

                errorListener.onErrorResponse(new VolleyError("网络异常"));
                break;
            case 0:
                Response.Listener listener = this.successListener;
                Response.ErrorListener errorListener2 = this.errorListener;
                String responseString2 = (String) response;

                if(listener != null) {
                    try {
                        listener.onResponse(new JSONObject(responseString2));
                    } catch (JSONException ex) {
                        // The parse exception becomes the VolleyError's cause.
                        errorListener2.onErrorResponse(new VolleyError(ex));
                    }
                }
                break;
        }
    }
}
