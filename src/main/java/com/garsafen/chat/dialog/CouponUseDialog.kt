/*
 * Presents the global coupon for use, with a countdown to its expiry that closes the dialog when
 * it ends. initView binds the coupon and starts the timer, and onDestroyView cancels the timer.
 * The two buttons report true or false to the callback supplied to show, and the callback receives
 * the dialog so that it can dismiss it.
 */
package com.garsafen.chat.dialog

import android.os.CountDownTimer

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.DialogCouponUseBinding

class CouponUseDialog : AbstractFragmentDialog<DialogCouponUseBinding>(false,false) {

    private var callback: (CouponUseDialog, use: Boolean) -> Unit = { _, _ -> }

    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.dialog_coupon_use

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        val couponBean = GlobalConfig.getInstance.couponBean
        if (couponBean == null) {
            disMissDialog()
            return
        }
        // expire is read as seconds, so an expire of 90 gives a 90,000 ms timer. A missing value
        // gives zero, and then the timer finishes and dismisses right away.
        val expireTime = GlobalConfig.getInstance.couponBean?.expire ?: 0
        countDownTimer = object : CountDownTimer(expireTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minute = millisUntilFinished / 60000
                val second = (millisUntilFinished % 60000) / 1000
                // Minutes are not wrapped at 60, and values below ten get a leading zero: 125,000
                // ms left shows 02 : 05.
                mDataBinding?.tvCountdown?.text = "${if (minute < 10 ) "0$minute" else minute} : ${if (second < 10 ) "0$second" else second}"
            }

            override fun onFinish() {
                disMissDialog()
            }
        }
        countDownTimer?.start()

        mDataBinding?.apply {
            setBean(couponBean)
            couponBean.discount
            tvBtn.setOnClickListener { callback.invoke(this@CouponUseDialog, true) }
            tvGiveUp.setOnClickListener { callback.invoke(this@CouponUseDialog, false) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }

    companion object {
        fun show(activity: FragmentActivity?, callback: (CouponUseDialog, use: Boolean) -> Unit) {
            activity?.takeUnless { it.isFinishing }?.apply {
                CouponUseDialog().also { c ->
                    c.callback = callback
                    supportFragmentManager.beginTransaction()
                        .add(c, "couponGetDialog")
                        .commitNowAllowingStateLoss()
                }
            }
        }
    }


}
