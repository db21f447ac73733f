/*
 * Runs the membership purchase screen: it loads cached and then live SubscribeBean data into a
 * horizontal list of price tags, lets the user pick a tag and a pay channel, and places an order
 * through YGSdk.innerBuy(). selectedPriceTag and payChannel are the shared state that isRenewal,
 * isWechatPayVisible, updateCouponVisibility and updateVipServiceText all read, so each change to
 * either is followed by those updates. Paying goes through the agreement check in onclickView,
 * then checkCouponExpire, which refreshes the coupon, picks the commodity id, may redirect to a
 * login screen, and otherwise places the order. Leaving goes through handleBackPressed, which can
 * chain a detainment dialog and a coupon dialog before exitActivity. A CountDownTimer and a
 * repeating ObjectAnimator drive the limited-discount label and the broadcast ticker, and both are
 * cancelled in onDestroy.
 */
package com.garsafen.chat.ui.subscribe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.getScreenWidth
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.logE
import com.garsafen.chat.AccountLoginActivity
import com.garsafen.chat.MainActivity
import com.garsafen.chat.PhoneLoginActivity
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatSubscribePayAdapter
import com.garsafen.chat.bean.PriceTagsBean
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.bean.UserBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityChatSubscribeBinding
import com.garsafen.chat.dialog.AdBypassDialog
import com.garsafen.chat.dialog.CommonHintDialog
import com.garsafen.chat.dialog.CouponGetDialog
import com.garsafen.chat.dialog.CouponUseDialog
import com.garsafen.chat.dialog.SubscribeDetainmentDialog
import com.garsafen.chat.dialog.SubscribePaySuccessDialog
import com.garsafen.chat.extend.checkAppInstalled
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.SubscribeCountdownManager
import com.garsafen.chat.manager.SubscribeTrace
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.utils.AnimUtil
import com.garsafen.chat.viewmodel.ChatSubscribeViewModel
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.base.services.function.FunctionInnerBuy
import kotlin.jvm.internal.Ref
import unnamed.ClickDispatchListener
import unnamed.DispatchingObserver

/**
 * The binding variables set here (userNameStr, time, showCoupon, payPrice, tips, bean) feed the
 * layout from getLayoutId, and ChatSubscribeViewModel supplies subscribeData and the agreement
 * text spans.
 */
class ChatSubscribeActivity : BaseActivity<ActivityChatSubscribeBinding, ChatSubscribeViewModel>() {

    /**
     * This is the list handed to payAdapter when the adapter is created. applySubscribeData clears
     * and refills it in place, and this class never reassigns it, so the adapter keeps pointing at
     * the same list.
     */
    private var priceTags = mutableListOf<PriceTagsBean>()
    /**
     * isRenewal also reads this value: channel 2 counts as a renewal only when the selected tag
     * has a non-empty productIdAli.
     */
    var payChannel = 1 // 1 微信 2 支付宝
    /**
     * Holds AI_CHAT unless the intent carries FROM_TYPE_ENUM. GUIDE makes exitActivity open
     * MainActivity first, and COUPON_USE starts checkCouponExpire as soon as price tags arrive.
     */
    private var entryEnum: SubscribeEntryEnum = SubscribeEntryEnum.AI_CHAT
    val videoCategoryData = MutableLiveData<Int>()
    /**
     * Stays -1 until refreshUserInfo reads the user. handleBackPressed shows the detainment dialog
     * only when this is 0, so -1 (no user yet) closes the page directly.
     */
    private var vipType: Int = -1
    /**
     * Created in initView. checkCouponExpire uses it, so a payment must not start before initView
     * has run.
     */
    lateinit var subscribeTrace: SubscribeTrace
    // 关闭拦截弹窗
    var dialogTitle: String? = null
    /**
     * payUser and testUser are filled from the cached SubscribeBean and passed to
     * SubscribeDetainmentDialog together with dialogTitle.
     */
    var payUser: String? = null
    var testUser: String? = null
    /**
     * Keeps the last detainment dialog so that a second back press dismisses it instead of
     * stacking another one.
     */
    private var detainmentDialog: SubscribeDetainmentDialog? = null
    /** 广告绕过弹窗显示中，此时返回键不走挽留流程 */
    private var bypassDialogShowing = false

