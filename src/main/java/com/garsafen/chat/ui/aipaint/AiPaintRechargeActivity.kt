/*
 * Recharge screen for points. It shows the balance, lists purchase options from the integral
 * config and lets the user choose a pay channel and agree to the terms. The options list is the
 * shared state: the config reply fills it, option taps flip isSelected and redraw, and submit
 * sends the selected option to payIntegral, which finishes the screen on success.
 */
package com.garsafen.chat.ui.aipaint

import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.bean.IntegralBuyOptionBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiPaintIntegralBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.integral.payIntegral
import com.garsafen.chat.ui.integral.setupPayChoices
import com.garsafen.chat.ui.integral.showIntegralOptions

/**
 * 积分充值：积分不足时从绘画页进入；选充值金额、支付方式，同意协议后支付，成功后回到绘画
 */
class AiPaintRechargeActivity : BaseActivity<ActivityAiPaintIntegralBinding, AiPaintViewModel>() {

    /**
     * Empty until the config arrives. Submitting before that passes null as the option.
     */
    private var options: List<IntegralBuyOptionBean> = emptyList()

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_integral
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("积分充值")
            setBackOnClick { finish() }
        }
        // Shows the locally cached balance until the config reply replaces it.
        mDataBinding.tvAccountIntegral.text = GlobalConfig.getInstance.aiPaintAccountIntegral().toString()
        // setupPayChoices returns a function, which is called at submit time so the channel chosen
        // last is used.
        val payChannel = setupPayChoices(mDataBinding.ckWx, mDataBinding.ckZfb, mDataBinding.cbAgree)
        mDataBinding.tvIntegralExplain.setOnClickListener {
            val url = GlobalConfig.getInstance.configBean?.integralExplainUrl
            if (!url.isNullOrEmpty()) {
                WebViewActivity.start(this, "积分说明", url)
            }
        }
        mDataBinding.submitBtn.setOnClickListener {
            if (!checkAntiShake(it.id)) {
                // The agreement checkbox state and the selected option go to payIntegral; the
                // lambda runs finish() afterwards.
                payIntegral(this, options.firstOrNull { option -> option.isSelected }, payChannel(), mDataBinding.cbAgree.isChecked) {
                    finish()
                }
            }
        }
        // A null reply is ignored. Otherwise the first option is preselected so submit has a
        // choice.
        mViewModel.getIntegralConfig().observe(this) { data ->
            data ?: return@observe
            mDataBinding.tvAccountIntegral.text = data.accountIntegral.toString()
            options = data.options ?: emptyList()
            options.firstOrNull()?.isSelected = true
            showOptions()
        }
    }

    private fun showOptions() {
        showIntegralOptions(mDataBinding.llPay, options) { option ->
            View.OnClickListener {
                // Compares by identity, so exactly the tapped option ends up selected before the
                // list is redrawn.
                options.forEach { it.isSelected = it === option }
                showOptions()
            }
        }
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, AiPaintRechargeActivity::class.java))
        }
    }
}
