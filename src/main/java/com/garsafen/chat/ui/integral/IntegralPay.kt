/*
 * Holds the points-purchase helpers used by the points center: drawing the offers, pairing the two
 * pay channel boxes and placing the order. Callers show offers with showIntegralOptions and keep
 * the function that setupPayChoices returns. On submit they pass the chosen offer, that function's
 * result and the agreement state to payIntegral.
 */
package com.garsafen.chat.ui.integral

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.IntegralBuyOptionBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ItemAiPaintIntegralCenterPayBinding
import com.garsafen.chat.login.UserInfoManage
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.base.services.function.FunctionInnerBuy
import com.talratra.guang.base.services.function.common.CallBackErrorListener
import com.talratra.guang.base.services.function.common.CallBackListener

/**
 * Shows the points offers in container, each with its price, points and bubble; click gives each
 * its tap.
 */
internal fun showIntegralOptions(
    container: LinearLayout, options: List<IntegralBuyOptionBean>, click: (IntegralBuyOptionBean) -> View.OnClickListener
) {
    // The container is cleared first, so calling this again after a tap redraws the offers instead
    // of appending them.
    container.removeAllViews()
    options.forEach { option ->
        val binding = ItemAiPaintIntegralCenterPayBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.bean = option
        binding.isSelected = option.isSelected
        binding.isShowMark = !option.bubble.isNullOrEmpty()
        binding.tvTotalScore.text = "${option.score}积分"
        binding.tvIntegralDescription.text = option.description
        binding.root.setOnClickListener(click(option))
        binding.executePendingBindings()
        // Width 0 with weight 1 splits the row evenly: three offers take a third each.
        container.addView(binding.root, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
}

/**
 * Wires the pay channel boxes (WeChat 1, Alipay 2, one at a time; Alipay first) and the agreement
 * box (checked as the config says); returns the chosen channel.
 */
internal fun setupPayChoices(wx: CheckBox, zfb: CheckBox, agree: CheckBox): () -> Int {
    // This is set before the listeners exist, so the first check does not touch the WeChat box.
    zfb.isChecked = true
    // Each box sets the other to its opposite, so exactly one stays checked whichever one the user
    // taps.
    wx.setOnCheckedChangeListener { _, checked -> zfb.isChecked = !checked }
    zfb.setOnCheckedChangeListener { _, checked -> wx.isChecked = !checked }
    agree.isChecked = GlobalConfig.getInstance.configBean?.integralDealDefaultSelect ?: false
    // Read at call time: a checked WeChat box gives 1, otherwise 2.
    return { if (wx.isChecked) 1 else 2 }
}

/**
 * Orders the chosen offer through the SDK's purchase; paid runs once the order is paid, after the
 * user's points are read again.
 */
internal fun payIntegral(
    activity: FragmentActivity, option: IntegralBuyOptionBean?, payChannel: Int, agreed: Boolean, paid: () -> Unit
) {
    // The checks run in order, first for no offer and then for no agreement; either one stops
    // before anything is tracked or ordered.
    if (option == null) {
        ToastUtils.showShort("请选择充值金额")
        return
    }
    if (!agreed) {
        ToastUtils.showShort("请先阅读并同意《积分充值协议》")
        return
    }
    TrackUtil.onEvent(activity, "qianyan_paint", "score_pay_button", option.price)
    val config = FunctionInnerBuy.OrderConfig().apply { commodityID = option.productId ?: "" }
    // When innerBuy() returns null, nothing is ordered and neither callback runs.
    YGSdk.innerBuy()?.orderWithCommodity(
        activity,
        payChannel,
        config,
        CallBackListener<FunctionInnerBuy.OrderResult> {
            ToastUtils.showShort("充值成功")
            // paid runs inside the user-info callback, so the caller's refresh comes after the
            // user info is reloaded.
            UserInfoManage.getUserInfo { paid() }
        },
        CallBackErrorListener { resp -> ToastUtils.showShort(resp.message ?: "支付失败") }
    )
}