    /**
     * Lazy, so the adapter is built on first use in initView around the priceTags list.
     */
    private val payAdapter by lazy { ChatSubscribePayAdapter(priceTags) }
    var selectedPriceTag: PriceTagsBean? = null
    /**
     * The sum currentCountdownSecond + elapsedSecond is the discount progress passed to setMIndex.
     * For example, 30 seconds from the manager plus 12 timer ticks gives 42.
     */
    private var currentCountdownSecond = 0
    /**
     * Both the timer and the animator are cancelled before they are replaced in
     * applySubscribeData, and again in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private var barrageAnimator: ObjectAnimator? = null
    private var elapsedSecond = 0 // 用于记录经过的秒数

    companion object {
        const val FROM_TYPE = "from_type"

        /**
         * 开通ai相册风格跳转专用类型
         */
        const val FROM_TYPE_AI_ALBUM_STYLE = 102

        /**
         * 开通AI绘画跳转专用类型
         */
        const val FROM_TYPE_AI_PAINT = 103

        /**
         * 开通AI视频生成 跳转专用类型
         */
        const val FROM_TYPE_VIDEO = 104


        const val FROM_TYPE_ENUM = "from_type_enum"

        /**
         * Does nothing when context is null. The enum extra is what initView reads to set
         * entryEnum.
         */
        fun startActivity(context: Context?, fromType: Int, subscribeEntryEnum: SubscribeEntryEnum) {
            context?.startActivity(
                Intent(context, ChatSubscribeActivity::class.java)
                    .putExtra(FROM_TYPE, fromType)
                    .putExtra(FROM_TYPE_ENUM, subscribeEntryEnum)
            )
        }

        fun startActivity(context: Context?, subscribeEntryEnum: SubscribeEntryEnum) {
            context?.startActivity(
                Intent(context, ChatSubscribeActivity::class.java)
                    .putExtra(FROM_TYPE_ENUM, subscribeEntryEnum)
            )
        }

