/*
 * One click handler whose action depends on the constructor used: it removes the clicked view from
 * its group, handles back in a web activity, calls the web view's no-argument loadUrl, or
 * dismisses the privacy dialog. type is fixed at construction, and target always holds the
 * matching object for the casts in onClick.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.web.WebBridge;
import com.talratra.guang.pack.activity.YGSdkWebActivity;
import com.talratra.guang.pack.activity.YGSdkWebView;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(ViewGroup viewGroup) {
        type = 0;
        target = viewGroup;
    }

    public ViewClickListener(YGSdkWebActivity webActivity) {
        type = 1;
        target = webActivity;
    }

    public ViewClickListener(YGSdkWebView webView) {
        type = 2;
        target = webView;
    }

    public ViewClickListener(PrivacyPolicyVChangeDialog dialog) {
        type = 3;
        target = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((ViewGroup) target).removeView(v);
                break;
            case 1: {
                YGSdkWebActivity webActivity = (YGSdkWebActivity) target;
                // The page's JavaScript onBackPressed handles back only when that handling is
                // enabled, the web view exists, and the page loaded without failure; otherwise the
                // activity finishes.
                if (webActivity.handleBackInWeb && webActivity.webView != null && webActivity.pageLoaded && !webActivity.pageLoadFailed) {
                    WebBridge.loadUrl(webActivity.webView, "javascript:onBackPressed()");
                } else {
                    webActivity.finish();
                }
                break;
            }
            case 2:
                ((YGSdkWebView) target).loadUrl();
                break;
            // The constructors set type to 0 through 3 only, so this branch handles type 3, the
            // dialog.
            default:
                ((PrivacyPolicyVChangeDialog) target).dismiss();
                break;
        }
    }
}
