/*
 * Plays one video whose URL arrives as an Intent extra, hiding the player and buttons behind a
 * looping PAG animation until onLoadingFinished reveals them and starts playback. A runnable is
 * posted with a 1500 ms delay when the loading view is shown. After loading, a newbie guide
 * appears, and its callback runs the same permission-checked save path as the save button. Saving
 * goes through a storage-permission check, an explanation dialog and request code 101, then a
 * single reused DownLoadVideo. The isLoading flag, the guide flag and the retain flag decide
 * whether the back key is swallowed.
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
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityNewbieHotVideoBinding
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.gsyvideo.GsyPlayerControl
import com.garsafen.chat.manager.hasClickNewbieVideoRetain
import com.garsafen.chat.ui.video.MakeVideoViewModel
import com.garsafen.chat.utils.DownLoadVideo
import com.garsafen.chat.utils.SaveVideoListener

import org.libpag.PAGFile
import unnamed.DeferredActionRunnable
import unnamed.MultiTypeObserver

class NewbieHotVideoPlayerActivity: BaseActivity<ActivityNewbieHotVideoBinding, MakeVideoViewModel>() {
    lateinit var gsyVideoPlayer: GsyPlayerControl
    /**
     * Set to true in initView before the animation starts and back to false in onLoadingFinished,
     * and onKeyDown swallows the back key while it is true.
     */
    var isLoading = false// 是否正在加载，true，正在加载，false没有
    /**
     * Created on the first download and then kept, so that its isDownloading flag can turn away a
     * second tap while a download is still running.
     */
    private var downloader: DownLoadVideo? = null
    var retainDialogShown = false

    private var videoUrl = ""
    private var videoName = ""
    
    /**
     * The same listener instance is passed to every downLoad call.
     */
    private val saveVideoListener by lazy {
        SaveVideoListener(this)
    }

    companion object {
        private const val KEY_VIDEO_URL = "key_video_url"

        /**
         * Lets code that holds only a reference to the activity end the loading state.
         */
        fun onLoadingFinished(activity: NewbieHotVideoPlayerActivity) {
            activity.onLoadingFinished()
        }
        /**
         * A null context does nothing, and a null URL becomes an empty string in initView, which
         * then finishes the activity.
         */
        fun start(context: Context?, videoUrl:String?) {
            context?.startActivity(Intent(context, NewbieHotVideoPlayerActivity::class.java).putExtra(KEY_VIDEO_URL,videoUrl))
        }

    }
    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_newbie_hot_video
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            // The leading alpha byte is 00, so the title bar background is fully transparent.
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("视频管理")
            setBackOnClick {
                finish()
            }
        }
        // A missing extra becomes an empty string, which takes the else branch: the activity
        // finishes and no player is created.
        videoUrl = intent.getStringExtra(KEY_VIDEO_URL) ?: ""
        if (videoUrl.isNotEmpty()) {
            // This is the only place the lateinit player is assigned, which is why onDestroy
            // checks isInitialized.
            gsyVideoPlayer = GsyPlayerControl(this, videoUrl, videoName, mDataBinding.gsyVideo)
            mDataBinding.rlSave.setOnClickListener {
                saveVideoWithPermission()
            }
            mDataBinding.tvSecondMakeVideo.setOnClickListener {
                checkVipAndMakeVideo()
            }
            // 加载
            mDataBinding.flLoading.visibility = View.VISIBLE
            mDataBinding.gsyVideo.visibility = View.INVISIBLE
            mDataBinding.clBtn.visibility = View.GONE
            isLoading = true
            val pagFile = PAGFile.Load(mDataBinding.pagView.context.assets, "make_video_loading.pag")
            mDataBinding.pagView.apply {
                setComposition(pagFile)
                setScaleMode(3)
                setRepeatCount(-1)
                play()
            }
            // The runnable receives the activity, and onLoadingFinished guards against the
            // activity already finishing by the time it runs.
            mDataBinding.flLoading.postDelayed(DeferredActionRunnable(this), 1500)
        } else {
            finish()
        }
    }

    /**
     * The checks run in order (guide showing, loading, retain not yet clicked), and each one
     * consumes the back key by returning true; only when all three pass does the default back
     * handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果新手引导正在显示，不响应返回键
            if (NewbieGuideView.newbieShowing) {
                return true
            }
            if (isLoading) {
                return true
            }
            // 当前页面直接点击返回式，弹出弹窗
            if (!hasClickNewbieVideoRetain) {
                showRetainDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun onLoadingFinished() {
        // A delayed callback can arrive after the user has left, so nothing is touched once the
        // activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        mDataBinding.flLoading.visibility = View.GONE
        mDataBinding.gsyVideo.visibility = View.VISIBLE
        mDataBinding.clBtn.visibility = View.VISIBLE
        isLoading = false
        // The guide's show callback starts the same permission-checked save that the save button
        // starts.
        NewbieGuideView(this).showHotVideoPlayer(object : ShowNewbieListener {
            override fun show() {
                saveVideoWithPermission()
            }
        })
        gsyVideoPlayer.startPlay()
        mDataBinding.pagView.clearAnimation()
    }

    fun checkVipAndMakeVideo() {
        // A non-VIP user is tracked and the page closes; a VIP user observes newbieSecondMakeVideo
        // with this activity as the lifecycle owner.
        if (GlobalConfig.getInstance.checkIsVip().not()) {
            TrackUtil.onEvent(this, "qianyan_video", "video_homepage", "baokuansp_yindao_vip")
            // 不是VIP，结束当前页面
            finish()
        } else {
            mViewModel.newbieSecondMakeVideo().observe(this, MultiTypeObserver(this))
        }
    }

    /**
     * 保存视频，首先获取权限，如果有存储权限，直接保存视频，如果没有，请求权限
     */
    fun saveVideoWithPermission() {
        // 检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 权限还没有授予，弹窗请求。
            PermissionExplainDialog.show(
                this,
                "权限声明",
                "存储权限：保存视频，需要访问设备上的照片、媒体内容和文件"
            ) {
                // Request code 101 must match the check in onRequestPermissionsResult, otherwise
                // the result is ignored.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    101
                )
            }
        } else {
            // 权限已经存在，直接保存
            downloadVideo()
        }
    }

    private fun downloadVideo() {
        // A blank URL shows a failure toast, the first call creates the downloader, and later
        // calls start a new download only when the previous one has finished.
        if (videoUrl.isNotBlank()) {
            if (downloader == null) {
                downloader = DownLoadVideo()
                downloader!!.apply {
                    downLoad(this@NewbieHotVideoPlayerActivity, videoUrl, saveVideoListener)
                }
            } else {
                if (downloader!!.isDownloading) {
                    ToastUtils.showShort("下载中")
                } else {
                    downloader!!.apply {
                        downLoad(this@NewbieHotVideoPlayerActivity, videoUrl, saveVideoListener)
                    }
                }
            }
        } else {
            ToastUtils.showShort("保存失败")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // is treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授予读写权限了
                downloadVideo()
            } else {
                ToastUtils.showShort("您应该开启权限，才能保存视频")
            }

        }
    }

    fun showRetainDialog() {
        // VIP users leave at once; other users see the dialog, where true records a tracking event
        // and keeps the page open, and false closes it.
        if (GlobalConfig.getInstance.checkIsVip()){
            finish()
            return
        }

        RetainDialog.show(this, "newbie_video_player") {
            if (it) {
                TrackUtil.onEvent(this, "qianyan_video", "video_homepage", "baokuansp_yindao_vip")
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 视频地址为空时播放器未创建
        if (::gsyVideoPlayer.isInitialized) {
            // Releases the player only if initView created it.
            gsyVideoPlayer.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause and resume lifecycle to the player so that playback follows the
        // activity.
        gsyVideoPlayer.onPause()
    }

    override fun onResume() {
        super.onResume()
        gsyVideoPlayer.onResume()
    }

}
