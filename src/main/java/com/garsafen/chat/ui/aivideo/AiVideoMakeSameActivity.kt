/*
 * Plays one square work from the intent in a looping player and passes clicks on the make-same
 * button to ClickDispatcher. The bean must come in through start(), and without it initView
 * finishes at once. The player wrapper is made in initView and then follows the activity lifecycle
 * through onResume, onPause and onDestroy, each of which does nothing while the wrapper is still
 * null.
 */
package com.garsafen.chat.ui.aivideo

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiVideoSquareBean
import com.garsafen.chat.databinding.ActivityAiVideoMakeSameBinding
import com.garsafen.chat.gsyvideo.GsyPlayerControl
import com.garsafen.chat.gsyvideo.PreViewGSYVideoPlayer
import com.garsafen.chat.ui.video.MakeVideoViewModel
import unnamed.ClickDispatcher

/**
 * 爆款作品详情: plays a square work; "换同款" makes the same video for the user.
 */
class AiVideoMakeSameActivity : BaseActivity<ActivityAiVideoMakeSameBinding, MakeVideoViewModel>() {

    /**
     * Public, and copied from the bean's id in initView; it stays 0 when the activity finishes for
     * lack of a bean.
     */
    var templateId = 0
    private var gsyVideoPlayer: GsyPlayerControl? = null

    override fun getLayoutId(): Int = R.layout.activity_ai_video_make_same

    override fun initView() {
        // as? gives null both for a missing extra and for a wrong type, so both cases end in
        // finish().
        val bean = intent.getSerializableExtra(KEY_BEAN) as? AiVideoSquareBean.VideoSquareBean
        if (bean == null) {
            finish()
            return
        }
        templateId = bean.id
        val player = mDataBinding.root.findViewById<PreViewGSYVideoPlayer>(R.id.gsy_video)
        // The same URL is passed twice, and a null URL becomes an empty string rather than
        // skipping the player.
        gsyVideoPlayer = GsyPlayerControl(this, bean.videoUrl ?: "", bean.videoUrl ?: "", player).apply {
            isLooper(true)
            startPlay()
        }
        mDataBinding.root.findViewById<TextView>(R.id.tv_make_same).setOnClickListener(ClickDispatcher(this))
    }

    override fun onResume() {
        super.onResume()
        gsyVideoPlayer?.onResume()
    }

    override fun onPause() {
        super.onPause()
        gsyVideoPlayer?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        gsyVideoPlayer?.onDestroy()
    }

    companion object {
        private const val KEY_BEAN = "key_bean"

        fun start(context: Context, bean: AiVideoSquareBean.VideoSquareBean) {
            context.startActivity(Intent(context, AiVideoMakeSameActivity::class.java).putExtra(KEY_BEAN, bean))
        }
    }
}
