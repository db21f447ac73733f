/*
 * Bundles ten small callbacks into one class. Each constructor stores two collaborators in primary
 * and secondary and fixes a branch code. Every listener method then switches on that code and
 * casts the pair back to their real types. The SMS login result, list taps on five screens, an ad
 * eCPM report and a newbie guide layout all pass through here. The casts only hold when the
 * constructor paired the matching types, so an instance should be registered only for the
 * interface its constructor serves. onLayoutInflated does not read branch at all and assumes the
 * guide constructor.
 */
package com.garsafen.chat

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.adapter.CreatorDetailAdapter
import com.garsafen.chat.adapter.DispensableOptionAdapter
import com.garsafen.chat.adapter.HotListAdapter
import com.garsafen.chat.adapter.SubscribeVideoCategoryAdapter
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CreatorDetailBean
import com.garsafen.chat.databinding.ActivityChatSubscribeBinding
import com.garsafen.chat.databinding.ActivitySearchBinding
import com.garsafen.chat.extend.unDisplayHeight
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.ui.SearchActivity
import com.garsafen.chat.ui.creator.CreatorDetailActivity
import com.garsafen.chat.ui.creator.CreatorDetailVideoActivity
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.AnimUtil
import com.talratra.guang.AdResultHandler
import com.talratra.guang.EcpmBehavior
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.base.services.ISmsVerifyProvider
import com.talratra.guang.base.utils.log.LogUtils
import org.json.JSONObject
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import unnamed.GuideClickListener2
import unnamed.RepeatClickListener
import unnamed.StringBuilderFactory

/**
 * Implements four listener interfaces at once. One object can be handed to the SMS SDK, a quick
 * adapter, the guide library or the eCPM behaviour, depending on which constructor built it.
 */
