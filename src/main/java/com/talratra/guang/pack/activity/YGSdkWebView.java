/*
 * Stacks a full-size WebView with a full-size native-ad layer above it, and loads the url stored
 * in its field.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talratra.guang.pack.view.ObservableWebView;

/**
 * SDK 网页的容器：网页本身，以及盖在网页上、放原生广告的一层
 */
public class YGSdkWebView extends FrameLayout {

    public final ObservableWebView webView;
    public final FrameLayout nativeAdGroup;
    public String url;

    public YGSdkWebView(Context context) {
        this(context, null);
    }

    public YGSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        // The WebView is added first, so nativeAdGroup, added after it, draws on top.
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        nativeAdGroup = new FrameLayout(context);
        addView(nativeAdGroup, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 加载（或重新加载）当前地址
     */
    public void loadUrl() {
        // A null url makes this a no-op; an unchanged url reloads the same page.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
