/*
 * Shows a coupon-claim dialog at a repeating interval while the host activity is resumed.
 * Construction registers the lifecycle observer. If vipType is not 8 and the config enables coupon
 * dialogs, it checks the subscription coupon and then starts the timer. Every tick reads the
 * shared paused flag and the global couponBean. Once couponBean.status is no longer 1, the timer
 * is cancelled.
 */
package com.garsafen.chat.manager

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.MainActivity
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.CouponGetDialog
import com.garsafen.chat.dialog.CouponUseDialog
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

class CouponDialogControl(val activity: FragmentActivity) : DefaultLifecycleObserver {
    private var paused = false
    private var countDownTimer: CountDownTimer? = null

    private class CouponCountDownTimer(
        private val intervalSeconds: Int,
        private val control: CouponDialogControl,
        interval: Long
    ) :
        CountDownTimer(Long.MAX_VALUE, interval) {
        override fun onTick(millisUntilFinished: Long) {
            // 计时刚开始的首次回调不弹窗
            if (Long.MAX_VALUE - millisUntilFinished >= intervalSeconds * 1000) {
                var isNewbieOneShow = NewbieGuideView.newbieGuide1Showed
                if (!isNewbieOneShow) {
                    isNewbieOneShow = MMKVUtil.getInformation("key_newbie_one_showed", false)
                }
                val mainBypassNonVipDialogShow =
                    if (control.activity is MainActivity) control.activity.mxBypassNonVipDialogShow else false
                // The dialog waits until the first newbie guide has been seen, either in memory or
                // persisted. No guide may be on screen, and MainActivity's non-VIP dialog must not
                // be showing. A tick that fails these checks simply waits for the next interval.
                if (isNewbieOneShow && !NewbieGuideView.newbieShowing && !mainBypassNonVipDialogShow) {
                    if (!control.paused) {
                        val couponBean = GlobalConfig.getInstance.couponBean
                        if (couponBean != null) {
                            if (couponBean.status != 1) {
                                control.countDownTimer?.cancel()
                            } else {
                                CouponGetDialog.show(control.activity) { dialog, use ->
                                    dialog.disMissDialog()
                                    if (use) control.showUseCouponDialog()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onFinish() {
        }
    }

    init {
        activity.lifecycle.addObserver(this)
        if (GlobalConfig.getInstance.userBean?.vipType != 8) {
            if (GlobalConfig.getInstance.configBean?.showCouponDialog == true) {
                UserInfoManage.checkSubscribeCoupon {
                    startCouponCountDownTimer()
                }
            }
        }
    }

    private fun showUseCouponDialog() {
        CouponUseDialog.show(activity) { dialog, use ->
            dialog.disMissDialog()
            countDownTimer?.cancel()
            if (use) ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.COUPON_USE)
        }
    }

    private fun startCouponCountDownTimer() {
        val couponBean = GlobalConfig.getInstance.couponBean ?: return
        if (couponBean.status != 1) {
            countDownTimer?.cancel()
        } else {
            // Uses 30 seconds when no config is loaded. The same value serves as both the tick
            // period and the first-show threshold.
            val intervalSeconds = GlobalConfig.getInstance.configBean?.showCouponDialogTimeInterval ?: 30
            countDownTimer = CouponCountDownTimer(intervalSeconds, this, intervalSeconds * 1000L)
            countDownTimer?.start()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        paused = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        paused = false
        val couponBean = GlobalConfig.getInstance.couponBean
        if (couponBean != null) {
            if (couponBean.status != 1) {
                countDownTimer?.cancel()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        countDownTimer?.cancel()
        // Clearing the reference after cancel keeps a destroyed activity from holding on to a
        // running timer.
        countDownTimer = null
    }

}
