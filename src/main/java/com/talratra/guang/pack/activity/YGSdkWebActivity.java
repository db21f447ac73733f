/*
 * Shows a web page in an activity configured entirely by intent extras. onCreate reads the extras,
 * wires the views, sets up the WebView and calls loadPage. loadPage resets the load flags, shows
 * the loading layer and starts a 30-second timer; if pageLoaded is still false when the timer
 * fires, the content is swapped for the no-data view, and a click there calls loadPage again. Back
 * goes to the page's own onBackPressed script, then the WebView history, then closes the activity,
 * in that order.
 */
package com.talratra.guang.pack.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talratra.guang.R;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.utils.common.ViewUtils;
import com.talratra.guang.adcore.web.WebBridge;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.view.ObservableWebView;

import unnamed.EmptyClickListener;
import unnamed.WebBackClickListener;
import unnamed.WebChromeClientImpl;
import unnamed.WebCloseClickListener;
import unnamed.WebRefreshListener;
import unnamed.YGSdkWebViewClient;

/**
 * SDK 的网页页面（由 "webview" 类型的跳转打开）：可带标题栏、下拉刷新，页面加载失败或超时显示无数据页
 */
public class YGSdkWebActivity extends AppCompatActivity {

    /** 超过这个时间页面还没加载完就按失败处理 */
    public static final long LOAD_TIMEOUT = 30 * 1000L;

    public final String logTag = "YGSdkWebActivity";
    /**
     * A main-looper handler that holds the load timeout; onDestroy clears everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public String url;
    public String title;
    /** 打开页面时附带给网页的参数（JSON） */
    public String extraParamsJson;
    /** 页面加载完后注入的脚本地址 */
    public String scriptUrl;
    public boolean sendPhead;
    public boolean withToolbar;
    public boolean fullScreen;
    public boolean immersive;
    public boolean handleBackInWeb;
    public boolean useJsBridge;
    public boolean debug;

    /**
     * loadPage resets this to false; the timeout and onBackPressed treat false as "still loading".
     */
    public boolean pageLoaded;
    public boolean loadSuccess;
    public boolean loadError;
    /**
     * Set by the timeout; while it is true, back presses skip the page's script.
     */
    public boolean pageLoadFailed;
    public boolean loadPending;
    public boolean redirectPending;
    public boolean skipNextLoad;

    /**
     * The container comes from the layout, and webView is the WebView it creates inside itself.
     */
    public YGSdkWebView webContainer;
    public ObservableWebView webView;
    public YGSdkWebInterface webInterface;
    public Toolbar titleBar;
    public View toolbar;
    public TextView titleView;
    public ProgressBar progressBar;
    public SmartRefreshLayout contentView;
    public View noDataView;
    public View loadingView;

    /**
     * Hides the progress bar when it runs; if it is still pending, onDestroy drops it.
     */
    public final Runnable hideProgressRunnable = () -> ViewUtils.hide(progressBar);

