/*
 * Callback for the end of a page load and for the page's title.
 */
package com.garsafen.base.view.webview;

/**
 * Told by WebViewManager when a page has loaded and when it names its title.
 */
public interface ISFinishCallBack {
    void onFinishUrl();

    void onTitleName(String title);
}
