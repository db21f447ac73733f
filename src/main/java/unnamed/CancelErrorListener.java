/*
 * Volley error listener for a cancel request: on any error it shows a long toast saying the cancel
 * failed, using the activity as context; the error itself is not read.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.pack.activity.LogoutTipActivity;

public class CancelErrorListener implements Response.ErrorListener {
    public final LogoutTipActivity activity;

    public CancelErrorListener(LogoutTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, "取消失败", Toast.LENGTH_LONG).show();
    }
}
