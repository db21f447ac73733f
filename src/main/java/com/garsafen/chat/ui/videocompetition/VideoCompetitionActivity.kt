/*
 * Builds the competition landing screen. It sets up an immersive status bar, styles a transparent
 * title bar, and posts a DeferredActionRunnable on the reward-pool view to run after three
 * seconds. It starts a breathing animation on the apply button and attaches an initially empty
 * winner-list adapter. The apply and experience buttons open VideoCompetitionApplyActivity and
 * EarnExperienceActivity.
 */
package com.garsafen.chat.ui.videocompetition

import android.content.Context
import android.graphics.Typeface
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityVideoCompetitionMainBinding
import com.garsafen.chat.utils.AnimUtil
import unnamed.ActivityLauncher
import unnamed.DeferredActionRunnable

class VideoCompetitionActivity : BaseActivity<ActivityVideoCompetitionMainBinding, VideoCompetitionViewModel>() {

    /**
     * Created with an empty list; nothing in this class adds winners to it.
     */
    private val winnerAdapter = VideoCompetitionWinnerAdapter(ArrayList())

    override fun getLayoutId(): Int {
        // Called from getLayoutId, so the immersive bar is set up each time the layout id is
        // requested.
        ImmersionBar.with(this).init()
        return R.layout.activity_video_competition_main
    }

    override fun initView() {
        // The leading 00 alpha byte makes the title bar fully transparent over the screen
        // background.
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.titleView.typeface = Typeface.DEFAULT_BOLD
        mDataBinding.titleBar.setBackImageView(R.mipmap.icon_back_white)

        // Posted on flRewardPool, so the runnable runs on the main thread about 3000 ms after
        // posting.
        mDataBinding.flRewardPool.postDelayed(DeferredActionRunnable(this), 3000L)

        AnimUtil.breathAnim(mDataBinding.tvApply)

        mDataBinding.recycleViewWinnerList.adapter = winnerAdapter
        mDataBinding.tvApply.setOnClickListener { VideoCompetitionApplyActivity.start(this) }
        mDataBinding.tvLookExperience.setOnClickListener { EarnExperienceActivity.start(this) }
    }

    companion object {
        fun start(context: Context?) {
            // Nothing is launched when the context is null.
            context?.let {
                ActivityLauncher.launchActivity(it, VideoCompetitionActivity::class.java)
            }
        }
    }
}
