/*
 * Static helpers that link SDK web pages to native code. They load a URL into a web view, load a
 * URL with JSON values sent as request headers, and decide whether a URL should leave the web
 * view. interceptUrl claims every URL that is not http, https or javascript. It sends URLs that
 * carry a launch query parameter to LaunchUtils and gives all others to the system as an
 * ACTION_VIEW intent.
 */
package com.talratra.guang.adcore.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.talratra.guang.adcore.core.launch.LaunchUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.activity.YGSdkWebActivity;
import com.talratra.guang.pack.view.ObservableWebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * SDK 网页与原生的桥：执行 JS、带参数加载、拦截非网页地址
 */
public class WebBridge {

    public static void loadUrl(ObservableWebView webView, String url) {
        // With a null web view nothing is loaded and no error is raised.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 参数作为请求头随页面请求发出
     */
    public static void loadUrlWithParams(WebView webView, String url, JSONObject params) {
        Map<String, String> headers = new HashMap<>();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // String.valueOf turns non-string JSON values into their text form, so {"uid": 42}
                // is sent as the header uid: 42.
                headers.put(key, String.valueOf(params.opt(key)));
            }
        }
        // Unlike loadUrl, this method has no null check, so the caller must pass a non-null web
        // view.
        webView.loadUrl(url, headers);
    }

    /**
     * 非 http(s) 地址不在网页中打开：SDK 的 launch 协议交给 LaunchUtils，其它交给系统
     *
     * @return 是否已拦截
     */
    public static boolean interceptUrl(YGSdkWebActivity activity, String url) {
        // Returning false lets the web view load these URLs itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String launch = uri.getQueryParameter("launch");
        // The launch query value is passed as is. For a URL ending in ?launch=abc, LaunchUtils
        // receives "abc".
        if (launch != null) {
            LaunchUtils.launch(activity, launch);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent is started in a new task, so the target app opens outside this activity's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logw("ygsdk_WEB", "无法打开：" + url);
        }
        return true;
    }
}
