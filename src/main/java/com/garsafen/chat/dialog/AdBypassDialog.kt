/*
 * Shows a popup built from an AdBypassBean, with a close button held back for three seconds. show
 * sets the bean and the two callbacks on a new instance before showing it, and initView reads
 * them. initView logs an event, loads the image, gives the background and close views one
 * AdBypassClickListener each, and starts the countdown. The timer is kept in a field so that
 * onDestroy can stop it.
 */
package com.garsafen.chat.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.AdBypassBean
import com.garsafen.chat.databinding.DialogBypassBinding
import com.garsafen.chat.manager.AdBypassTrace
import unnamed.AdBypassClickListener

class AdBypassDialog: AbstractFragmentDialog<DialogBypassBinding>(false, false) {
    override fun getLayoutId(): Int = R.layout.dialog_bypass
    override fun isUseDataBinding(): Boolean = true

    companion object {
        /**
         * A null or finishing activity shows nothing.
         */
        fun show(activity: FragmentActivity?, bean: AdBypassBean, btnSureListener: () -> Unit, btnCancelListener: () -> Unit) {
            activity?.let {
                if(!it.isFinishing){
                    val dialog = AdBypassDialog()
                    dialog.bean = bean
                    dialog.btnSureListener = btnSureListener
                    dialog.btnCancelListener = btnCancelListener
                    dialog.show(it.supportFragmentManager, "bypass")
                }
            }
        }
    }

    var bean: AdBypassBean? = null
    /**
     * This is held as a Lazy rather than delegated with by, so users read adBypassTrace.value. The
     * AdBypassTrace is built on the first such read.
     */
    val adBypassTrace = lazy { AdBypassTrace() }
    var btnSureListener: () -> Unit = {}
    var btnCancelListener: () -> Unit = {}

    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        // The event is logged each time initView runs, before the views are filled.
        TrackUtil.onEventSC(context,"maixue_vip","mxvpop")
        mDataBinding?.apply {
            // With no bean, or a bean with an empty imgUrl, ivBtn stays visible and ivBg keeps its
            // layout look.
            bean?.let {
                // With an image, the background replaces ivBtn and tapping it is the accept
                // action.
                if(!it.imgUrl.isNullOrEmpty()){
                    GlideUtils.loadImageView(context,it.imgUrl!!,ivBg)
                    ivBtn.visibility = View.GONE
                }
            }

            // The second argument tells the listener which view was tapped: 0 for the background
            // and 1 for the close button.
            ivBg.setOnClickListener(AdBypassClickListener(this@AdBypassDialog, 0))

            ivClose.setOnClickListener(AdBypassClickListener(this@AdBypassDialog, 1))

            // Counts 3 s in 1 s ticks; the +1 rounds up, e.g. 2999 ms shows 3 and 1999 ms shows 2.
            // ivClose is made visible only when the countdown finishes.
            countDownTimer = object : CountDownTimer(3000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    tvCountdown.text = ((millisUntilFinished/1000)+1).toString()
                }
                override fun onFinish() {
                    tvCountdown.visibility = View.GONE
                    ivClose.visibility = View.VISIBLE
                }
            }.start()
        }
    }

    /**
     * Cancelled here so onTick and onFinish never touch views after the dialog is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
