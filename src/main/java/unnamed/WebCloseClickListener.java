/*
 * Click listener that closes the given web activity by calling finish() on it.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

public class WebCloseClickListener implements View.OnClickListener {

    public final YGSdkWebActivity activity;

    public WebCloseClickListener(YGSdkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
