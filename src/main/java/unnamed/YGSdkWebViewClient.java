/*
 * Drives page loading in the SDK web activity and keeps its loadError, redirectPending and
 * loadPending flags. A page start clears all three, main-frame errors set loadError, and
 * WebRefreshListener reads that flag. Navigations reported to shouldOverrideUrlLoading either go
 * to WebBridge or are reloaded here with SDK headers and parameters. When a page finishes and a
 * script URL is set, the request header and that external script are injected.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.web.WebBridge;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class YGSdkWebViewClient extends WebViewClient {
    public final YGSdkWebActivity activity;

    public YGSdkWebViewClient(YGSdkWebActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Example: a header of {"a":"1"} becomes window.phead={'a':'1'};, so the JSON reads as a
        // JavaScript object literal inside the javascript: URL. The script element then loads
        // scriptUrl into the page head.
        if (!TextUtils.isEmpty(activity.scriptUrl)) {
            // 注入请求头并加载外部脚本
            String script = "window.phead=" +
                    YGSdk.getRequestHeader().toString().replace("\"", "\'") +
                    ";";
            String loadScript1 = "var newscript = document.createElement(\"script\");";
            String loadScript2 = script + loadScript1;
            String loadScript3 = loadScript2 + "newscript.src=\"" + activity.scriptUrl + "\";";
            String loadScript4 = loadScript3 + "newscript.id=\"exampleco\";";
            String loadScript5 = loadScript4 + "document.getElementsByTagName('head')[0].appendChild(newscript);";
            view.loadUrl("javascript:" + loadScript5);
        }

        UrlAppender.append("onPageFinished ", url, activity.logTag);
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadError = false;
        activity.redirectPending = false;
        activity.loadPending = false;
        UrlAppender.append("onPageStarted ", url, activity.logTag);
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtils.logi(activity.logTag, "onReceivedError=");

        // From API 23 the flag is left to the WebResourceRequest overload, which sets it only for
        // main-frame errors; older versions set it on any error reported here.
        if (Build.VERSION.SDK_INT < 23) {
            activity.loadError = true;
        }
    }

    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView stop loading any page with a certificate error instead of
        // going on.
        handler.cancel();
    }

    @Override public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        UrlAppender.append("shouldOverrideUrlLoading : ", url, activity.logTag);
        if (WebBridge.interceptUrl(activity, url)) return true;

        activity.redirectPending = false;
        activity.loadError = false;

        try {
            JSONObject paramsObj = new JSONObject();
            HashMap<String, String> additionalHttpHeaders = new HashMap<>();
            // adHead is the getPheadJson object plus logoutUiStyle. Both adHead and phead go into
            // the params object and, as strings, into the HTTP header map.
            if (activity.sendPhead) {
                JSONObject sendheadObj = NetSeverUtils.getPheadJson(activity.getApplicationContext());
                sendheadObj.put("logoutUiStyle", YGSdk.getLogoutUiStyle());
                paramsObj.put("adHead", sendheadObj);
                additionalHttpHeaders.put("adHead", sendheadObj.toString());
                paramsObj.put("phead", YGSdk.getRequestHeader());
                additionalHttpHeaders.put("phead", YGSdk.getRequestHeader().toString());
                LogUtils.logw(null, "map : " + additionalHttpHeaders.get("phead"));
            }

            String extraJson = activity.extraParamsJson;
            // Each extra key is copied into the params object and replaces any adHead or phead
            // entry of the same name; extras are not added to the header map.
            if (extraJson != null && !TextUtils.isEmpty(extraJson)) {
                JSONObject extraParams = new JSONObject(activity.extraParamsJson);
                for (Iterator iterator = extraParams.keys(); iterator.hasNext(); ) {
                    String name = (String) iterator.next();
                    paramsObj.put(name, extraParams.get(name));
                }
            }

            if (activity.useJsBridge) {
                WebBridge.loadUrlWithParams(webView, url, paramsObj);
            } else {
                String params = paramsObj.toString();
                // Example: with sendPhead false and no extras, params is {} and the URL loads
                // plainly; otherwise the header map is passed, even if only extras made params
                // non-empty.
                if (TextUtils.isEmpty(params) || params.equals("{}")) {
                    webView.loadUrl(url);
                } else {
                    webView.loadUrl(url, additionalHttpHeaders);
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }

        this.activity.loadPending = false;
        System.currentTimeMillis();

        // Returning true tells the WebView not to load the URL itself, since loading was handled
        // above.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        LogUtils.logi(activity.logTag, "onReceivedError=");
        // Only main-frame failures mark the load as failed, so a broken image or script on a page
        // does not.
        if (request.isForMainFrame()) {
            activity.loadError = true;
        }
    }
}
