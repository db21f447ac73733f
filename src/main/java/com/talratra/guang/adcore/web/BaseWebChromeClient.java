/*
 * A WebChromeClient base that keeps the platform's default title handling and then passes each
 * page title to an optional Callback. Subclasses add any other chrome behaviour.
 */
package com.talratra.guang.adcore.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * SDK 网页的 WebChromeClient：页面标题交给回调
 */
public abstract class BaseWebChromeClient extends WebChromeClient {

    public interface Callback {
        void onReceivedTitle(String title);
    }

    public final Callback callback;

    public BaseWebChromeClient(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The callback may be null. In that case the title is handled only by the superclass.
        if (callback != null) {
            callback.onReceivedTitle(title);
        }
    }
}
