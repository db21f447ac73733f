/*
 * Chrome client for the SDK web activity that drives the activity's title, progress bar and
 * visible views from page events. A page title is shown only when the activity has no preset
 * title. Progress updates show the bar and, at 100, hide it after a delay. The first completed
 * load switches between the content view and the no-data view based on loadError, then sets the
 * status bar and toolbar and cancels the load timeout.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.talratra.guang.R;
import com.talratra.guang.adcore.utils.common.ViewUtils;
import com.talratra.guang.adcore.web.BaseWebChromeClient;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

public class WebChromeClientImpl extends BaseWebChromeClient {
    public final YGSdkWebActivity activity;

    public WebChromeClientImpl(YGSdkWebActivity activity2, BaseWebChromeClient.Callback callback) {
        super(callback);
        this.activity = activity2;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A non-empty preset title wins; page titles are ignored then.
        if (!TextUtils.isEmpty(this.activity.title)) {
            return;
        }
        // A null title is shown as an empty string in both views.
        this.activity.titleView.setText(title != null ? title : "");
        this.activity.titleBar.setTitle(title == null ? "" : title);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (this.activity.debug) {
            LogUtils.logi(this.activity.logTag, "onProgressChanged : " + progress);
        }
        this.activity.progressBar.setProgress(progress);
        if (progress >= 100) {
            if (!(this.activity.handler == null || this.activity.hideProgressRunnable == null)) {
                // At 100 the bar is hidden 300 ms later through hideProgressRunnable.
                this.activity.handler.postDelayed(this.activity.hideProgressRunnable, 300);
            }
        } else if (!(this.activity.handler == null || this.activity.timeoutRunnable == null)) {
            // Below 100 any pending hide is cancelled, so the bar stays visible while loading
            // continues.
            this.activity.handler.removeCallbacks(this.activity.hideProgressRunnable);
        }
        if (progress < 100) {
            ViewUtils.show(this.activity.progressBar);
        }
        // Only the first completion of a load is handled, while pageLoaded is still false.
        if (!this.activity.pageLoaded && progress >= 100) {
            // skipNextLoad swallows one completion without marking the page loaded, so the next
            // completion is the one handled.
            if (this.activity.skipNextLoad) {
                this.activity.skipNextLoad = false;
                return;
            }
            this.activity.pageLoaded = true;
            // loadError, set below when the network drops mid-load, decides between the content
            // view and the no-data view.
            if (!this.activity.loadError) {
                YGSdkWebActivity ygSdkWebActivity = this.activity;
                ygSdkWebActivity.loadSuccess = true;
                ygSdkWebActivity.hideLoadingPage();
                LogUtils.logi(this.activity.logTag, "hideNoDataView");
                ViewUtils.hide(this.activity.noDataView);
                if (this.activity.fullScreen) {
                    this.activity.applyNormalStatusBar();
                    this.activity.hideToolbar();
                    // 8 is View.GONE, removing the status bar fade view from layout in full-screen
                    // mode.
                    this.activity.findViewById(R.id.common_webview_fade_status).setVisibility(8);
                } else {
                    // Immersive status bar only applies without a toolbar; otherwise the normal
                    // status bar is used.
                    if (this.activity.immersive && !this.activity.withToolbar) {
                        this.activity.applyImmersiveStatusBar();
                    } else {
                        this.activity.applyNormalStatusBar();
                    }
                    if (this.activity.withToolbar) {
                        LogUtils.logi(this.activity.logTag, "showToolbar");
                        ViewUtils.show(this.activity.toolbar);
                    } else {
                        this.activity.hideToolbar();
                    }
                }
                LogUtils.logi(this.activity.logTag, "showContentView");
                ViewUtils.show(this.activity.contentView);
                this.activity.onContentShown();
            } else {
                LogUtils.logi(this.activity.logTag, "showNoDataView");
                ViewUtils.show(this.activity.noDataView);
                this.activity.hideLoadingPage();
                this.activity.hideLoadingDialog();
                LogUtils.logi(this.activity.logTag, "hideContentView");
                ViewUtils.hide(this.activity.contentView);
                // The flag is cleared so the next load starts without an error.
                this.activity.loadError = false;
            }
            // The timeout is cancelled once the page is handled, whether it succeeded or failed.
            if (!(this.activity.handler == null || this.activity.timeoutRunnable == null)) {
                this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
            }
        } else if (!Machine.isNetworkOK(this.activity.getApplicationContext())) {
            this.activity.loadError = true;
        }
    }
}
