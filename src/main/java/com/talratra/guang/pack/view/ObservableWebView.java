/*
 * A WebView subclass that adds nothing beyond the two standard constructors; other classes refer
 * to it by this type.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * SDK 网页页面用的 WebView
 */
public class ObservableWebView extends WebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
