/*
 * Links a web page to the SDK. It holds the context, the container the page lives in and a map of
 * views registered to ads.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页与 SDK 之间的桥：持有网页所在的容器，以及按广告位记下的、已注册到广告上的视图
 */
public class YGSdkWebInterface {

    public final Context mContext;
    public final YGSdkWebView container;
    /**
     * Keyed by ad position; a second put with the same key replaces the earlier view.
     */
    public final Map<String, View> adViews = new HashMap<>();

    public YGSdkWebInterface(Context context, YGSdkWebView container) {
        this.mContext = context;
        this.container = container;
    }
}
