/*
 * Shows a series of first-use guide overlays over a FragmentActivity. Most of them are built with
 * the NewbieGuide library builder, which gets a label, a show count of one, uncancellable pages
 * and a listener that toggles the shared newbieShowing flag. Guides 1 and 4 are also gated by
 * companion flags backed by MMKV keys, so each appears at most once even across restarts. Guide 4
 * bypasses the library and inflates its own overlay into rootView. controller keeps the latest
 * library Controller for isShowing.
 */
package com.garsafen.chat.ui.guide

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.DispatchingCallback
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.manager.firstInstallAndGuideCompleteLiveData
import com.garsafen.chat.utils.AnimUtil
import unnamed.AppClickListener
import unnamed.MultiListener
import unnamed.NewbieGuideInflater
import unnamed.NewbieVideoClickListener3

/**
 * Both constructor values are nullable. Each show method returns early when activity is null, and
 * guides 1 and 4 also return when rootView is null.
 */
class NewbieGuideView(val activity: FragmentActivity?, val rootView: View? = null) {

    /**
     * The companion flags are shared by every NewbieGuideView instance for the life of the
     * process. The flags for guides 1 and 4 cache the matching MMKV keys in memory.
     */
    companion object {
        var newbieShowing = false
        var newbieGuide1Showed = false
        var newbieGuide2Showed = false
        var newbieGuide4Showed = false
    }

    /**
     * Only the library-based guides assign this. showCreateVideo4 leaves it unchanged, so
     * isShowing never reports that overlay.
     */
    var controller: Controller? = null

    fun isShowing(): Boolean {
        return controller?.isShowing ?: false
    }

