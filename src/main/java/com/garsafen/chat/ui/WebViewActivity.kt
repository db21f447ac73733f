/*
 * Shows a web page in a WebView under a title bar, reading title, URL and optional ad position
 * from the extras that the companion start method writes. With an ad position, AdBypassTrace is
 * called with false when the page opens and with true from the onFinishUrl callback. The
 * WebViewManager built in initView is kept so file-chooser results and redirect state can be
 * passed back to it later. onTitleName fills the bar from the page only when no title was
 * supplied.
 */
package com.garsafen.chat.ui

import android.content.Context
import android.content.Intent

import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.base.view.webview.ISFinishCallBack
import com.garsafen.base.view.webview.WebViewManager
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityWebViewBinding
import com.garsafen.chat.manager.AdBypassTrace
import com.garsafen.chat.utils.FullScreenCompatKeyboard

class WebViewActivity : BaseActivity<ActivityWebViewBinding, BaseViewModel<*>>(),
    ISFinishCallBack {

    var url: String? = "";
    var mTitle: String? = null;
    private var adPosition: String? = null
    private var webViewManager: WebViewManager? = null

    /**
     * Created on first use, which happens only when an ad position was passed.
     */
    private val adBypassTrace: AdBypassTrace by lazy { AdBypassTrace() }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_web_view
    }

    override fun initView() {
        mTitle = intent.getStringExtra(PARAM_TITLE)
        url = intent.getStringExtra(PARAM_URL)
        val position = intent.getStringExtra(PARAM_AD_POSITION)
        adPosition = position

        // A non-null position also gets a fallback title when the caller passed an empty one.
        if (position != null) {
            if (mTitle.isNullOrEmpty()) {
                mTitle = "AI课程"
            }
            adBypassTrace.scTraceH5(position, false)
        }

        mDataBinding.titleBar.apply {
            setBackImageView(R.drawable.icon_back_img)
            setTitleBarBackgroundColor("#141822")
            setTitleTextColor("#FFFFFF")
            setTitle(mTitle)
        }
        // A blank or missing URL ends the activity before the manager is built, so webViewManager
        // stays null and the later safe calls on it do nothing.
        if (url.isNullOrBlank()) {
            ToastUtils.showShort("链接出错！")
            finish()
            return
        }
        // Passing this as the finish callback is what routes onFinishUrl and onTitleName back to
        // this activity.
        webViewManager = WebViewManager
            .Builder()
            .setView(mDataBinding.webView)
            .setContext(this)
            .setOverrideUrlLoad(false)
            .setProgressBar(mDataBinding.progressBar)
            .setFinishCallBack(this)
            .build()


        url?.let { mDataBinding.webView.loadUrl(it) }

        FullScreenCompatKeyboard.assistActivity(this)
        logD("title: $title  url: $url")
    }

    // 将文件选择结果交给 WebView 处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewManager?.uploadFileResult(requestCode, resultCode, data)
    }


    override fun onFinishUrl() {
        adPosition?.let {
            adBypassTrace.scTraceH5(it, true)
        }
    }

    // 页面发生过重定向时，回到页面后重新加载原始链接
    override fun onRestart() {
        super.onRestart()
        if (webViewManager?.getIsRedirected() == true) url?.let {
            mDataBinding.webView.clearHistory()
            mDataBinding.webView.loadUrl(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onTitleName(title: String?) {
        // A title from the intent wins; the page's own title is shown only when none was given.
        if (mTitle.isNullOrBlank()) {
            mDataBinding.titleBar.setTitle(title)
        }
    }

    companion object {

        // 防止短时间内重复打开页面
        private var lastStartTime = 0L

        const val PARAM_TITLE = "param_title"
        const val PARAM_URL = "param_url"
        const val PARAM_AD_POSITION = "param_ad_position"

        /**
         * A call within 1000 ms of the previous accepted start is dropped, e.g. a second tap 400
         * ms after the first opens nothing; the timestamp lives in the companion object, so every
         * caller shares it.
         */
        fun start(context: Context?, title: String, url: String, adPosition: String? = null) {
            if (context == null) return
            val now = System.currentTimeMillis()
            if (now - lastStartTime < 1000) return
            lastStartTime = System.currentTimeMillis()
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(PARAM_TITLE, title)
                    .putExtra(PARAM_AD_POSITION, adPosition)
                    .putExtra(PARAM_URL, url))
        }
    }
}
