/*
 * Shows a subscription-retention dialog with a portrait, an optional countdown strip, two
 * contrasted description lists from the global config, a quota-and-buyers line and confirm and
 * cancel buttons. show copies every argument into fields before calling DialogFragment.show.
 * initView reads those fields once to fill the binding, so they must be set before the view is
 * built. Clicks go to SubscribeDetainmentClickListener with the SURE or CANCEL code. onDestroy
 * stops the countdown timer and the button's breathing animation.
 */
package com.garsafen.chat.dialog

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.DialogSubscribeDetainmentBinding
import com.garsafen.chat.utils.AnimUtil
import unnamed.SubscribeDetainmentClickListener

class SubscribeDetainmentDialog : AbstractFragmentDialog<DialogSubscribeDetainmentBinding>(false, false) {

    private var headImageUrl: String? = null
    private var countDownSeconds: Int = 0
    private var dayPriceDescription: String? = null

    private var payUser: String? = null //"2万"
    private var testUser: String? = null //"11732"
    var btnSureListener: (() -> Unit)? = null
    var btnCancelListener: (() -> Unit)? = null

    private var originalPrice: Int = 0
    private var discountPrice: Int = 0

    /**
     * Kept so that onDestroy can cancel it; otherwise onFinish could still run and touch the
     * dialog's views after it is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        // Copied into local lists, so a null config or a null description list simply yields an
        // empty section.
        val mineApp = ArrayList<String>()
        GlobalConfig.getInstance.configBean?.mineAppDescriptions?.also {
            mineApp.addAll(it)
        }
        val otherApp = ArrayList<String>()
        GlobalConfig.getInstance.configBean?.otherAppDescriptions?.also {
            otherApp.addAll(it)
        }

        mDataBinding?.apply {
            // Inside apply the unqualified names resolve to the binding, so these lines copy the
            // dialog's prices and day-price text into the layout's binding variables.
            originalPrice = this@SubscribeDetainmentDialog.originalPrice
            discountPrice = this@SubscribeDetainmentDialog.discountPrice
            dayPriceDescription = this@SubscribeDetainmentDialog.dayPriceDescription
            AnimUtil.breathAnim(submitBut)

            // Copied into a local val because a mutable property cannot be smart-cast to non-null.
            // With a null URL the layout's default image stays.
            val tempHeadImageUrl = headImageUrl
            if (tempHeadImageUrl != null) {
                GlideUtils.loadImageView(requireContext(), tempHeadImageUrl, ivHead)
            }

            // Only a positive duration shows the strip and starts a timer. For example, 30 gives a
            // 30000 ms timer ticking every 1000 ms, and its onFinish hides the strip again.
            if (countDownSeconds>0){
                rlCountDown.visibility = View.VISIBLE
                object : CountDownTimer(countDownSeconds * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        rlCountDown.visibility = View.GONE
                    }
                }.also {
                    countDownTimer = it
                    it.start()
                }
            }

            // Cleared first, so a rebuilt view does not append the rows a second time.
            llMineApp.removeAllViews()
            // Each row is inflated without a parent, so layout params from the item layout are not
            // kept. Rows after the first get explicit match-width params with an 8dp top margin,
            // while the first row gets the container's defaults when added.
            mineApp.forEachIndexed { index, it ->
                val view = layoutInflater.inflate(R.layout.dialog_subscribe_detainment_description_item, null)
                view.findViewById<ImageView>(R.id.iv_icon)
                    .also { iv ->
                        view.findViewById<TextView>(R.id.tv_description)
                            .also { tv ->
                                tv.text = Html.fromHtml(it)
                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                // The first row is the highlighted one: it has its own background,
                                // 8dp vertical padding and a distinct icon. Later rows have no
                                // vertical padding and rely on the top margin for spacing.
                                if (index == 0) {
                                    view.setBackgroundResource(R.drawable.shape_dialog_subscribe_detainment_item_one_mine)
                                    view.setPadding(
                                        dp2px(4),
                                        dp2px(8),
                                        dp2px(4),
                                        dp2px(8)
                                    )
                                    iv.setImageResource(R.mipmap.icon_detainment_emoji_happy)
                                } else {
                                    iv.setImageResource(R.mipmap.icon_detainment_right)
                                    view.setPadding(
                                        dp2px(4),
                                        0,
                                        dp2px(4),
                                        0
                                    )
                                    view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .also {
                                            it.topMargin = dp2px(8)
                                        }
                                }
                            }
                    }
                llMineApp.addView(view)
            }

            llOtherApp.removeAllViews()
            // Built the same way as the list above; only the first row's background and the two
            // icons differ.
            otherApp.forEachIndexed { index, it ->
                val view = layoutInflater.inflate(R.layout.dialog_subscribe_detainment_description_item, null)
                view.findViewById<ImageView>(R.id.iv_icon)
                    .also { iv ->
                        view.findViewById<TextView>(R.id.tv_description)
                            .also { tv ->
                                tv.text = Html.fromHtml(it)
                                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                if (index == 0) {
                                    view.setBackgroundResource(R.drawable.shape_dialog_subscribe_detainment_item_one_other)
                                    view.setPadding(
                                        dp2px(4),
                                        dp2px(8),
                                        dp2px(4),
                                        dp2px(8)
                                    )
                                    iv.setImageResource(R.mipmap.icon_detainment_emoji_bad)
                                } else {
                                    iv.setImageResource(R.mipmap.icon_detainment_doubt)
                                    view.setPadding(
                                        dp2px(4),
                                        0,
                                        dp2px(4),
                                        0
                                    )
                                    view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .also {
                                            it.topMargin = dp2px(8)
                                        }
                                }
                            }
                    }
                llOtherApp.addView(view)
            }
            // Uses the argument unless isNullOrEmpty rejects it. Otherwise it takes the config
            // value, and then the fixed string if the config has none.
            val payUserNum = if (isNullOrEmpty(payUser)) {
                GlobalConfig.getInstance.configBean?.payUser ?: "2万"
            } else {
                payUser
            }
            val testUserNum = if (isNullOrEmpty(testUser)) {
                GlobalConfig.getInstance.configBean?.testUser ?: "11732"
            } else {
                testUser
            }
            // The first placeholder takes testUserNum and the second payUserNum, so the quota
            // comes from testUser and the buyer count from payUser.
            tvLimitTimeDiscountHint.text = Html.fromHtml(
                String.format(
                    "限时优惠<font color='#F3393'>%s</font>名额，已有<font color='#F3393'>%s</font>人购买",
                    testUserNum,
                    payUserNum
                )
            )
            // Both buttons share one listener class and are told apart by the code passed along
            // with the dialog.
            submitBut.setOnClickListener(
                SubscribeDetainmentClickListener(
                    this@SubscribeDetainmentDialog, SUBSCRIBE_DETAINMENT_TYPE_SURE
                )
            )
            tvCancel.setOnClickListener(
                SubscribeDetainmentClickListener(
                    this@SubscribeDetainmentDialog, SUBSCRIBE_DETAINMENT_TYPE_CANCEL
                )
            )

            // activity is null when the fragment is detached, and then the price views keep their
            // default typeface. createFromAsset throws if the font file is missing from the
            // assets.
            activity?.also {
                val typeface = Typeface.createFromAsset(
                    it.assets, "fonts/Alibaba-PuHuiTi-Bold.ttf"
                )
                tvDiscountVal.typeface = typeface
                tvPriceVal.typeface = typeface
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_subscribe_detainment
    }


    /**
     * Wrapped in try, so a failure while stopping the timer or the animation is only printed and
     * does not interrupt destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            countDownTimer?.cancel()
            mDataBinding?.submitBut?.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    companion object {
        const val SUBSCRIBE_DETAINMENT_TYPE_SURE = 0
        const val SUBSCRIBE_DETAINMENT_TYPE_CANCEL = 1

        fun show(
            activity: FragmentActivity?,
            headImageUrl: String?,
            countDownSeconds: Int,
            payUser: String? = null, // "2万"
            testUser: String? = null, // "11732"
            originalPrice: Int = 0,
            discountPrice: Int = 0,
            dayPriceDescription: String? = null,
            btnSureListener: (() -> Unit)? = null,
            btnCancelListener: (() -> Unit)? = null
        ): SubscribeDetainmentDialog? {
            // Returns null without creating anything when there is no usable activity. Otherwise
            // it returns the dialog, so the caller can hold or dismiss it.
            if (activity == null || activity.isFinishing) return null
            val dialog = SubscribeDetainmentDialog()
            dialog.also {
                it.testUser = testUser
                it.payUser = payUser
                it.btnSureListener = btnSureListener
                it.btnCancelListener = btnCancelListener

                it.headImageUrl = headImageUrl
                it.originalPrice = originalPrice
                it.discountPrice = discountPrice
                it.dayPriceDescription = dayPriceDescription
                // Every field is assigned before show, because DialogFragment.show only schedules
                // the transaction and initView reads the fields later.
                it.countDownSeconds = countDownSeconds
            }.show(activity.supportFragmentManager, "SubscribeBackDialog")
            return dialog
        }
    }
}