    fun showCreateGuide(bean: CategoryBean) {
        activity ?: return
        rootView ?: return
        // The memory flag is checked before MMKV. A persisted true is copied into the flag, so
        // later calls skip the storage read.
        if (newbieGuide1Showed) return
        if (MMKVUtil.getInformation("key_newbie_one_showed", false)) {
            newbieGuide1Showed = true
            return
        }
        // With a count of 1 and alwaysShow off, the library also limits this label by its own
        // per-label count, on top of the MMKV key.
        this.controller = NewbieGuide.with(activity)
            .setLabel("newsFreeSendGuide")
            .setShowCounts(1) //设置可以显示的次数，默认1次
            .alwaysShow(false)    //总是显示，调试时可以打开
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.newbie_guide1)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener(DispatchingCallback(this, bean))

            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                    // The flag is raised while the guide is on screen and cleared again in
                    // onRemoved.
                    newbieShowing = true
                }

                override fun onRemoved(controller: Controller) {
                    newbieShowing = false
                    // Guide 1 counts as seen however it ends, by its card or its close.
                    newbieGuide1Showed = true
                    MMKVUtil.setInformation("key_newbie_one_showed", true)
                }
            })
            .show()
    }

    /**
     * Layouts 2 and 3 are shown as consecutive pages of one guide. Nothing here checks a flag or
     * MMKV key, so only the library's per-label count limits repeats. removeCallBack runs once,
     * after the last page is removed.
     */
    fun showCreateVideo2(removeCallBack: () -> Unit) {
        activity ?: return
        this.controller = NewbieGuide.with(activity)
            .setLabel("showCreateVideo2")
            .setShowCounts(1) //设置可以显示的次数，默认1次
            .alwaysShow(false)    //总是显示，调试时可以打开
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.newbie_guide2)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener(MultiListener.SECOND)

            )
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.newbie_guide3)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener(MultiListener.THIRD)

            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                    newbieShowing = true
                }

                override fun onRemoved(controller: Controller) {
                    newbieShowing = false
                    removeCallBack()
                }
            })
            .show()
    }

    /**
     * Guide 4 is gated like guide 1, by a memory flag and then the MMKV key, but its overlay is
     * added to the view tree by hand.
     */
    fun showCreateVideo4() {
        activity ?: return
        if (rootView == null) return
        if (newbieGuide4Showed) return
        if (MMKVUtil.getInformation("key_newbie_four_showed", false)) {
            newbieGuide4Showed = true
            return
        }

        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        val parentLayout = rootView as FrameLayout
        val newbieLayout = LayoutInflater.from(activity)
            .inflate(R.layout.newbie_guide4, null)
        // -1 is MATCH_PARENT, so the overlay fills the parent in both dimensions.
        newbieLayout.layoutParams =
            FrameLayout.LayoutParams(-1, -1)
        val flNewbie: FrameLayout = newbieLayout.findViewById(R.id.fl_container) //背景
        val ivNewbie: ImageView = newbieLayout.findViewById(R.id.iv_dialog) //新手引导图
        val btNewbie: FrameLayout = newbieLayout.findViewById(R.id.fl_btn) //点击按钮
        val guideFinger: ImageView = newbieLayout.findViewById(R.id.iv_finger) //手指
        AnimUtil.breathAnim(guideFinger)

        flNewbie.setOnClickListener(AppClickListener.newbieGuideClick)
        // The image and the button get the same listener class, told apart by 0 and 1. Nothing in
        // this class removes the overlay or clears newbieShowing, so that is left to the code that
        // receives parentLayout and newbieLayout.
        ivNewbie.setOnClickListener(NewbieVideoClickListener3(guideFinger, parentLayout, newbieLayout, this, 0))
        btNewbie.setOnClickListener(NewbieVideoClickListener3(guideFinger, parentLayout, newbieLayout, this, 1))
        // Both flags and the persisted key are set before addView, so the guide counts as shown
        // even if it is never dismissed.
        newbieShowing = true
        newbieGuide4Showed = true
        MMKVUtil.setInformation("key_newbie_four_showed", true)
        parentLayout.addView(newbieLayout)
    }

    /**
     * The page has a semi-transparent dark backdrop, and the callback goes to the inflater with 1,
     * whereas guide 6 passes 0. As in guide 2, no memory flag or MMKV key gates this one.
     */
    fun showCreateVideo5(callback: (Int) -> Unit) {
        activity ?: return
        this.controller = NewbieGuide.with(activity)
            .setLabel("showCreateVideo5")
            .setShowCounts(1) //设置可以显示的次数，默认1次
            .alwaysShow(false)    //总是显示，调试时可以打开
            .addGuidePage(
                GuidePage.newInstance()
                    .setBackgroundColor(Color.parseColor("#66000000"))
                    .setLayoutRes(R.layout.newbie_guide5)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener(NewbieGuideInflater(callback, 1)
                    )

            )
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                    newbieShowing = true
                }

                override fun onRemoved(controller: Controller) {
                    newbieShowing = false
                    // This signals that the guide flow is complete. postValue hands the value to
                    // observers on the main thread, even when onRemoved fires elsewhere.
                    firstInstallAndGuideCompleteLiveData.postValue(true)
                }
            }).show()
    }

    //新手引导6弹窗
    fun showHotVideoPlayer(callback: (Int) -> Unit) {
        // Built the same way as guide 5, but it passes 0 to the inflater and sends no completion
        // signal when removed. Only newbieShowing is cleared.
        activity ?: return
        this.controller = NewbieGuide.with(activity)
            .setLabel("hotVideoPlayer")
            .setShowCounts(1) //设置可以显示的次数，默认1次
            .alwaysShow(false)    //总是显示，调试时可以打开
            .addGuidePage(
                GuidePage.newInstance()
                    .setBackgroundColor(Color.parseColor("#66000000"))
                    .setLayoutRes(R.layout.newbie_guide6)
                    .setEverywhereCancelable(false)
                    .setOnLayoutInflatedListener(NewbieGuideInflater(callback, 0)
                    ))
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                    newbieShowing = true
                }

                override fun onRemoved(controller: Controller) {
                    newbieShowing = false
                }
            })
            .show()
    }
}
