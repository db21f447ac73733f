/*
 * Configures a WebView once, in the private constructor, from values collected by the nested
 * Builder; build() is the only way to get an instance. Page events flow from the WebViewClient and
 * WebChromeClient installed here to the optional progress bar and the optional ISFinishCallBack. A
 * file-chooser request starts an activity for result, and the host activity must pass its result
 * on to uploadFileResult so that the pending callback held in filePathCallback gets answered. The
 * redirect flag is state shared between the client and getIsRedirected.
 */
package com.garsafen.base.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Sets up a WebView for the app's pages: JavaScript and DOM storage on, load progress on a
 * progress bar, the page title and the end of loading reported to an ISFinishCallBack, and file
 * choosing for upload fields through the activity's result.
 */
public class WebViewManager {

    /**
     * Request code for the file chooser; uploadFileResult ignores results with any other code, so
     * the host can pass it every result it receives.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 10001;

    private final Activity context;
    private final WebView webView;
    private final ProgressBar progressBar;
    private final ISFinishCallBack finishCallBack;
    /**
     * When true, each navigation the page asks for is loaded into this same WebView by the client;
     * when false, the WebView handles the navigation itself.
     */
    private final boolean overrideUrlLoad;
    /**
     * Pending answer for the page's upload field; at most one is held at a time, and it is set
     * back to null once answered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Becomes true on the first redirect the client sees and then stays true for the manager's
     * lifetime.
     */
    private boolean isRedirected;

    /**
     * Copies the builder's values and installs both clients at once, so the WebView must be set on
     * the builder before build(); the Activity is needed only when a file chooser opens.
     */
    private WebViewManager(Builder builder) {
        context = builder.context;
        webView = builder.webView;
        progressBar = builder.progressBar;
        finishCallBack = builder.finishCallBack;
        overrideUrlLoad = builder.overrideUrlLoad;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Replaces any WebViewClient that was set on this view earlier.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The redirect check runs before the override branch, so a redirect is recorded in
                // both modes.
                if (request.isRedirect()) {
                    isRedirected = true;
                }
                // Returning true after loadUrl keeps the WebView from loading the URL a second
                // time; returning false lets the WebView load it as usual.
                if (overrideUrlLoad) {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is optional, and every use of it checks for null; the callback
                // is treated the same way.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden when a page finishes, so the next onPageStarted shows it again.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (finishCallBack != null) {
                    finishCallBack.onFinishUrl();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // newProgress runs from 0 to 100, which matches a ProgressBar left at its
                    // default max of 100.
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (finishCallBack != null) {
                    finishCallBack.onTitleName(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser that is still pending is answered with null first, which tells the
                // earlier upload field that nothing was chosen instead of leaving it waiting.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                // createIntent builds the chooser intent from the field's parameters; the result
                // comes back through the activity, which has to call uploadFileResult.
                context.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_CHOOSER);
                // Returning true commits to answering the callback later, which uploadFileResult
                // does.
                return true;
            }
        });
    }

    /**
     * Hands the chosen files (or none) to the page's upload field.
     */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or results that arrive while nothing is pending, are
        // dropped.
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // parseResult maps resultCode and data to the Uri array the callback expects, or to null
        // when nothing was picked.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        // Cleared after answering, so the callback is used once and a later result with the same
        // code does nothing.
        filePathCallback = null;
    }

    /**
     * Whether a page load was redirected since the manager was built.
     */
    public boolean getIsRedirected() {
        return isRedirected;
    }

    /**
     * Fluent setters that return the builder. A missing WebView fails inside build(), and a
     * missing Activity fails only when a file chooser opens.
     */
    public static class Builder {
        private Activity context;
        private WebView webView;
        private ProgressBar progressBar;
        private ISFinishCallBack finishCallBack;
        private boolean overrideUrlLoad;

        public Builder setView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setOverrideUrlLoad(boolean overrideUrlLoad) {
            this.overrideUrlLoad = overrideUrlLoad;
            return this;
        }

        public Builder setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
            return this;
        }

        public Builder setFinishCallBack(ISFinishCallBack finishCallBack) {
            this.finishCallBack = finishCallBack;
            return this;
        }

        public WebViewManager build() {
            return new WebViewManager(this);
        }
    }
}
