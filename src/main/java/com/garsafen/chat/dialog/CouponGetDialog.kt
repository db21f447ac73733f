/*
 * Offers the global coupon for claiming, with a countdown that closes the dialog when it runs out.
 * show refuses to add an instance while the companion flag getCouponDialogShowed is set. initView
 * sets that flag and starts the timer, and onDestroyView clears the flag and cancels the timer.
 * Claiming fetches the coupon through UserInfoManage before reporting true, and giving up reports
 * false at once; neither path dismisses, so the callback receives the instance to do so.
 */
package com.garsafen.chat.dialog

import android.os.CountDownTimer

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.getTodayLatestTime
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.DialogCouponGetBinding
import com.garsafen.chat.login.UserInfoManage

class CouponGetDialog : AbstractFragmentDialog<DialogCouponGetBinding>(false,false) {

    private var callback: (CouponGetDialog, use: Boolean) -> Unit = { _, _ -> }
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.dialog_coupon_get
    override fun isUseDataBinding(): Boolean = true


    override fun initView() {
        val couponBean = GlobalConfig.getInstance.couponBean
        // With no coupon in GlobalConfig the dialog closes at once, without setting the shown flag
        // or starting a timer.
        if (couponBean == null) {
            disMissDialog()
            return
        }
        getCouponDialogShowed = true
        startCountDown()

        mDataBinding?.apply {
            tvCoupon.text = couponBean.discount.toString()
            // 领取后再交给调用方使用
            tvBtn.setOnClickListener {
                UserInfoManage.getSubscribeCoupon { callback.invoke(this@CouponGetDialog, true) }
            }
            tvGiveUp.setOnClickListener { callback.invoke(this@CouponGetDialog, false) }
        }
    }

    private fun startCountDown() {
        // The timer runs until one second past the time getTodayLatestTime returns. If that time
        // is 30,000 ms away, the timer lasts 31,000 ms.
        val countDownTime = getTodayLatestTime() + 1000 - System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val s = millisUntilFinished / 1000
                // Shows the time left as hours, minutes and seconds, each zero-padded to two
                // digits: 7000 ms left gives "00:00:07".
                mDataBinding?.tvCountdown?.text = String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
            }

            override fun onFinish() {
                disMissDialog()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getCouponDialogShowed = false
        countDownTimer?.cancel()
    }

    companion object {
        fun show(activity: FragmentActivity?, callback: (CouponGetDialog, use: Boolean) -> Unit) {
            // A missing or finishing activity also resets the flag, so this path never leaves it
            // set to true.
            if (activity == null || activity.isFinishing) {
                getCouponDialogShowed = false
                return
            }
            if (getCouponDialogShowed) {
                return
            }
            CouponGetDialog().also { c ->
                c.callback = callback
                // commitNowAllowingStateLoss adds the fragment synchronously and does not throw if
                // the activity's state has already been saved.
                activity.supportFragmentManager.beginTransaction()
                    .add(c, "couponGetDialog")
                    .commitNowAllowingStateLoss()
            }
        }

        var getCouponDialogShowed = false
    }


}
