/*
 * Shows a video-in-progress screen with a looping PAG animation, a fixed time label and the back
 * button hidden. It then posts ViewRunnable(this, 1) on the title bar after 200 ms. initCompleted
 * switches the binding to the completed layout, shows the back button, animates the unlock button,
 * wires it to ButtonClickListener(this, 1) and posts ViewRunnable(this, 0) after 2000 ms. The back
 * key is always consumed. It does nothing before completion, and afterwards it shows a retain
 * dialog or finishes. openSubscribe opens the subscription page at most once per 1500 ms.
 */
package com.garsafen.chat.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.databinding.ActivityMakeVideoOngoingBinding
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.manager.hasClickUnlockVideoRetain
import com.garsafen.chat.manager.makeVideoDialogLiveData
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.AnimUtil
import org.libpag.PAGFile
import unnamed.ButtonClickListener
import unnamed.ViewRunnable

class MakeVideoOngoingActivity : BaseActivity<ActivityMakeVideoOngoingBinding, BaseViewModel<*>>() {
    /**
     * Stays false until initCompleted runs, and decides whether the back key does anything at all.
     */
    private var isCompleted = false
    private var title: String = ""
    /**
     * Starting at 0 lets the first openSubscribe call through, because the current time is far
     * larger than 1500 ms.
     */
    private var lastSubscribeTime = 0L
    var countDownTimer: CountDownTimer? = null
    companion object {
        fun start(context: Context, title: String?) {
            val intent = Intent(context, MakeVideoOngoingActivity::class.java)
            intent.putExtra("key_title", title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_make_video_ongoing
    }

    @SuppressLint("CommitTransaction")
    override fun initView() {
        // Falls back to the default title when the extra is missing, including when start was
        // given a null title.
        title = intent.getStringExtra("key_title") ?: "视频创作"
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle(title)
            setBackOnClick(ButtonClickListener(this@MakeVideoOngoingActivity, 0))
        }
        // The back handler is wired but the button stays hidden until initCompleted makes it
        // visible.
        mDataBinding.titleBar.getBackButtonButton().visibility = View.GONE

        val pagView = mDataBinding.inMaking.pagView
        // The animation is loaded by file name from the app's assets.
        val pagFile = PAGFile.Load(pagView.context.assets, "make_video_loading.pag")
        pagView.composition = pagFile
        pagView.scaleMode = 3
        pagView.repeatCount = -1
        pagView.play()

        mDataBinding.inMaking.tvTime.text = "2秒"

        // postDelayed runs the runnable on the main thread through the title bar's handler, 200 ms
        // after setup.
        mDataBinding.titleBar.postDelayed(ViewRunnable(this, 1), 200)
    }

    fun initCompleted() {
        // Set first, so any back press from now on reaches showRetainDialog.
        isCompleted = true
        mDataBinding.showCompleted = true
        mDataBinding.titleBar.getBackButtonButton().visibility = View.VISIBLE
        mDataBinding.titleBar.getTitleView().visibility = View.GONE
        AnimUtil.breathAnim(mDataBinding.inComplete.flUnlockVip)
        AnimUtil.fromBottomToIn(mDataBinding.inComplete.rlCompleted)
        mDataBinding.inComplete.flUnlockVip.setOnClickListener(ButtonClickListener(this, 1))
        mDataBinding.titleBar.postDelayed(ViewRunnable(this, 0), 2000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from clearing the animation is printed and swallowed, so teardown still
        // completes.
        try {
            mDataBinding.inComplete.flUnlockVip.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openSubscribe() {
        // For example, a call at 1000 ms after a launch at 0 ms is dropped. The timestamp is
        // updated only after a launch, so dropped taps do not extend the window.
        if (System.currentTimeMillis() - lastSubscribeTime < 1500) return
        ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.VIDEO)
        lastSubscribeTime = System.currentTimeMillis()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed whether or not the page is completed, so before completion the user
        // cannot leave with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCompleted){
                showRetainDialog()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showRetainDialog() {
        // Once the flag is set, the page finishes without showing the dialog.
        if (hasClickUnlockVideoRetain) {
            return finish()
        }
        // The callback receives the user's choice. True opens the subscription page, false posts
        // true to makeVideoDialogLiveData, and both paths then finish this page.
        RetainDialog.show(this, "video_unlock") {
            if (it) {
                openSubscribe()
                finish()
            } else {
                makeVideoDialogLiveData.postValue(true)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
