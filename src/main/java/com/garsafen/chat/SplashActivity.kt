package com.garsafen.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.AnalysisHelp
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNetworkAvailable
import com.garsafen.base.utils.logD
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivitySplashBinding
import com.garsafen.chat.dialog.CommonHintDialog
import com.garsafen.chat.dialog.UserAgreementDialog
import com.garsafen.chat.gsyvideo.GSYVideoHelper
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.setFirstInstall
import com.garsafen.chat.model.ChatSubscribeModel
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.sdk.AdHotStartSplashManager
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.sdk.XMSdkHelper
import com.garsafen.chat.ui.guide.GuideActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.speech.IFlyHolder
import com.talratra.guang.adcore.ad.listener.SimpleAdListener
import com.talratra.guang.adcore.core.YGAdHolder
import com.talratra.guang.adcore.core.YGAdHolderParams
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.base.beans.UserInfo
import com.talratra.guang.base.common.account.DeviceLoginListener
import com.talratra.guang.base.common.ad.YGAdRequest
import com.talratra.guang.deviceActivate.operation.AppOperationStatusCallBack
import unnamed.MultiTypeObserver

@Suppress("DEPRECATION")
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding, BaseViewModel<*>>() {

    private var showGuide = false
    private var noDisplay = false
    private var splashAdHolder: YGAdHolder? = null

    private var hotStartFlag = false
    var splashWaitTime = 0
    private var splashTimer: CountDownTimer? = null

    companion object {

        const val BUNDLE_START_TYPE = "start_type"
        const val START_TYPE = 10

        /**
         * 热启动入口
         */
        @JvmStatic
        fun hotStart(activity: Activity) {
            // The hot-start splash opens only when AdHotStartSplashManager allows an ad now.
            if (AdHotStartSplashManager.isSatisfyShowAd()) {
                activity.startActivity(
                    Intent(activity, SplashActivity::class.java).putExtra(
                        BUNDLE_START_TYPE, START_TYPE
                    )
                )
            }
        }

        fun invokeLambda(it: SplashActivity) {
            val iflyHolder = IFlyHolder()
            iflyHolder.init(it.application)
            AnalysisHelp.init(it.application)
            GSYVideoHelper.initPlayer()
            // Any exception while starting the SDK still moves on, so the splash does not stay
            // open.
            try {
                XMSdkHelper.initSceneSdk(it.application, object : DeviceLoginListener {
                    override fun onFail(msg: String?) {
                        logD("initSceneSdk onFail $msg")
                        it.navigateNext()
                    }

                    override fun onSuccess(loginBean: UserInfo) {
                        val userId = loginBean.userId
                        MMKVUtil.setInformation("key_mm_kv_user_id", userId)
                        val deviceId = YGSdk.getDeviceId(it.application)
                        MMKVUtil.setInformation("key_mm_kv_devices_id", deviceId)
                        UserInfoManage.getUserInfo()
                        logD("initSceneSdk loginCallback userID: $userId")
                        //场景用户服务平台SDK初始化完成之后，启动时获取用户信息和馒头信息
                        val chatSubscribeModel = ChatSubscribeModel()
                        chatSubscribeModel.preLoadSubscribeData()
                        YGSdk.checkAppUnusable(it, object : AppOperationStatusCallBack {
                            override fun appOperationStatus(operational: Boolean) {
                                // When the app reports not operational, device activation is
                                // started. The splash ad waits for revertUsable.
                                if (operational.not()) {
                                    XMSdkHelper.deviceActivate(DeviceActivateListener(it))
                                }
                            }

                            override fun revertUsable() {
                                it.showSplashAd()
                            }
                        })
                    }
                })
            } catch (e: Exception) {
                logD("initSceneSdk : ", e)
                it.navigateNext()
            }
        }
    }

    private fun checkNetwork() {
        if (isNetworkAvailable()) {
            startAppFlow()
        } else {
            // Retry runs the same check again and can reopen this dialog. Exit closes the splash.
            CommonHintDialog.show(
                this,
                title = "温馨提示",
                content = "暂无网络可用，请检查网络连接！",
                cancelText = "退出",
                okText = "重试",
                onCancel = {
                    finish()
                },
                onOk = {
                    checkNetwork()
                }
            )
        }
    }

    fun navigateNext() {
        // navigateNext can be reached from the SDK callbacks, the ad close, video finish and
        // failure callbacks, and the wait timer. The flag makes only the first call navigate.
        if (noDisplay) return
        // A hot start has nothing new to open, so it cancels the timer and finishes back to the
        // screen underneath.
        if (hotStartFlag) {
            splashTimer?.cancel()
            finish()
            return
        }
        noDisplay = true
        // The guide is shown only after the agreement was accepted in this session.
        if (showGuide) {
            startActivity(Intent(this, GuideActivity::class.java))
        } else {
            // Users who are not VIP go to the subscribe page when the config says the guide skips
            // to subscribing. Everyone else goes to the main screen.
            if (GlobalConfig.getInstance.checkIsVip().not() && GlobalConfig.getInstance.guideSkipSubscribe()) {
                ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.GUIDE)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        finish()
    }

    override fun getLayoutId(): Int {
        // The immersive bar is set up before the layout id is handed back.
        ImmersionBar.with(this)
            .init()
        return R.layout.activity_splash
    }

    override fun initView() {
        // Without a network, the flow still starts if a user bean is already held. Otherwise the
        // retry dialog is shown.
        if (isNetworkAvailable()) {
            startAppFlow()
        } else if (GlobalConfig.getInstance.userBean != null) {
            startAppFlow()
        } else {
            checkNetwork()
        }
    }

    private fun startAppFlow() {
        // A hot start skips the agreement check and the SDK login and goes straight to the splash
        // ad.
        if (intent.getIntExtra(BUNDLE_START_TYPE, 0) == START_TYPE) {
            hotStartFlag = true
            showSplashAd()
            return
        }

        if (!MMKVUtil.getInformation("key_mm_kv_agree_deal", false)) {
            val vm = HomeModel()
            vm.getGlobalConfig().observe(this, MultiTypeObserver(this))
        } else {
            val chatSubscribeModel = HomeModel()
            chatSubscribeModel.getGlobalConfig()
            YGSdk.registerDeviceLoginListener(object : DeviceLoginListener {
                override fun onFail(msg: String?) {
                    navigateNext()
                }

                override fun onSuccess(loginResult: UserInfo) {
                    val userId = loginResult.userId
                    MMKVUtil.setInformation("key_mm_kv_user_id", userId)
                    val deviceId = YGSdk.getDeviceId(application)
                    MMKVUtil.setInformation("key_mm_kv_devices_id", deviceId)
                    UserInfoManage.getUserInfo()
                    logD("initSceneSdk loginCallback userID: $userId")
                    //场景用户服务平台SDK初始化完成之后，启动时获取用户信息和馒头信息
                    val chatSubscribeModel = ChatSubscribeModel()
                    chatSubscribeModel.preLoadSubscribeData()
                    // The splash ad is requested only from revertUsable. A non-operational result
                    // starts device activation first.
                    YGSdk.checkAppUnusable(this@SplashActivity, object : AppOperationStatusCallBack {
                        override fun appOperationStatus(operational: Boolean) {
                            if (operational.not()) {
                                XMSdkHelper.deviceActivate(DeviceActivateListener(this@SplashActivity))
                            }
                        }

                        override fun revertUsable() {
                            showSplashAd()
                        }
                    })
                }
            })
        }
    }

    fun showSplashAd() {
        if (AdIdManager.splashSwitch.not()) {
            navigateNext()
            return
        }
        val splashAdHolderParams = YGAdHolderParams().apply {
            bannerContainer = mDataBinding.flContainer
        }
        val ygRequest = YGAdRequest(AdIdManager.splashId)
        TrackUtil.onEvent(
            this,
            "qianyan_ad",
            "ad_splash_request"
        )
        splashWaitTime = AdIdManager.splashWaitTime
        // A configured wait below 1 second falls back to 7. For example, 0 becomes 7, so the timer
        // gets 7000 ms.
        if (splashWaitTime < 1) {
            splashWaitTime = 7
        }
        splashTimer = SplashWaitTimer(this, splashWaitTime * 1000L)
        splashTimer?.start()
        val startTime = System.currentTimeMillis()
        splashAdHolder = YGAdHolder(this, ygRequest, splashAdHolderParams, object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    //loading
                    TrackUtil.onEvent(
                        this@SplashActivity,
                        "qianyan_ad",
                        "ad_splash_loading"
                    )
                    logD("onAdLoaded")
                    // The ad may load after the activity has been destroyed. It is shown only
                    // while the holder exists and the activity is alive.
                    if (splashAdHolder != null && isDestroyed.not()) {
                        splashAdHolder?.show(this@SplashActivity)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    logD("onAdClosed")
                    navigateNext()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    logD("onVideoFinish")
                    navigateNext()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    logD("onAdFailed: $msg")
                    // A failure within 2000 ms of a hot start is not acted on at once.
                    // DelayedStartRunnable with argument 2 runs 2000 ms later instead. Any later
                    // failure, or any cold-start failure, moves straight on.
                    if (hotStartFlag && System.currentTimeMillis() - startTime < 2000) {
                        mDataBinding.flContainer.postDelayed(
                            DelayedStartRunnable(this@SplashActivity, 2),
                            2000
                        )
                    } else {
                        navigateNext()
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    //点击素材
                    TrackUtil.onEvent(
                        this@SplashActivity,
                        "qianyan_ad",
                        "ad_splash_click"
                    )
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    //曝光展示素材
                    splashTimer?.cancel()
                    TrackUtil.onEvent(
                        this@SplashActivity,
                        "qianyan_ad",
                        "ad_splash_show"
                    )
                }
            })
        //开始加载广告物料
        splashAdHolder?.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled here so it cannot fire after the activity is gone.
        splashTimer?.cancel()
    }

    fun showUserAgreement(value: Int?) {
        UserAgreementDialog.show(this) {
            showGuide = true
            setFirstInstall(true)
            // Consent is saved so later cold starts take the SDK login branch. The flow then
            // resumes through DelayedStartRunnable with argument 1 after 1000 ms.
            MMKVUtil.setInformation("key_mm_kv_agree_deal", true)
            mDataBinding.flContainer.postDelayed(DelayedStartRunnable(this, 1), 1000)
        }
    }
}
