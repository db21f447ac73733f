/*
 * Runs the points center: the balance, the points offers with pay channel and agreement, and two
 * pages of statements. initView hides the buying controls from users without pay permission, wires
 * the channel boxes through setupPayChoices and the submit button through payIntegral, then loads
 * the config. bindBean takes the balance and offers from the config, and onItemClick changes the
 * chosen offer. Both redraw the offers through showIntegralOptions.
 */
package com.garsafen.chat.ui.integral

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatPageAdapter
import com.garsafen.chat.bean.AiPaintIntegralBean
import com.garsafen.chat.bean.IntegralBuyOptionBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiPaintIntegralCenterBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.aipaint.AiPaintViewModel
import kotlin.jvm.internal.Ref
import unnamed.ClickDispatchListener
import unnamed.DispatchingObserver

/**
 * 积分中心：积分余额，积分充值（选项、支付方式、协议），积分明细（获得 / 消耗）
 */
class AiPaintIntegralCenterActivity : BaseActivity<ActivityAiPaintIntegralCenterBinding, AiPaintViewModel>() {

    private var options: List<IntegralBuyOptionBean> = emptyList()
    /**
     * Set in initView before the submit button gets its listener, and read on each tap, so the
     * current state of the boxes is used.
     */
    private lateinit var payChannel: () -> Int

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_integral_center
    }

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("积分中心")
            setBackOnClick { finish() }
        }
        // Shows the locally known balance until bindBean sets the balance from the config.
        mDataBinding.tvAccountIntegral.text = GlobalConfig.getInstance.aiPaintAccountIntegral().toString()
        // Buying points is offered only to users allowed to pay for them.
        val canPay = GlobalConfig.getInstance.checkHasPayIntegralPermission()
        // The agreement box is hidden through its parent, so the whole row that holds it goes too.
        listOf(mDataBinding.llPay, mDataBinding.llPayModel, mDataBinding.cbAgree.parent as View, mDataBinding.submitBtn)
            .forEach { it.visibility = if (canPay) View.VISIBLE else View.GONE }
        payChannel = setupPayChoices(mDataBinding.ckWx, mDataBinding.ckZfb, mDataBinding.cbAgree)
        mDataBinding.tvIntegralExplain.setOnClickListener {
            val url = GlobalConfig.getInstance.configBean?.integralExplainUrl
            if (!url.isNullOrEmpty()) {
                WebViewActivity.start(this, "积分说明", url)
            }
        }
        mDataBinding.submitBtn.setOnClickListener {
            if (!checkAntiShake(it.id)) {
                // If no offers are loaded yet, the option is null and payIntegral only shows a
                // toast. After a paid order, the config is requested again.
                payIntegral(this, options.firstOrNull { option -> option.isSelected }, payChannel(), mDataBinding.cbAgree.isChecked) {
                    loadConfig()
                }
            }
        }
        val titles = arrayOf(getString(R.string.str_obtain_integral), getString(R.string.str_expend_integral))
        mDataBinding.viewPager.adapter = ChatPageAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            arrayListOf(IntegralStatementFragment.getInstance(100), IntegralStatementFragment.getInstance(101)),
            titles
        )
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager)
        loadConfig()
    }

    private fun loadConfig() {
        mViewModel.getIntegralConfig().observe(this, DispatchingObserver(this))
    }

    fun bindBean(data: AiPaintIntegralBean) {
        mDataBinding.tvAccountIntegral.text = data.accountIntegral.toString()
        options = data.options ?: emptyList()
        // The first offer is chosen until the user picks another.
        if (options.none { it.isSelected }) {
            options.firstOrNull()?.isSelected = true
        }
        showIntegralOptions(mDataBinding.llPay, options) { option ->
            ClickDispatchListener(this, Ref.ObjectRef<IntegralBuyOptionBean>().apply { element = option })
        }
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, AiPaintIntegralCenterActivity::class.java))
        }

        /**
         * An offer was tapped: it becomes the chosen one.
         */
        fun onItemClick(activity: AiPaintIntegralCenterActivity, couponBean: Ref.ObjectRef<*>, v: View) {
            val chosen = couponBean.element as IntegralBuyOptionBean
            // Offers are compared by identity, so exactly the tapped object is chosen even when
            // two offers hold equal data.
            activity.options.forEach { it.isSelected = it === chosen }
            // The whole row is rebuilt, so every item's selected look follows the new choice.
            showIntegralOptions(activity.mDataBinding.llPay, activity.options) { option ->
                ClickDispatchListener(activity, Ref.ObjectRef<IntegralBuyOptionBean>().apply { element = option })
            }
        }
    }
}
