/*
 * Back-button handler for the web screen. With no WebView it does nothing. Otherwise it steps back
 * in page history and notifies the activity, or finishes the activity when there is no history.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

/**
 * 返回按钮的事件
 */
public class WebBackClickListener implements View.OnClickListener {

    public final YGSdkWebActivity activity;

    public WebBackClickListener(YGSdkWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        if (activity.webView == null) {
            return;
        }

        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            activity.onWebViewBack();

        } else {

            activity.finish();
        }
    }
}