        /**
         * 开通按钮点击；vipServiceUrlRef 持有当前的会员协议地址
         */
        fun onclickView(activity: ChatSubscribeActivity, vipServiceUrlRef: Ref.ObjectRef<*>, v: View) {
            // The Ref element is cast to String?, so anything other than a String or null throws
            // here.
            val vipServiceUrl = vipServiceUrlRef.element as String?
            activity.run {
                // The purchase flow runs only when checkAntiShake(v.id) returns false.
                if (!checkAntiShake(v.id)) {
                    // The button stays disabled on the path into checkCouponExpire. Only
                    // refreshUserInfo (run from onResume) turns it back on, while the two
                    // early-return branches below re-enable it right away.
                    mDataBinding.submitBut.isEnabled = false
                    if (selectedPriceTag == null) {
                        ToastUtils.showShort("请您先选产品")
                        mDataBinding.submitBut.isEnabled = true
                    } else {
                        // An empty agreement URL hides the agreement row and skips the consent
                        // check, so the flow goes straight to checkCouponExpire.
                        if (vipServiceUrl.isNullOrEmpty()) {
                            mDataBinding.rlVipService.visibility = View.GONE
                        } else if (!mDataBinding.ckAgreement.isChecked) {
                            mDataBinding.submitBut.isEnabled = true
                            // The renewal wording is picked by the same isRenewal test that picks
                            // the agreement link.
                            val remindText = if (isRenewal()) {
                                "${getString(R.string.str_subscribe_pay_vip_renew_service)}，确认开通此会员。"
                            } else {
                                "${getString(R.string.str_subscribe_pay_vip_service)}，确认开通此会员。"
                            }
                        
                            // Only the "继续开通" callback continues to checkCouponExpire. The cancel
                            // callback is empty, and return@run keeps the direct call below from
                            // running.
                            CommonHintDialog.show(
                                this@run,
                                "确认开通",
                                remindText,
                                null,
                                "取消",
                                "继续开通",
                                false,
                                false,
                                {},
                                {
                                    checkCouponExpire()
                                })
                            return@run
                        }
                        checkCouponExpire()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        // Sets light status bar text before the layout id is returned.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        return R.layout.activity_chat_subscribe
    }

    fun getVideoCategoryLiveData(): MutableLiveData<Int> {
        return videoCategoryData
    }

    fun refreshUserInfo() {

        try {
            // A null userBean leaves the name, validity and vipType unchanged. The submit button
            // is still re-enabled.
            val userInfo = GlobalConfig.getInstance.userBean
            if (userInfo != null) {
                var phone = userInfo.mobile
                if (phone.isNullOrEmpty()) {
                    // Falls back to YGSdk.getLoginPhone() when the stored mobile is empty.
                    phone = YGSdk.getLoginPhone()
                }
                mDataBinding.userNameStr = "游客"
                if (phone.isNullOrBlank()) {
                    mDataBinding.userNameStr = "游客"
                } else {
                    try {
                        // Masks characters 3 to 6. For example, "13812345678" gives "1234", and
                        // the shown name becomes "138****5678". A phone shorter than 7 characters
                        // throws here, the error is logged, and the name stays "游客".
                        val end = phone.subSequence(3, 7).toString()
                        mDataBinding.userNameStr = phone.replace(end, "****")
                    } catch (e: Exception) {
                        logE(e)
                    }
                }
                mDataBinding.time = userInfo.vipValidity
                vipType = userInfo.vipType
            }
            // This re-enables the button that onclickView disabled before a payment started.
            mDataBinding.submitBut.isEnabled = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        TrackUtil.onEventSC(false, "订阅界面")

        intent.getSerializableExtra(FROM_TYPE_ENUM)?.let {
            entryEnum = it as SubscribeEntryEnum
        }
        // The trace must exist before anything can start a payment, because checkCouponExpire
        // calls tracePayJump.
        subscribeTrace = SubscribeTrace(this, entryEnum)
        subscribeTrace.traceEntry()
        // 开通会员界面页面PV
        TrackUtil.onEvent(this, "qianyan_vip", "vip_homepage")
        // The count is read before it is incremented. requestCommonLabel therefore first fires on
        // the 4th visit, when the stored count is already 3.
        val previousTimes = MMKVUtil.getInformation("key_mm_entrance_subscribe_times", 0)
        if (previousTimes >= 3) {
            YGSdk.requestCommonLabel(
                "SUBSCRIBE_TO_STAY",
                null
            )
        }
        val entranceTimes = previousTimes + 1
        MMKVUtil.setInformation("key_mm_entrance_subscribe_times", entranceTimes)
        // The first three visits each report their own tracePayIntention code. Later visits are
        // only logged.
        when (entranceTimes) {
            1 -> {
                mViewModel.tracePayIntention(11244)

            }

            2 -> {
                mViewModel.tracePayIntention(11251)
            }

            3 -> {
                mViewModel.tracePayIntention(11252)
            }

            else -> {
                logD("entranceTimes: $previousTimes")
            }
        }
        val userInfo = GlobalConfig.getInstance.userBean
        // vipType 8 skips the coupon fetch. updateCouponVisibility also hides the coupon for that
        // type.
        if (userInfo?.vipType != 8) {
            UserInfoManage.checkSubscribeCoupon {
                GlobalConfig.getInstance.couponBean = it
                updateCouponVisibility()
            }
        }

        mDataBinding.recycleViewBuyOption.adapter = payAdapter
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding.recycleViewBuyOption.layoutManager = manager
        mDataBinding.recycleViewBuyOption.overScrollMode = View.OVER_SCROLL_NEVER
        // Starts unchecked when there is no config.
        mDataBinding.ckAgreement.isChecked =
            GlobalConfig.getInstance.configBean?.subscribeDealDefaultSelect ?: false
        AnimUtil.breathAnim(mDataBinding.submitBut)
        //支付选项
        initPayMode()
        try {
            // The cached bytes are cast to SubscribeBean. A failed read or cast is only logged,
            // and live data still arrives through observeSubscribeData.
            val cache = MMKVUtil.getInformation(
                "cache_key_subscribe_data",
                null as ByteArray?
            ) as SubscribeBean?
            if (cache != null) {
                payUser = cache.payUser
                testUser = cache.testUser
                applySubscribeData(cache)
            }
        } catch (e: Exception) {
            logE(e)
        }
        observeSubscribeData()
        initListener()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPriceTag(index: Int) {
        // An index outside priceTags throws. Exactly one tag ends up with isSelected set.
        val selectData = priceTags[index]
        priceTags.forEachIndexed { i, priceTagsBean ->
            priceTagsBean.isSelected = i == index
        }
        selectedPriceTag = selectData
        updateCouponVisibility()
        // 强制微信支付可见时重新展示微信按钮
        if (isWechatPayVisible()) {
            // When Wx stays visible, payChannel is left as it was, so a previous switch to channel
            // 2 sticks.
            mDataBinding.includePayMode.rlPayWx.visibility = View.VISIBLE
        } else {
            // 隐藏微信支付选项，自动切换到支付宝
            mDataBinding.includePayMode.rlPayWx.visibility = View.GONE
            if (mDataBinding.includePayMode.ckWx.isChecked) {
                mDataBinding.includePayMode.ckWx.isChecked = false
            }
            mDataBinding.includePayMode.ckZfb.isChecked = true
            mDataBinding.includePayMode.wxSelected = false
            // updateVipServiceText runs after this switch, because renewal wording depends on the
            // channel.
            payChannel = 2
        }
        payAdapter.notifyDataSetChanged()
        updateLimitDiscount()
        updateVipServiceText()
    }

    private fun initListener() {
        mDataBinding.emptyView.registerOnClickListener {}
        mDataBinding.ivClose.setOnClickListener {
            handleBackPressed()
        }
        // Every adapter item click goes through selectPriceTag, which re-derives coupon, channel,
        // discount and agreement state.
        payAdapter.setOnItemClickListener { _, _, position ->
            selectPriceTag(position)
        }
        mDataBinding.tvService.setOnClickListener {
            // 用户服务协议
            GlobalConfig.getInstance.configBean?.let {
                WebViewActivity.start(
                    this,
                    "",
                    it.userServiceUrl ?: ""
                )
            }
        }
        mDataBinding.tvVipService.setOnClickListener {
            // Resolved at click time, so the link follows the current channel and tag.
            val vipServiceUrl = if (isRenewal()) {
                // 使用续费协议URL
                GlobalConfig.getInstance.configBean?.vipRenewExplainUrl ?: ""
            } else {
                // 使用普通协议URL
                GlobalConfig.getInstance.configBean?.vipExplainUrl ?: ""
            }
            WebViewActivity.start(this, "", vipServiceUrl)
        }
        mDataBinding.rlVipService.setOnClickListener {
            GlobalConfig.getInstance.configBean?.let {
                WebViewActivity.start(this, "", it.vipPrivacyUrl ?: "")
            }
        }
        
        // 根据当前支付方式选择设置协议URL
        val vipServiceUrl = if (isRenewal()) {
            // 使用续费协议URL
            GlobalConfig.getInstance.configBean?.vipRenewExplainUrl ?: ""
        } else {
            // 使用普通协议URL
            GlobalConfig.getInstance.configBean?.vipExplainUrl ?: ""
        }
        // The Ref below is filled once here, with the URL computed when the listeners are
        // installed.
        if (vipServiceUrl.isNullOrEmpty()) {
            mDataBinding.rlVipService.visibility = View.GONE
        }
        mDataBinding.submitBut.setOnClickListener(
            ClickDispatchListener(this, Ref.ObjectRef<String?>().also { it.element = vipServiceUrl })
        )
    }

    private fun checkCouponExpire() {
        val activity = this@ChatSubscribeActivity
        // The coupon is refetched before every order, so commodity choice and coupon state use the
        // latest couponBean.
        UserInfoManage.checkSubscribeCoupon {
            GlobalConfig.getInstance.couponBean = it
            TrackUtil.onEvent(activity, "qianyan_vip", "vip_pay_open_button")
            FunctionInnerBuy.OrderConfig().apply {
                val payProductId = selectedPriceTag?.productIdAli
                // Renewal with a non-empty productIdAli orders that id. Otherwise the tag's
                // discountId is used when the coupon applies, or productId (empty if no tag) when
                // it does not.
                if (!isRenewal() || payProductId.isNullOrEmpty()) {

                    val discountId = selectedPriceTag?.discountId
                    val couponBean = GlobalConfig.getInstance.couponBean
                    // The coupon applies when its status is 2 and the tag type is in
                    // validVipTypeList. A missing list or type compares as an empty list or 0. For
                    // example, type 3 with list [1,3] and discountId "d" makes commodityID "d".
                    val showCoupon = couponBean != null && couponBean.status == 2 &&
                            (selectedPriceTag?.type ?: 0) in (couponBean.validVipTypeList ?: emptyList())
                    
                    if (showCoupon && !discountId.isNullOrEmpty()) {
                        commodityID = discountId
                    } else {
                        // 没有可用优惠券时使用普通productId
                        commodityID = selectedPriceTag?.productId ?: ""
                    }
                } else {
                    commodityID = payProductId
                }
                logD("pay productId: $commodityID")
            }.also { payConfig ->
                val loginPhone = YGSdk.getLoginPhone()
                // Falls back to the phone saved under "qianyan_phone_number" when there is no
                // login phone.
                val phone = if (loginPhone.isNullOrEmpty()) {
                    MMKVUtil.getInformation("qianyan_phone_number", "") as String?
                } else {
                    loginPhone
                }

                var showBind = false
                // With no phone, the user may be sent to a login screen. In that case showBind
                // skips the order, and the user must press the button again afterwards.
                if (phone.isNullOrEmpty()) {
                    val isShow = GlobalConfig.getInstance.configBean?.huaweiChannelAccountLogin ?: false
                    // AccountLoginActivity opens only when huaweiChannelAccountLogin is on and the
                    // channel string equals "64".
                    if (isShow && ("64" == YGSdk.getCurChannel())) {
                        AccountLoginActivity.start(this)
                        showBind = true
                    } else {
                        val isFix = GlobalConfig.getInstance.configBean?.forceBindPhone ?: false
                        val isShowBind =
                            GlobalConfig.getInstance.configBean?.showBindPhoneEntrance ?: true
                        // A missing config gives forceBindPhone false, so no redirect happens and
                        // the order proceeds.
                        if (isFix && isShowBind) {
                            PhoneLoginActivity.start(this)
                            showBind = true
                        }
                    }

                }

                if (!showBind) {
                    subscribeTrace.tracePayJump()
                    // A missing tag gives price 0. The same price goes to both tracking events and
                    // to both callbacks.
                    val price = selectedPriceTag?.price ?: 0;
                    TrackUtil.onEventSC(true, "订阅界面", "订阅立即开通+继续支付按钮", "支付跳转", price);
                    TrackUtil.onEventSC(true, "订阅界面", "订阅立即开通+继续支付按钮", "产生订单", price);
                    // If innerBuy() returns null, nothing is ordered. The two callbacks differ
                    // only in their last argument, 0 or 1.
                    YGSdk.innerBuy()?.orderWithCommodity(
                        activity,
                        payChannel,
                        payConfig,
                        PayResultCallback(activity, price, 0),
                        PayResultCallback(activity, price, 1)
                    )
                }
            }
        }
    }

    fun showPaySuccessDialog(userBean: UserBean) {
        try {
            SubscribePaySuccessDialog.show(
                this,
                "支付成功",
                userBean.vipDescription,
                userBean.vipValidity,
                null,
                "开始特权玩法",
                {
                    // The bind hint is shown only when there is no login phone and the bind
                    // entrance is allowed. Otherwise the flow goes straight to the ad bypass
                    // dialog.
                    val loginPhone = YGSdk.getLoginPhone()
                    val isShowBind =
                        GlobalConfig.getInstance.configBean?.showBindPhoneEntrance ?: true
                    if (loginPhone.isNullOrEmpty() && isShowBind) {
                        showBingPhoneHintDialog()
                    } else {
                        showAdBypassDialog()
                    }
                }
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun showBingPhoneHintDialog() {
        // One callback opens PhoneLoginActivity and the other continues to showAdBypassDialog.
        SubscribePaySuccessDialog.show(
            this,
            "温馨提示",
            "为了您的账户安全，建议绑定手机号",
            null,
            "我再想想",
            "立即绑定",
            {
                PhoneLoginActivity.start(this)
            },
            {
                showAdBypassDialog()
            }
        )
    }

    private fun showAdBypassDialog() {
        // Shows nothing when there is no "vip_pay_success" bean, or when either its image or link
        // URL is empty.
        val adBypassBean = GlobalConfig.getInstance.getAdBypassBean("vip_pay_success") ?: return
        val imgUrl = adBypassBean.imgUrl
        val linkedUrl = adBypassBean.linkedUrl
        if (!imgUrl.isNullOrEmpty() && !linkedUrl.isNullOrEmpty()) {
            // Set before showing, so onKeyDown stops running the detainment flow. Both dialog
            // callbacks clear it again.
            bypassDialogShowing = true
            AdBypassDialog.show(
                this,
                adBypassBean,
                {
                    // needWrapParams decides whether the link goes through wrapParamsUrl before it
                    // opens.
                    val url = if (adBypassBean.needWrapParams) {
                        GlobalConfig.getInstance.wrapParamsUrl(linkedUrl)
                    } else {
                        linkedUrl
                    }
                    WebViewActivity.start(this, "", url, adBypassBean.position)
                    bypassDialogShowing = false
                },
                {
                    bypassDialogShowing = false
                }
            )
        }
    }

    fun showUseCouponDialog() {
        CouponUseDialog.show(this) { dialog, use ->
            dialog.disMissDialog()
            // Only use == true starts the payment flow. Either answer closes the dialog.
            if (use) checkCouponExpire()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeSubscribeData() {
        mViewModel.subscribeData.observe(this, DispatchingObserver(this))
    }

    private fun isRenewal(): Boolean {
        // A renewal needs both a non-empty productIdAli and channel 2. For example, id "x" on
        // channel 2 gives true, and the same id on channel 1 gives false.
        val productIdAli = selectedPriceTag?.productIdAli
        if (productIdAli.isNullOrEmpty()) return false
        return payChannel == 2
    }

    private fun updateVipServiceText() {
        val tvVipService = mDataBinding.tvVipService
        if (isRenewal()) {
            mViewModel.setDealSpan(tvVipService, getString(R.string.str_subscribe_pay_vip_renew_service))
        } else {
            mViewModel.setDealSpan(tvVipService, getString(R.string.str_subscribe_pay_vip_service))
        }
    }



    private fun isWechatPayVisible(): Boolean {
        // Hidden whenever config is missing or the flag is off. Otherwise Wx shows when the tag
        // has no productIdAli or the named package is not installed.
        val wxVisible = GlobalConfig.getInstance.configBean?.showWXPayEntrance ?: false
        if (!wxVisible) return false
        val selectedProductIdAli = selectedPriceTag?.productIdAli
        return selectedProductIdAli.isNullOrEmpty() || !checkAppInstalled("com.eg.android.AlipayGphone")
    }

    private fun initPayMode() {
        // 默认微信支付

        mDataBinding.includePayMode.wxSelected = true
        // Each row click sets both checkboxes, wxSelected and payChannel together, then refreshes
        // the agreement text for the new channel.
        mDataBinding.includePayMode.rlPayWx.setOnClickListener {

            mDataBinding.includePayMode.ckWx.isChecked = true
            mDataBinding.includePayMode.ckZfb.isChecked = false
            mDataBinding.includePayMode.wxSelected = true
            payChannel = 1
            updateVipServiceText()
        }

        mDataBinding.includePayMode.rlPayZfb.setOnClickListener {
            mDataBinding.includePayMode.ckWx.isChecked = false
            mDataBinding.includePayMode.ckZfb.isChecked = true
            mDataBinding.includePayMode.wxSelected = false
            payChannel = 2
            updateVipServiceText()
        }
        
        // 微信支付不可用时隐藏微信，默认支付宝
        if (isWechatPayVisible()) {
            mDataBinding.includePayMode.rlPayWx.visibility = View.VISIBLE
            payChannel = 1
            mDataBinding.includePayMode.wxSelected = true
        } else {
            mDataBinding.includePayMode.rlPayWx.visibility = View.GONE
            payChannel = 2
            mDataBinding.includePayMode.wxSelected = false
        }
        updateVipServiceText()
    }

    fun updateCouponVisibility() {
        try {
            val userInfo = GlobalConfig.getInstance.userBean
            
            // The checks run in order and each failure hides the coupon: vipType 8, no coupon or
            // tag, empty discountId, status not 2, and tag type missing from validVipTypeList.
            if (userInfo?.vipType == 8) {
                mDataBinding.showCoupon = false
                return
            }
            
            
            val priceTag = selectedPriceTag
            val couponBean = GlobalConfig.getInstance.couponBean
            
            if (couponBean == null || priceTag == null) {
                mDataBinding.showCoupon = false
                return
            }

            if (selectedPriceTag?.discountId.isNullOrEmpty() ) {
                mDataBinding.showCoupon = false
                return
            }


            // 检查优惠券状态
            if (couponBean.status != 2) {
                mDataBinding.showCoupon = false
                return
            }

            // 检查商品是否在有效的vipType列表中
            val currentVipType = selectedPriceTag?.type ?: 0
            // A null or empty validVipTypeList counts as not valid here.
            val isVipTypeValid = couponBean.validVipTypeList?.let { list : List<Int> ->
                list.isNotEmpty() && currentVipType in list
            } ?: false

            if (!isVipTypeValid) {
                mDataBinding.showCoupon = false
                return
            }

            mDataBinding.showCoupon = true
            // Shows the tag price minus the coupon discount. For example, price 30 and discount 10
            // show 20.
            mDataBinding.payPrice = priceTag.price - couponBean.discount

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateLimitDiscount() {
        selectedPriceTag?.apply {
            // Syncs the tag's countdown position before its getContDownStr is read. An empty
            // string hides the whole limited-discount group.
            setMIndex(currentCountdownSecond + elapsedSecond)
            if (getContDownStr.isNullOrEmpty()) {
                mDataBinding.gpLimitDiscount.visibility = View.GONE
            } else {
                // 展示限时折扣时，显示信息
                mDataBinding.gpLimitDiscount.visibility = View.VISIBLE
                mDataBinding.tvLimitTimeDiscount.text = getContDownStr
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applySubscribeData(subscribeData: SubscribeBean) {

        subscribeData.countDown

        mDataBinding.tips = subscribeData.tips
        subscribeData.priceTags?.let {
            if (it.isNotEmpty()) {
                // Only a non-empty tag list replaces the current tags. A null or empty list keeps
                // the old ones.
                priceTags.clear()
                // selectedPriceTag is set before initPayMode, because isWechatPayVisible reads it.
                selectedPriceTag = it[0]
                updateCouponVisibility()
                if (entryEnum == SubscribeEntryEnum.COUPON_USE) {
                    checkCouponExpire()
                }
                it[0].isSelected = true
                priceTags.addAll(it)

                initPayMode()

                updateCouponVisibility()
            }
        }
        payAdapter.notifyDataSetChanged()
        val broadcasts = subscribeData.broadcasts
        if (!broadcasts.isNullOrEmpty()) {
            // A one-slot array holds the ticker position, which the repeat listener advances.
            val index = intArrayOf(0)
            val screenWidth: Int = getScreenWidth()
            if (index[0] >= broadcasts.size) {
                index[0] = 0
            }
            if (index[0] < broadcasts.size) {
                mDataBinding.bean = broadcasts[index[0]]
            }
            // 计算位移距离：屏幕宽度 + 滚动容器宽度（220dp转换为像素）
            val translationX = -(screenWidth + dp2px(220)).toFloat()
            val animator =
                ObjectAnimator.ofFloat(
                    mDataBinding.barrageLayout,
                    "translationX",
                    0f,
                    translationX
                )
            animator.duration = 7000 // 动画时长
            animator.repeatCount = ObjectAnimator.INFINITE // 无限循环
            animator.interpolator = LinearInterpolator() // 线性插值
            animator.addListener(object : AnimatorListenerAdapter() {
                // Each loop shows the next broadcast, wrapping with modulo. With 3 items the order
                // is 0, 1, 2, 0.
                override fun onAnimationRepeat(animation: Animator) {
                    // 更新数据
                    index[0]++
                    index[0] %= broadcasts.size
                    mDataBinding.bean = broadcasts[index[0]]
                }
            })
            // The previous ticker is cancelled so that reapplied data does not run two animators.
            barrageAnimator?.cancel()
            barrageAnimator = animator
            animator.start() // 启动动画
        }

        // Cancelled before the rebuild so that only one timer counts elapsedSecond.
        countDownTimer?.cancel()


        if (priceTags.isNotEmpty()) {
            // The list is non-empty here, so maxByOrNull returns the tag with the largest
            // countDown.
            val maxGoods = priceTags.maxByOrNull { it.countDown }!!
            // 获取开始时间
            val countDown = maxGoods.countDown
            // Used as seconds: the timer length is countdownTime * 1000 ms. A value of 0 or less
            // starts no timer.
            val countdownTime = SubscribeCountdownManager.getCountdownTimeMaxTime(countDown)

            currentCountdownSecond = SubscribeCountdownManager.getCurrentCountdownTimeSecond()

            logD("countdownTime " + countdownTime)
            if (countdownTime > 0) {
                logD(" mSecond: $elapsedSecond maxTime: $countdownTime")
                countDownTimer = object : CountDownTimer(
                    countdownTime * 1000L,
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Ticks only count. The UI reads the sum when a tag is selected, when back
                        // is pressed, or when the timer finishes.
                        elapsedSecond++ // 每秒自增
                    }

                    override fun onFinish() {
                        updateLimitDiscount()
                    }
                }
                countDownTimer?.start()
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 广告绕过弹窗显示时不处理返回键
            if (bypassDialogShowing) {
                // Returning false reports the key as unhandled, so the detainment flow does not
                // run while the bypass dialog is up.
                return false
            }
            handleBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 处理返回事件，判断是否需要显示关闭拦截弹窗。
     *
     *   vipType != 0  -> 直接关闭页面
     *   vipType == 0  -> 有选中商品时显示关闭拦截弹窗
     */
    private fun handleBackPressed() {
        // vipType 非 0，直接关闭页面
        if (vipType != 0) {
            exitActivity()
            return
        }

        // 无默认选中订阅商品，不显示拦截弹窗
        if (selectedPriceTag == null) {
            exitActivity()
            return
        }

        // 弹窗已在显示中，点击返回键关闭弹窗而非页面
        if (detainmentDialog?.isVisible == true) {
            detainmentDialog?.disMissDialog()
            return
        }

        // 展示弹窗前同步倒计时进度
        selectedPriceTag?.setMIndex(currentCountdownSecond + elapsedSecond)

        // The list is non-empty here because selectedPriceTag is only set from a non-empty list,
        // so index 0 exists.
        val defaultProduct = priceTags[0]
        val selectedProduct = selectedPriceTag

        // 直接在 ChatSubscribeActivity 内部展示拦截弹窗
        detainmentDialog = SubscribeDetainmentDialog.show(
            this,
            dialogTitle,
            selectedProduct?.getContDownInt ?: 0,
            payUser,
            testUser,
            defaultProduct.originalPrice,
            defaultProduct.price,
            defaultProduct.description,
            // 继续开通回调: 自动选中默认选项并触发支付流程
            {
                // Selects the first tag and then clicks submit, so the anti-shake check, agreement
                // check and payment flow all run as they would for a tap.
                selectPriceTag(0)
                mDataBinding.submitBut.performClick()
            },
            // 不用返回回调: 有优惠券且券状态正常则显示优惠券弹窗，否则关闭页面
            {
                showCouponGetDialog()
            }
        )
    }


    /**
     * 显示优惠券领取弹窗。
     * 有优惠券且券状态正常(status == 1)时显示优惠券领取弹窗，
     * 否则关闭页面。
     */
    private fun showCouponGetDialog() {
        val couponBean = GlobalConfig.getInstance.couponBean
        if (couponBean != null && couponBean.status == 1) {
            CouponGetDialog.show(this) { dialog, use ->
                dialog.disMissDialog()
                // Choosing use keeps the page and pays. Declining closes it.
                if (use) checkCouponExpire() else exitActivity()
            }
        }else{
            exitActivity()
        }
    }

    private fun exitActivity() {
        // A GUIDE entry opens MainActivity before finishing, so the user does not leave the app.
        if (SubscribeEntryEnum.GUIDE == entryEnum) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        // Cleanup exceptions are printed and swallowed, so super.onDestroy always runs.
        try {
            payAdapter.canCleTimer()
            countDownTimer?.cancel()
            barrageAnimator?.cancel()
            mDataBinding.submitBut.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    override fun networkStatusMonitor(info: Boolean) {
        super.networkStatusMonitor(info)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. This reloads the user and re-enables submit after returning from
        // payment or login.
        refreshUserInfo()
    }
}
