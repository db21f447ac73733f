/*
 * Plays a guide video whose URL arrives as an intent extra. With no URL the activity finishes at
 * once. Otherwise a looping loading animation covers the hidden player until a delayed callback
 * reaches onLoadingComplete, which reveals the player and buttons and starts playback. Back
 * presses from the key and the title bar are ignored while the guide overlay or loading is
 * showing. After that they go through exitOrShowRetain, which finishes for VIP users and offers a
 * retain dialog to others. Saving checks storage permission and then downloads with a reused
 * downloader, and making a second video first pauses playback.
 */
package com.garsafen.chat.ui.guide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.dialog.PermissionExplainDialog
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityNewbieVideoPlayerBinding
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.gsyvideo.GsyPlayerControl
import com.garsafen.chat.manager.hasClickNewbieVideoRetain
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.MakeVideoViewModel
import com.garsafen.chat.utils.DownLoadVideo
import com.garsafen.chat.utils.SaveVideoListener
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.libpag.PAGFile
import unnamed.DeferredActionRunnable
import unnamed.DispatchingObserver

class NewbieVideoPlayerActivity :
    BaseActivity<ActivityNewbieVideoPlayerBinding, MakeVideoViewModel>() {

    /**
     * True from the start of the loading animation until onLoadingComplete clears it. While set,
     * both the hardware back key and the title-bar back button are swallowed.
     */
    var isLoading: Boolean = false
    /**
     * Created only when a URL is present, which is why onDestroy checks isInitialized before using
     * it.
     */
    lateinit var gsyVideoPlayer: GsyPlayerControl
    private var videoUrl = ""
    /**
     * Created on the first save and then kept, so later taps can check isDownloading instead of
     * always starting a new download.
     */
    private var downloader: DownLoadVideo? = null
    private var videoName = ""

    var retainShown: Boolean = false
    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_newbie_video_player
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("视频管理")
            // Action 0 runs the back branch of NewbieVideoClickListener, so the title-bar back
            // obeys the same guide and loading guard as the hardware key.
            setBackOnClick(NewbieVideoClickListener(0))
        }

        // A missing extra becomes an empty string, which takes the finish branch below.
        val stringExtra = intent.getStringExtra(KEY_VIDEO_URL) ?: ""
        videoUrl = stringExtra

        if (videoUrl.isNotEmpty()) {
            gsyVideoPlayer = GsyPlayerControl(
                this, videoUrl, videoName, mDataBinding.gsyVideo
            )

            mDataBinding.rlSave.setOnClickListener(NewbieVideoClickListener(1))
            mDataBinding.tvSecondMakeVideo.setOnClickListener(NewbieVideoClickListener(2))
            // Loading layout: only the overlay is visible. The player is INVISIBLE (still laid
            // out) and the buttons are GONE until onLoadingComplete switches all three.
            mDataBinding.flLoading.visibility = View.VISIBLE
            mDataBinding.gsyVideo.visibility = View.INVISIBLE
            mDataBinding.clBtn.visibility = View.GONE
            isLoading = true
            mDataBinding.pagView.apply {
                setComposition(PAGFile.Load(context.assets, "make_video_loading.pag"))
                setScaleMode(3)
                setRepeatCount(-1)
                play()
            }
            // Fixed 1500 ms delay on the loading overlay's handler. Back stays blocked for at
            // least this long.
            mDataBinding.flLoading.postDelayed(DeferredActionRunnable(this), 1500)
        } else {
            // Without a URL the activity closes without creating the player.
            finish()
        }

    }


    fun makeSecondVideo() {
        // Non-VIP users are sent to the subscription page and an event is logged. Nothing is
        // requested from the view model.
        if (!GlobalConfig.getInstance.checkIsVip()) {
            ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.VIDEO)
            TrackUtil.onEvent(this, "qianyan_video", "video_homepage", "aishipin_yindao_vip")
            return
        }
        // VIP users get the second-video request, observed with this activity as the lifecycle
        // owner.
        mViewModel.newbieSecondMakeVideo().observe(this, DispatchingObserver(this))
    }

    fun exitOrShowRetain() {
        // VIP users leave directly, with no retain dialog.
        if (GlobalConfig.getInstance.checkIsVip()) {
            finish()
            return
        }
        // The callback receives the user's choice. Subscribing opens the subscription page but
        // leaves this activity open, while declining finishes it.
        RetainDialog.show(this, "newbie_video_player") { isSubscribed ->
            if (isSubscribed) {
                // 用户选择订阅
                ChatSubscribeActivity.startActivity(this@NewbieVideoPlayerActivity, SubscribeEntryEnum.VIDEO)
                TrackUtil.onEvent(this, "qianyan_video", "video_homepage", "aishipin_yindao_vip")
            } else {
                // 用户选择退出
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Returning true consumes the key, so back does nothing while the guide overlay or
                // the loading animation is up.
                if (NewbieGuideView.newbieShowing || isLoading) {
                    return true
                }
                
                // 如果已经点击过保留引导，直接退出
                if (hasClickNewbieVideoRetain) {
                    // Default back handling, which skips the retain dialog.
                    return super.onKeyDown(keyCode, event)
                }
                
                // 显示挽留弹窗
                exitOrShowRetain()
                // Consumed here so the activity stays open until the dialog's answer decides
                // whether to finish.
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }


    override fun onPause() {
        super.onPause()
        gsyVideoPlayer.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 视频地址为空时播放器未创建
        if (::gsyVideoPlayer.isInitialized) {
            gsyVideoPlayer.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        gsyVideoPlayer.onResume()
    }

    companion object {
        private const val KEY_VIDEO_URL = "key_video_url"

        /**
         * The end of the 1500 ms loading animation: the player and buttons are revealed, the guide
         * step shown and playback started. Clearing isLoading re-enables back.
         */
        fun onLoadingComplete(activity: NewbieVideoPlayerActivity) {
            // The delayed callback can fire after the user has left, so no views or playback are
            // touched once the activity is finishing.
            if (activity.isFinishing) return
            activity.mDataBinding.flLoading.visibility = View.GONE
            activity.mDataBinding.gsyVideo.visibility = View.VISIBLE
            activity.mDataBinding.clBtn.visibility = View.VISIBLE
            activity.isLoading = false
            NewbieGuideView(activity)
                .showCreateVideo5(ShowNewbie(activity))
            activity.gsyVideoPlayer.startPlay()
            activity.mDataBinding.pagView.clearAnimation()
        }

        fun start(context: Context, videoUrl: String) {
            // The URL is the only extra; initView reads it back under KEY_VIDEO_URL.
            context.startActivity(Intent(context, NewbieVideoPlayerActivity::class.java).apply {
                putExtra(KEY_VIDEO_URL, videoUrl)
            })
        }

    }

    // 保存视频的回调
    private val saveVideoListener by lazy {
        // Lazy, so the same listener instance is passed to every download call.
        SaveVideoListener(this)
    }


    // 申请权限
    fun checkPermissionAndSave() {
        // Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, an explanation dialog comes
        // first, and the system request is made only from that dialog's callback.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
        ) {
            PermissionExplainDialog.show(this, "权限声明", "存储权限：保存视频，需要访问设备上的照片、媒体内容和文件") {
                // Request code 101 is what onRequestPermissionsResult matches on.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
            }
        } else {
            saveVideo()
        }
    }

    // 申请权限后调用
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // An empty grantResults array, as from an interrupted request, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 已授权，保存视频
                saveVideo()
            } else {
                ToastUtils.showShort("您应该开启权限，才能保存视频")
            }
        }
    }

    //开始下载
    private fun saveVideo() {
        // A blank URL shows a failure toast instead of downloading.
        if (videoUrl.isNotBlank()) {
            if (downloader == null) {
                downloader = DownLoadVideo()
                downloader?.downLoad(this, videoUrl, saveVideoListener)
            } else {
                // While a download is running, a toast is shown instead of starting another. Once
                // it has stopped, the same downloader starts again.
                if (downloader?.isDownloading == true) {
                    ToastUtils.showShort("下载中")
                } else {
                    downloader?.downLoad(this, videoUrl, saveVideoListener)
                }
            }
        } else {
            ToastUtils.showShort("保存失败")
        }

    }

    // action：0 返回，1 保存，2 再次制作
    inner class NewbieVideoClickListener(private val action: Int) : View.OnClickListener {

        /**
         * Dispatches on the action code fixed at construction; any code other than 0, 1 or 2 does
         * nothing.
         */
        override fun onClick(v: View?) {
            when (action) {
                0 -> {
                    if (NewbieGuideView.newbieShowing || isLoading) {
                        return
                    }
                    exitOrShowRetain()
                }

                1 -> {
                    checkPermissionAndSave()
                }

                2 -> {
                    // Playback is paused only if it is currently playing, before makeSecondVideo
                    // may open another screen.
                    if (mDataBinding.gsyVideo.currentPlayer?.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        mDataBinding.gsyVideo.currentPlayer?.onVideoPause()
                    }
                    makeSecondVideo()
                }
            }
        }
    }

}
