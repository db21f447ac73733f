/*
 * Shows a made video passed in by intent and lets the user save it or start a second make when it
 * has an article. start packs the VideoBean under a key that initView reads back. initView copies
 * its fields, builds the GsyPlayerControl on the bound player view and wires both buttons. The
 * lifecycle overrides forward to that control. saveVideo reuses one DownLoadVideo and is retried
 * from the permission callback.
 */
package com.garsafen.chat.gsyvideo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.VideoBean
import com.garsafen.chat.databinding.ActivityMakeVideoPlayerBinding
import com.garsafen.chat.ui.video.MakeVideoViewModel
import com.garsafen.chat.utils.DownLoadVideo
import com.garsafen.chat.utils.SaveVideoListener

class MakeVideoPlayerActivity :
    BaseActivity<ActivityMakeVideoPlayerBinding, MakeVideoViewModel>() {

    companion object {
        /**
         * The key must match the one read back in initView.
         */
        fun start(context: Context, bean: VideoBean) {
            context.startActivity(
                Intent(context, MakeVideoPlayerActivity::class.java).putExtra(
                    "key_video_bean",
                    bean
                )
            )
        }
    }

    lateinit var gsyVideoPlayer: GsyPlayerControl
    var articleId: Int = 0
    private var downLoadVideo: DownLoadVideo? = null
    private var cacheWithPlay: Boolean = false
    private var videoUrl: String = ""
    private var coverUrl: String = ""
    var category: String = "creations"
    /**
     * Created on first save and reused for every later download.
     */
    private val saveVideoListener by lazy { SaveVideoListener(this) }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_make_video_player
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("视频管理")
        // Without the extra initView returns early, leaving the URLs empty and the buttons
        // unwired.
        val videoBean = intent.getSerializableExtra("key_video_bean") ?: return
        if (videoBean is VideoBean) {
            videoUrl = videoBean.videoUrl
            coverUrl = videoBean.coverUrl
            articleId = videoBean.articleId
            category = videoBean.category
            // The layout flag is true only for a positive article id, so 0 gives false.
            mDataBinding.showSecondMakeVideo = videoBean.articleId > 0

            gsyVideoPlayer = GsyPlayerControl(this, videoUrl, coverUrl, mDataBinding.gsyVideo)
            mDataBinding.rlSave.setOnClickListener(VideoPlayerClickListener(this, 0))
            mDataBinding.tvSecondMakeVideo.setOnClickListener(VideoPlayerClickListener(this, 1))
        }
    }

    fun saveVideo() {
        // A blank URL fails at once with a toast, and no download object is created.
        if (videoUrl.isBlank()) {
            ToastUtils.showShort("保存失败")
            return
        }
        if (downLoadVideo == null) {
            downLoadVideo = DownLoadVideo()
            downLoadVideo?.downLoad(this, videoUrl, saveVideoListener)
        } else {
            // A tap while a download runs only shows a toast, so one DownLoadVideo never runs two
            // downloads at once; once idle it restarts with the same URL and listener.
            if (downLoadVideo!!.isDownloading) {
                ToastUtils.showShort("下载中")
            } else {
                downLoadVideo?.downLoad(this, videoUrl, saveVideoListener)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A returned article_id replaces articleId only when positive, so a missing extra, which
        // defaults to 0, keeps the current value.
        data?.let {
            val id = it.getIntExtra("article_id", 0)
            if (id > 0) {
                articleId = id
            }

        }
    }

    override fun onResume() {
        super.onResume()
        this.gsyVideoPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        this.gsyVideoPlayer.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.gsyVideoPlayer.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled; the save is retried if the first result is granted,
        // otherwise a toast asks for the permission.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveVideo()
            } else {
                ToastUtils.showShort("您应该开启权限，才能保存视频")
            }
        }
    }
}