class DispatchingCallback : ISmsVerifyProvider.Callback, OnItemClickListener,
    OnLayoutInflatedListener, EcpmBehavior.EcpmListener {
    // Selects which of the bundled callbacks this instance performs
    val branch: Int
    /**
     * First collaborator, stored as Any: an adapter, phone number, position id, ad loader or guide
     * view, depending on the constructor. Each branch casts it back, and a cast that does not
     * match throws ClassCastException when the callback fires.
     */
    val primary: Any
    /**
     * Second collaborator: the owning activity, or the ArpuCallback, shared IntRef or CategoryBean
     * the branch reports into.
     */
    val secondary: Any

    /**
     * Forwards an eCPM value to the stored ArpuCallback as a string, so a BigDecimal of 12.50
     * arrives as "12.50". The two branches differ only in their log tag and in where the position
     * id comes from.
     */
    override fun onEcpm(decimal: BigDecimal) {
        when (branch) {
            // Splash case: primary is the position id string itself.
            8 -> {
                val positionId = primary as String
                val callback = secondary as AdResultHandler.ArpuCallback
                LogUtils.logd("ygsdk_BEHAVIOR_SPLASH_ECPM", "此次广告展示的代码位：$positionId")
                LogUtils.logd("ygsdk_BEHAVIOR_SPLASH_ECPM", "开屏ECPM行为，当前ecpm：$decimal")
                callback.onEcpm(decimal.toString())
                return
            }
            else -> {
                // Video case (branch 9): the position id is read off the loader.
                val loader = primary as AdLoader
                val callback = secondary as AdResultHandler.ArpuCallback
                LogUtils.logd("ygsdk_BEHAVIOR_VIDEO_ECPM", "此次广告展示的代码位：${loader.positionId}")
                LogUtils.logd("ygsdk_BEHAVIOR_VIDEO_ECPM", "视频ECPM行为，当前ecpm：$decimal")
                callback.onEcpm(decimal.toString())
                return
            }
        }
    }

    /**
     * Routes a tap to the screen-specific handling chosen by branch. position is the adapter index
     * of the tapped row.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (branch) {
            // Single-choice option list. It marks the row and redraws the whole list so the
            // previous choice loses its highlight. It also writes position into the shared IntRef,
            // so the code that built this callback can read the choice later.
            2 -> {
                val optionAdapter = primary as DispensableOptionAdapter
                val selectPosition = secondary as Ref.IntRef
                optionAdapter.setSelectPosition(position)
                optionAdapter.notifyDataSetChanged()
                selectPosition.element = position
                return
            }
            // Hot search list: the tapped entry is put into the search field before search() runs.
            3 -> {
                val hotAdapter = primary as HotListAdapter
                val activity = secondary as SearchActivity
                val item = hotAdapter.getItem(position)
                (activity.mDataBinding as ActivitySearchBinding).etSearch.setText(item)
                TrackUtil.onEvent(activity, "qianyan_search", "search_hot")
                activity.search()
                return
            }
            // Creator detail form. Only rows with creationsType 2 react; any other row just gets
            // the redraw at the end.
            4 -> {
                val detailAdapter = primary as CreatorDetailAdapter
                val activity = secondary as CreatorDetailActivity
                val item = detailAdapter.getItem(position)
                // The selection flag is read before it is flipped below. If the row was selected,
                // the custom input row that follows it is removed; otherwise one is inserted right
                // after it.
                if (item.creationsType == 2) {
                    if (item.canCustom) {
                        if (item.isSelect) {
                            val next = position + 1
                            detailAdapter.removeAt(next)
                            detailAdapter.notifyItemChanged(next)
                        } else {
                            // Builds the custom input row with creationsType 4, the same group,
                            // itemIndex 10000 and the parent's length limit. Its prompt embeds
                            // that limit, so a limit of 6 gives a title ending in <=6 and a
                            // closing bracket.
                            val customBean = CreatorDetailBean()
                            customBean.creationsType = 4
                            customBean.title = StringBuilderFactory.newStringBuilder("请输入自定义类型（字数<=")
                                .append(item.customTagLimit).append('）').toString()
                            customBean.groupIndex = item.groupIndex
                            customBean.itemIndex = 10000
                            customBean.customTagLimit = item.customTagLimit
                            customBean.required = item.required
                            // Inserting at position + 1 keeps the input row directly under its
                            // tag, and the removal branch relies on that when it deletes position
                            // + 1. Example: tapping row 3 inserts at 4; tapping row 3 again
                            // removes row 4.
                            val next = position + 1
                            detailAdapter.addData(next, customBean)
                            detailAdapter.notifyItemChanged(next)
                        }
                    }
                    item.isSelect = !item.isSelect
                    // Walks detailList from the end so removeAt(i) never shifts an index the loop
                    // still has to visit. With 5 rows, removing index 3 leaves indices 0 to 2
                    // untouched.
                    for (i in activity.detailList.size - 1 downTo 0) {
                        val bean = activity.detailList[i]
                        // Keeps one selection per group: any other selected row of the same type
                        // and group, told apart by itemIndex, is deselected.
                        if (item.creationsType == bean.creationsType
                            && item.groupIndex == bean.groupIndex
                            && item.itemIndex != bean.itemIndex && bean.isSelect
                        ) {
                            bean.isSelect = false
                        }
                        // When the tapped tag allows no custom text, rows of itemType 4 in its
                        // group are dropped from detailList.
                        if (item.groupIndex == bean.groupIndex && !item.canCustom
                            && bean.itemType == 4
                        ) {
                            activity.detailList.removeAt(i)
                        }
                    }
                }
                // Full refresh, because selection flags may have changed on rows far from the
                // tapped one.
                detailAdapter.notifyDataSetChanged()
                return
            }
            // Same handling as branch 4, for the video variant of the creator detail screen.
            5 -> {
                val detailAdapter = primary as CreatorDetailAdapter
                val activity = secondary as CreatorDetailVideoActivity
                val item = detailAdapter.getItem(position)
                if (item.creationsType == 2) {
                    if (item.canCustom) {
                        if (item.isSelect) {
                            val next = position + 1
                            detailAdapter.removeAt(next)
                            detailAdapter.notifyItemChanged(next)
                        } else {
                            val customBean = CreatorDetailBean()
                            customBean.creationsType = 4
                            customBean.title = StringBuilderFactory.newStringBuilder("请输入自定义类型（字数<=")
                                .append(item.customTagLimit).append('）').toString()
                            customBean.groupIndex = item.groupIndex
                            customBean.itemIndex = 10000
                            customBean.customTagLimit = item.customTagLimit
                            customBean.required = item.required
                            val next = position + 1
                            detailAdapter.addData(next, customBean)
                            detailAdapter.notifyItemChanged(next)
                        }
                    }
                    item.isSelect = !item.isSelect
                    for (i in activity.detailList.size - 1 downTo 0) {
                        val bean = activity.detailList[i]
                        if (item.creationsType == bean.creationsType
                            && item.groupIndex == bean.groupIndex
                            && item.itemIndex != bean.itemIndex && bean.isSelect
                        ) {
                            bean.isSelect = false
                        }
                        if (item.groupIndex == bean.groupIndex && !item.canCustom
                            && bean.itemType == 4
                        ) {
                            activity.detailList.removeAt(i)
                        }
                    }
                }
                detailAdapter.notifyDataSetChanged()
                return
            }
            else -> {
                // Category tabs: selecting index position also moves the pager to page position,
                // so tab and page indices must correspond one to one.
                val categoryAdapter = primary as SubscribeVideoCategoryAdapter
                val activity = secondary as ChatSubscribeActivity
                categoryAdapter.setSelectedPosition(position)
                (activity.mDataBinding as ActivityChatSubscribeBinding).viewPager2PlayController
                    .setCurrentItem(position)
                return
            }
        }
    }

    /**
     * Fills in the guide overlay once the guide library inflates its layout. It uses primary and
     * secondary without checking branch.
     */
    override fun onLayoutInflated(
        inflatedView: View,
        controller: Controller
    ) {
        val guideView = primary as NewbieGuideView
        val bean = secondary as CategoryBean
        val ivBg = inflatedView.findViewById<ImageView>(R.id.iv_bg)
        val ivClose = inflatedView.findViewById<ImageView>(R.id.iv_close)
        val tvTitle = inflatedView.findViewById<TextView>(R.id.tv_title)
        val tvDesc = inflatedView.findViewById<TextView>(R.id.tv_desc)
        val ivTop = inflatedView.findViewById<ImageView>(R.id.iv_newbie1)
        val ivFinger = inflatedView.findViewById<ImageView>(R.id.iv_finger)
        // Window coordinates of the guide's root view. The array stays [0, 0] if rootView is null.
        val location = IntArray(2)
        guideView.rootView?.getLocationInWindow(location)
        val rlContent = inflatedView.findViewById<RelativeLayout>(R.id.rl_content)
        val unDisplayHeight = ivTop.unDisplayHeight()
        val params = rlContent.layoutParams as FrameLayout.LayoutParams
        // Aligns the content block with the root view, shifted up by the value unDisplayHeight()
        // returns for the top image. A root at y = 600 and a value of 120 give a top margin of
        // 480.
        params.topMargin = location[1] - unDisplayHeight
        rlContent.layoutParams = params
        AnimUtil.breathAnim(ivFinger)
        tvTitle.text = bean.title
        tvDesc.text = bean.description
        // The close icon and the background each receive the guide controller and the finger view
        // animated above.
        ivClose.setOnClickListener(RepeatClickListener(ivFinger, controller, 2))
        ivBg.setOnClickListener(GuideClickListener2(bean, guideView, ivFinger, controller))
        val bgUrl = bean.bgUrl
        // Without a bgUrl the background image keeps whatever the layout gives it.
        if (bgUrl != null) {
            GlideUtils.loadImageView(guideView.activity, bgUrl, ivBg)
        }
    }

    /**
     * Receives the SMS verification result from the SDK. Branch 0 serves the bind-phone screen and
     * branch 1 the phone login screen.
     */
    override fun onResult(
        success: Boolean,
        code: String?,
        msg: String?,
        dataJson: JSONObject?
    ) {
        when (branch) {
            0 -> {
                val phoneNum = primary as String
                val activity = secondary as BindPhoneActivity
                logD(" success: $success  code $code msg: $msg  dataJson: $dataJson")
                // The number is saved and the event is tracked before success is checked, so both
                // happen on failure too.
                MMKVUtil.setInformation("key_phone_num", phoneNum)
                TrackUtil.onEvent(ContextHolder.getApplication(), "qianyan_phone_number", "phone_number_success")
                if (success) {
                    // On success the flow continues by loading the user profile for this number.
                    // On failure, a toast is shown only when msg is non-null.
                    UserInfoManage.getUserInfo(phoneNum, BindPhoneUserInfoCallback(activity))
                } else {
                    msg?.let { ToastUtils.showShort(it) }
                }
                return
            }
            else -> {
                // Login variant: same flow, but nothing is written to MMKV.
                val phoneNum = primary as String
                val activity = secondary as PhoneLoginActivity
                logD(" success: $success  code $code msg: $msg  dataJson: $dataJson")
                TrackUtil.onEvent(ContextHolder.getApplication(), "qianyan_phone_number", "phone_number_success")
                if (success) {
                    UserInfoManage.getUserInfo(phoneNum, PhoneLoginUserInfoCallback(activity))
                } else {
                    msg?.let { ToastUtils.showShort(it) }
                }
                return
            }
        }
    }

    /**
     * Each constructor fixes the branch code from its parameter types. Overloads that share a
     * first type, such as the three taking a String, are told apart by the second argument.
     */
    constructor(adapter: CreatorDetailAdapter, activity: CreatorDetailActivity) : super() {
        this.branch = 4
        this.primary = adapter
        this.secondary = activity
    }

    constructor(adapter: CreatorDetailAdapter, activity: CreatorDetailVideoActivity) : super() {
        this.branch = 5
        this.primary = adapter
        this.secondary = activity
    }

    constructor(adapter: DispensableOptionAdapter, selectPosition: Ref.IntRef) : super() {
        this.branch = 2
        this.primary = adapter
        this.secondary = selectPosition
    }

    constructor(adapter: HotListAdapter, activity: SearchActivity) : super() {
        this.branch = 3
        this.primary = adapter
        this.secondary = activity
    }

    constructor(adapter: SubscribeVideoCategoryAdapter, activity: ChatSubscribeActivity) : super() {
        this.branch = 7
        this.primary = adapter
        this.secondary = activity
    }

    /**
     * onLayoutInflated, the only method that uses this pairing, does not read branch.
     */
    constructor(guideView: NewbieGuideView, bean: CategoryBean) : super() {
        this.branch = 6
        this.primary = guideView
        this.secondary = bean
    }

    /**
     * Branch 9 falls into the else arm of onEcpm.
     */
    constructor(loader: AdLoader, callback: AdResultHandler.ArpuCallback) : super() {
        this.branch = 9
        this.primary = loader
        this.secondary = callback
    }

    constructor(phoneNum: String, activity: BindPhoneActivity) : super() {
        this.branch = 0
        this.primary = phoneNum
        this.secondary = activity
    }

    constructor(phoneNum: String, activity: PhoneLoginActivity) : super() {
        this.branch = 1
        this.primary = phoneNum
        this.secondary = activity
    }

    /**
     * Branch 8: the splash eCPM case, with the position id passed directly.
     */
    constructor(positionId: String, callback: AdResultHandler.ArpuCallback) : super() {
        this.branch = 8
        this.primary = positionId
        this.secondary = callback
    }
}
