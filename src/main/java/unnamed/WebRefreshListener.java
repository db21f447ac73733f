/*
 * Handles pull-to-refresh for the web activity. With no web view it does nothing. After a failed
 * load, flagged through loadError by YGSdkWebViewClient, it reloads the page; otherwise it asks
 * the page to run its own JavaScript refresh() function.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talratra.guang.adcore.web.WebBridge;
import com.talratra.guang.pack.activity.YGSdkWebActivity;
import com.talratra.guang.pack.view.ObservableWebView;

public class WebRefreshListener implements OnRefreshListener {
    public final YGSdkWebActivity activity;

    public WebRefreshListener(YGSdkWebActivity activity) {
        this.activity = activity;
    }

    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ObservableWebView webView = activity.webView;
        if (webView != null) {
            if (activity.loadError) {
                activity.reloadPage();
            } else {
                WebBridge.loadUrl(webView, "javascript:refresh()");
            }
        }
    }
}