    /** 到时还没加载完就显示无数据页 */
    public final Runnable timeoutRunnable = () -> {
        // Runs LOAD_TIMEOUT (30000 ms) after loadPage, or at once when the url is empty.
        if (!pageLoaded) {
            pageLoadFailed = true;
            loadError = true;
            hideLoadingPage();
            ViewUtils.hide(contentView);
            ViewUtils.show(noDataView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are looked up, so title and withToolbar are ready when
        // the views are set up below.
        readIntent();
        setContentView(R.layout.yg_sdk_activity_web);
        titleBar = findViewById(R.id.yg_sdk_web_title_bar);
        // toolbar and titleBar are the same view; hideToolbar hides it through toolbar.
        toolbar = titleBar;
        titleView = findViewById(R.id.yg_sdk_web_title);
        progressBar = findViewById(R.id.yg_sdk_web_progress);
        contentView = findViewById(R.id.yg_sdk_web_refresh);
        noDataView = findViewById(R.id.yg_sdk_web_no_data);
        loadingView = findViewById(R.id.yg_sdk_web_loading);
        webContainer = findViewById(R.id.yg_sdk_web_container);
        webView = webContainer.webView;
        webInterface = new YGSdkWebInterface(this, webContainer);

        titleView.setText(title == null ? "" : title);
        findViewById(R.id.yg_sdk_web_back).setOnClickListener(new WebBackClickListener(this));
        findViewById(R.id.yg_sdk_web_close).setOnClickListener(new WebCloseClickListener(this));
        // Giving the loading layer a click listener makes it clickable, so it takes taps while it
        // is shown.
        loadingView.setOnClickListener(new EmptyClickListener(this));
        noDataView.setOnClickListener(v -> reloadPage());
        contentView.setOnRefreshListener(new WebRefreshListener(this));
        if (!withToolbar) {
            hideToolbar();
        }

        // JavaScript, DOM storage and both clients are set before loadPage, so the first load
        // already uses them.
        setupWebView();
        loadPage();
    }

    public void readIntent() {
        // Extra names differ from field names: htmlUrl fills url, postData fills extraParamsJson,
        // injectJS fills scriptUrl, withHead fills sendPhead, showTitle fills withToolbar,
        // isFullScreen fills fullScreen, takeOverBackPressed fills handleBackInWeb and usePost
        // fills useJsBridge.
        url = getIntent().getStringExtra("htmlUrl");
        title = getIntent().getStringExtra("title");
        extraParamsJson = getIntent().getStringExtra("postData");
        scriptUrl = getIntent().getStringExtra("injectJS");
        // Missing withHead and showTitle extras default to true; the other booleans default to
        // false.
        sendPhead = getIntent().getBooleanExtra("withHead", true);
        withToolbar = getIntent().getBooleanExtra("showTitle", true);
        fullScreen = getIntent().getBooleanExtra("isFullScreen", false);
        // Only style 1 counts as immersive; a missing or other value gives false.
        immersive = getIntent().getIntExtra("style", 0) == 1;
        handleBackInWeb = getIntent().getBooleanExtra("takeOverBackPressed", false);
        useJsBridge = getIntent().getBooleanExtra("usePost", false);
        debug = YGSdk.isDebug();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new YGSdkWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClientImpl(this, null));
    }

    public void loadPage() {
        // With no url the timeout body runs at once, so the no-data view shows instead of a blank
        // page. Tapping it repeats this path for as long as the url stays empty.
        if (TextUtils.isEmpty(url)) {
            LogUtils.loge(logTag, "htmlUrl 为空");
            timeoutRunnable.run();
            return;
        }
        // The flags are reset on every load, so a retry after a timeout starts from a clean state.
        pageLoaded = false;
        pageLoadFailed = false;
        loadError = false;
        ViewUtils.hide(noDataView);
        ViewUtils.show(contentView);
        ViewUtils.show(loadingView);
        // Removing the old callback first keeps only one timer pending. Reloading twice within 30
        // s therefore cannot let the first timer fail the second load early.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, LOAD_TIMEOUT);
        // The container loads whatever its url field holds, so it must be set before loadUrl.
        webContainer.url = url;
        webContainer.loadUrl();
    }

    public void reloadPage() {
        loadPage();
    }

    public void hideLoadingPage() {
        ViewUtils.hide(loadingView);
    }

    /**
     * This does the same thing as onContentShown: both only end the pull-to-refresh animation.
     */
    public void hideLoadingDialog() {
        contentView.finishRefresh();
    }

    public void hideToolbar() {
        ViewUtils.hide(toolbar);
    }

    public void applyNormalStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 页面内容延伸到状态栏下面
     */
    public void applyImmersiveStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 页面内容出来后收起下拉刷新
     */
    public void onContentShown() {
        contentView.finishRefresh();
    }

    public void onWebViewBack() {
        LogUtils.logi(logTag, "网页后退");
    }

    @Override
    public void onBackPressed() {
        // Example: with takeOverBackPressed true but the 30 s timeout already fired,
        // pageLoadFailed is true, so back falls through to the WebView history or closes the
        // activity.
        if (handleBackInWeb && pageLoaded && !pageLoadFailed) {
            WebBridge.loadUrl(webView, "javascript:onBackPressed()");
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
            onWebViewBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler first stops a pending timeout or progress callback from touching
        // views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
