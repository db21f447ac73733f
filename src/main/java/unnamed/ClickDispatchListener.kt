/*
 * Routes view clicks from many screens, dialogs, list adapters and ad renders through one
 * View.OnClickListener class. Each secondary constructor pairs a fixed integer kind with two typed
 * objects. onClick switches on that kind, casts the stored target and payload back to the types
 * that constructor accepted, and runs that screen's click handling. Some kinds keep state between
 * clicks in objects the caller owns, such as a timestamp array or Ref holders that are read and
 * written on every click. Two kinds reach non-public adapter methods by reflection, looking them
 * up by name.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.clearAllCache
import com.garsafen.base.utils.getPackageName
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.AppUpdateBean
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.databinding.DialogClearChatLayoutBinding
import com.garsafen.chat.databinding.DialogMakeVideoCreatorBinding
import com.garsafen.chat.databinding.DialogMakeVideoPaintBinding
import com.garsafen.chat.databinding.DialogVersionUpdateBinding
import com.garsafen.chat.databinding.ItemCreateRoleEditLayout3Binding
import com.garsafen.chat.databinding.ItemCreateRoleMaleOrFemaleBinding
import com.garsafen.chat.dialog.ApkDownloadCallback
import com.garsafen.chat.dialog.ClearChatDialog
import com.garsafen.chat.dialog.DispensableOptionDialog
import com.garsafen.chat.dialog.MakeVideoCreatorDialog
import com.garsafen.chat.dialog.MakeVideoPaintDialog
import com.garsafen.chat.dialog.VerUpdateDialog
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.ui.aipaint.AiPaintFourInOneActivity
import com.garsafen.chat.ui.creator.CreatorDetailResultActivity
import com.garsafen.chat.ui.customrole.CreateRoleNewActivity
import com.garsafen.chat.ui.guide.GuideActivity
import com.garsafen.chat.ui.guide.GuideVideoFragment
import com.garsafen.chat.ui.guide.GuideVideoMJStoryFragment
import com.garsafen.chat.ui.history.HistoryInfoActivity
import com.garsafen.chat.ui.integral.AiPaintIntegralCenterActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.view.MakeVideoSubtitlesSwitchView
import com.garsafen.chat.viewmodel.HomeViewModel
import com.garsafen.network.VolleyHttp
import com.talratra.guang.adcore.ad.data.result.NativeAd
import com.talratra.guang.adcore.core.IAdListener
import com.talratra.guang.adcore.utils.common.ViewUtils
import com.talratra.guang.pack.view.style.BaseFeedRender
import com.talratra.guang.pack.view.style.BaseNativeAdRender
import com.youth.banner.adapter.BannerAdapter
import kotlin.jvm.internal.Ref

/**
 * The constructor is private, so kind, target and payload can only be set through the secondary
 * constructors below, and each one fixes a kind together with its two argument types. The casts in
 * onClick rely on that pairing. A listener built for kind 5, for example, always holds a
 * MakeVideoCreatorDialog and a DialogMakeVideoCreatorBinding.
 */
class ClickDispatchListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    /**
     * The casts to generic adapter, provider and Ref types cannot be checked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // Kinds 0 through 18 have their own branches. Only the last constructor passes 19, which
        // falls to the else branch.
        when (kind) {
            0 -> {
                val holder = target as BaseViewHolder
                val adapter = payload as BaseBinderAdapter
                // bindingAdapterPosition is NO_POSITION while the holder is detached or its item
                // is being removed, so such clicks are ignored.
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Header views come first in the adapter, so subtracting their count turns an
                    // adapter position into an index into data. With 1 header and adapter position
                    // 3, data index 2 is used. A click on a header gives a negative index.
                    val position = bindingAdapterPosition - adapter.headerLayoutCount
                    val itemBinder: BaseItemBinder<Any, BaseViewHolder> =
                        adapter.getItemBinder(holder.itemViewType)
                    // getOrNull returns null for negative or too-large indexes, so header, footer
                    // or stale clicks never reach the binder.
                    if (adapter.data.getOrNull(position) != null) {
                        itemBinder.onClick(holder, v, adapter.data[position], position)
                    }
                }
            }

            1 -> {
                val holder = target as BaseViewHolder
                val adapter = payload as BaseProviderMultiAdapter<Any>
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val position = bindingAdapterPosition - adapter.headerLayoutCount
                    val itemViewType = holder.itemViewType
                    // getItemProvider is not public on BaseProviderMultiAdapter, so it is made
                    // accessible and invoked by reflection with the holder's view type.
                    val provider = BaseProviderMultiAdapter::class.java.getDeclaredMethod("getItemProvider", Int::class.javaPrimitiveType)
                        .apply { isAccessible = true }.invoke(adapter, itemViewType) as BaseItemProvider<Any>
                    // Unlike kind 0, the data index is not range-checked here, so a header click
                    // would index data with a negative value.
                    provider.onClick(holder, v, adapter.data[position], position)
                }
            }

            2 -> {
                // Forwards the click only if the oldest recorded hit is more than 500 ms old
                val hits = target as LongArray
                val listener = payload as View.OnClickListener
                // The array acts as a sliding window. Every entry shifts one slot left and the
                // current time goes in the last slot, so hits[0] ends up holding the click that
                // came size-1 clicks earlier. The click is recorded even when it is not forwarded.
                System.arraycopy(hits, 1, hits, 0, hits.size - 1)
                hits[hits.size - 1] = SystemClock.uptimeMillis()
                // With a two-slot array, a previous click at 1000 ms and a new one at 1300 ms give
                // hits [1000, 1300]. Since 1000 is not below 800, the click is dropped. At 1600
                // ms, 1000 is below 1100, so it passes. A one-slot array never passes, because
                // hits[0] is the current time.
                if (hits[0] < SystemClock.uptimeMillis() - 500) {
                    listener.onClick(v)
                }
            }

            3 -> {
                val binding = target as DialogClearChatLayoutBinding
                val dialog = payload as ClearChatDialog
                // The button is disabled and the loading view shown before any clearing starts, so
                // a second press cannot start the work twice.
                v.isEnabled = false
                binding.loadingView.visibility = View.VISIBLE
                val context = dialog.context
                if (context != null) {
                    // Cache clearing runs on the click thread. It is skipped when the dialog has
                    // no context, but the executor task below is still queued either way.
                    clearAllCache(context)
                }
                ThreadUtils.executor.execute(DispatchRunnable(dialog))
            }

            4 -> {
                val dialog = target as DispensableOptionDialog
                val ref = payload as Ref.IntRef
                // The callback receives the option index held in the IntRef at click time, so the
                // caller can update ref.element after building the listener. The dialog is
                // dismissed only after the callback returns.
                dialog.onOptionSelected.invoke(ref.element)
                dialog.disMissDialog()
            }

            5 -> {
                val dialog = target as MakeVideoCreatorDialog
                val binding = payload as DialogMakeVideoCreatorBinding
                // An empty dubbing value blocks confirmation: only a toast is shown, and neither
                // the callback nor the tracking events run.
                if (isNullOrEmpty(dialog.dubbing)) {
                    ToastUtils.showShort("\u914d\u97f3\u4e0d\u80fd\u4e3a\u7a7a")
                } else {
                    // The confirm callback runs before the two tracking events, so the events are
                    // sent even if the callback dismisses the dialog.
                    dialog.onConfirm.invoke(
                        dialog, dialog.dubbing, dialog.content,
                        binding.llStyleView.styleValue, binding.llStyleView.ratioWidth,
                        binding.llStyleView.ratioHeight, binding.subtitlesSwitch.isChecked
                    )
                    TrackUtil.onEvent(
                        dialog.context, "qianyan_video", "video_use_style",
                        binding.llStyleView.styleValue
                    )
                    // The size event uses the style view's width and height, not the ratio values
                    // passed to the callback, and is formatted as width*height, for example
                    // 720*1280.
                    TrackUtil.onEvent(
                        dialog.context, "qianyan_video", "video_use_size",
                        "${binding.llStyleView.width}*${binding.llStyleView.height}"
                    )
                }
            }

            6 -> {
                val dialog = target as MakeVideoPaintDialog
                val binding = payload as DialogMakeVideoPaintBinding
                val selectedIds = dialog.myWorksAdapter.selectedIds()
                // At least one picture and no fewer than selectPicMin must be selected. With
                // selectPicMin 3 and 2 selected, the toast shows the minimum 3 and the callback is
                // not called. The min and max are passed together as a two-element array.
                if (selectedIds.isNotEmpty() && selectedIds.size >= dialog.selectPicMin) {
                    dialog.btnSureListener.invoke(
                        dialog, dialog.selectedBgmValue, arrayOf(dialog.selectPicMin, dialog.selectPicMax),
                        dialog.productNum, binding.subtitlesSwitch.isChecked
                    )
                } else {
                    ToastUtils.showShort(
                        "\u81f3\u5c11\u9700\u8981" + dialog.selectPicMin + "\u5f20\u7167\u7247"
                    )
                }
            }

            7 -> {
                val binding = target as DialogVersionUpdateBinding
                val dialog = payload as VerUpdateDialog
                // The progress area is made visible before any check, even when a download is
                // already running or the dialog is about to close.
                binding.flUpdateProgress.visibility = View.VISIBLE
                if (dialog.isDownloading) {
                    ToastUtils.showShort("\u4e0b\u8f7d\u4e2d...")
                } else {
                    val packageName = getPackageName()
                    // If the update targets a different package, or updateBean is null, the dialog
                    // is dismissed without downloading.
                    if (packageName != dialog.updateBean?.packageName) {
                        dialog.disMissDialog()
                    } else {
                        val bean: AppUpdateBean? = dialog.updateBean
                        if (bean != null) {
                            // The download writes a file with the .apk suffix and opens it on
                            // completion. It uses a non-unique path and has break-point resume
                            // turned on, so a partial earlier file can be continued. Progress and
                            // results go to ApkDownloadCallback with the dialog and bean.
                            VolleyHttp.createDownload(dialog.context, bean.apkUrl)
                                .setForceMonitor(true).setUniquePath(false).setFileSuffix(".apk")
                                .autoOpen(true).quickProgress().setOpenBreakPointDownload(true)
                                .enqueue(ApkDownloadCallback(dialog, bean))
                        }
                    }
                }
            }

            8 -> {
                val activity = target as ChatActivity
                val ref = payload as Ref.ObjectRef<*>
                // The input box is cleared before the session reset. ref.element is read at click
                // time and must hold a CategoryBean, otherwise the cast throws.
                activity.setInputContent("")
                val viewModel: HomeViewModel = activity.mViewModel
                viewModel.resetSessionId(v, (ref.element as CategoryBean).id)
            }

            9 -> {
                val activity = target as AiPaintFourInOneActivity
                val ref = payload as Ref.IntRef
                // Clicks are ignored while generation is in progress, so the selection and the
                // cost text cannot change mid-run.
                if (!activity.mViewModel.generating) {
                    logD("rowNum: " + ref.element)
                    // Each button's tag must be its Int index. Clicking the selected button again
                    // deselects it (-1) and restores the regenerate text with the four-in-one
                    // cost.
                    val index = v.tag as Int
                    if (index == activity.selectedIndex) {
                        activity.selectedIndex = -1
                        activity.mDataBinding.setCreateBtnText("\u91cd\u65b0\u751f\u6210")
                        activity.mDataBinding
                            .setSpendText("(\u6d88\u8017" + activity.fourInOneExpendIntegral + "\u79ef\u5206\uff09")
                    } else {
                        activity.selectedIndex = index
                        // The mode string is one-based. Index 0 gives "upsample1" and index 3
                        // gives "upsample4". The cost text switches to the single-image cost.
                        activity.sampleMode = "upsample" + (index + 1)
                        activity.mDataBinding.setCreateBtnText("\u751f\u6210\u5355\u5f20\u56fe")
                        activity.mDataBinding
                            .setSpendText("(\u6d88\u8017" + activity.drawSingleExpendIntegral + "\u79ef\u5206\uff09")
                    }
                    // The buttons are rebuilt on both paths so their look follows the new
                    // selectedIndex.
                    activity.buildSelectButtons()
                }
            }

            10 -> {
                val activity = target as CreatorDetailResultActivity
                val tag = payload as String
                // The payload text and the activity's secondTag are copied as two parts separated
                // by a blank line.
                copyContentToClipBoard(activity, tag + "\n\n" + activity.secondTag)
            }

            // Handling is delegated to a static method on the activity, given the item binding and
            // the clicked view.
            11 -> CreateRoleNewActivity.onGenderClick(
                target as CreateRoleNewActivity, payload as ItemCreateRoleMaleOrFemaleBinding, v
            )

            12 -> {
                val activity = target as CreateRoleNewActivity
                val binding = payload as ItemCreateRoleEditLayout3Binding
                // The text is read when the click happens, so later edits to the field are what
                // gets copied.
                copyContentToClipBoard(activity, binding.etContent.text.toString())
            }

            13 -> {
                val fragments = target as ArrayList<*>
                val activity = payload as GuideActivity
                // checkAntiShake is keyed by the view id. When it reports a repeat, the whole step
                // is skipped.
                if (!checkAntiShake(v.id)) {
                    // The list is indexed by the activity's current page, so it must hold one
                    // Fragment per page in pager order. Video pages release their player before
                    // the page changes.
                    val fragment = fragments[activity.mCurrentPagePosition] as Fragment
                    if (fragment is GuideVideoFragment) {
                        fragment.releaseVideo()
                    } else if (fragment is GuideVideoMJStoryFragment) {
                        fragment.releaseVideo()
                    }
                    val lastPage = activity.pageCount - 1
                    val current = activity.mCurrentPagePosition
                    // With pageCount 3, position 2 finishes the guide, while position 1 advances
                    // to 2 and moves the pager there.
                    if (lastPage == current) {
                        activity.finishGuide()
                    } else {
                        activity.mCurrentPagePosition = current + 1
                        activity.mDataBinding.viewPager.currentItem = activity.mCurrentPagePosition
                    }
                }
            }

            14 -> {
                val activity = target as HistoryInfoActivity
                val bean = payload as CreateHistoryBean
                if (!checkAntiShake(v.id)) {
                    // The question and its content are copied as one text separated by a blank
                    // line, after the same anti-shake check as the guide.
                    copyContentToClipBoard(activity, bean.question + "\n\n" + bean.content)
                }
            }

            // Both of these kinds forward the ObjectRef as is, so the activity reads its element
            // at click time.
            15 -> AiPaintIntegralCenterActivity.onItemClick(
                target as AiPaintIntegralCenterActivity, payload as Ref.ObjectRef<*>, v
            )

            16 -> ChatSubscribeActivity.onclickView(
                target as ChatSubscribeActivity, payload as Ref.ObjectRef<*>, v
            )

            17 -> {
                val switchView = target as MakeVideoSubtitlesSwitchView
                val ref = payload as Ref.BooleanRef
                // The animation direction follows the state stored on the previous click. With
                // slideDistance 40, a false ref animates from -40 to 0, and a true ref animates
                // from 0 to -40.
                var from = -switchView.slideDistance
                val to: Int
                if (ref.element) {
                    to = -switchView.slideDistance
                    from = 0
                } else {
                    to = 0
                }
                val animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat())
                animator.duration = 200L
                animator.interpolator = LinearInterpolator()
                // Each animated value goes to AnimationUpdateListener, which is bound to this
                // switch view, over 200 ms at a constant rate.
                animator.addUpdateListener(AnimationUpdateListener(switchView))
                animator.start()
                val checkBox: CheckBox = switchView.ckSubtitlesSwitch
                // The checkbox state is stored after the animation starts, so it decides the
                // direction of the next click, not this one.
                ref.element = checkBox.isChecked
            }

            18 -> {
                val render: BaseNativeAdRender = target as BaseFeedRender
                val ad = payload as NativeAd<*>
                // The container's parent is read before the container is removed, because removing
                // it first would leave no parent to inspect.
                val parent = render.mAdContainer.parent as ViewGroup?
                if (parent != null) {
                    try {
                        // Vendor SDK wrappers around the ad container are removed as well
                        val name = parent.javaClass.name
                        // The parent is passed to removal only when its class name matches one of
                        // these four wrapper classes. Any other parent stays in place.
                        if ("com.heytap.msp.mobad.api.params.NativeAdvanceContainer" == name
                            || "com.vivo.mobilead.unified.base.view.VivoNativeAdContainer" == name
                            || "com.meishu.sdk.core.view.TouchAdContainer" == name
                            || "com.qq.e.ads.nativ.widget.NativeAdContainer" == name
                        ) {
                            ViewUtils.removeParent(parent)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Each removal is wrapped on its own, so a failure in either step still lets the
                // close callback run.
                try {
                    ViewUtils.removeParent(render.mAdContainer)
                } catch (e: Exception) {
                }
                // The ad's listener, when present, is told the ad closed only after its views have
                // been handled.
                val adListener: IAdListener? = ad.mAdListener
                adListener?.onAdClosed()
            }

            else -> BannerAdapter::class.java.getDeclaredMethod(
                "lambda\$onCreateViewHolder\$1", RecyclerView.ViewHolder::class.java, View::class.java
            ).apply { isAccessible = true }.invoke(target as BannerAdapter<*, *>, payload as RecyclerView.ViewHolder, v)
        }
    }

    /**
     * Kind 0 is for binder-based adapters. The holder and adapter are read again on each click, so
     * positions reflect the current data.
     */
    constructor(
        binding: BaseViewHolder,
        adapter: BaseBinderAdapter
    ) : this(0, binding, adapter) {
    }

    constructor(
        viewHolder: BaseViewHolder,
        adapter: BaseProviderMultiAdapter<*>
    ) : this(1, viewHolder, adapter) {
    }

    /**
     * The caller owns the timestamp array and its contents persist across clicks. Its length sets
     * how many clicks the 500 ms window spans, and it must have at least two slots.
     */
    constructor(hits: LongArray, listener: View.OnClickListener) : this(2, hits, listener) {
    }

    constructor(
        binding: DialogClearChatLayoutBinding,
        dialog: ClearChatDialog
    ) : this(3, binding, dialog) {
    }

    constructor(dialog: DispensableOptionDialog, ref: Ref.IntRef) : this(4, dialog, ref) {
    }

    constructor(
        dialog: MakeVideoCreatorDialog,
        binding: DialogMakeVideoCreatorBinding
    ) : this(5, dialog, binding) {
    }

    constructor(
        dialog: MakeVideoPaintDialog,
        binding: DialogMakeVideoPaintBinding
    ) : this(6, dialog, binding) {
    }

    constructor(binding: DialogVersionUpdateBinding, dialog: VerUpdateDialog) : this(
        7,
        binding,
        dialog
    ) {
    }

    /**
     * The ObjectRef is kept, not its element, so the CategoryBean is looked up only when the click
     * happens.
     */
    constructor(activity: ChatActivity, ref: Ref.ObjectRef<*>) : this(8, activity, ref) {
    }

    constructor(
        activity: AiPaintFourInOneActivity,
        ref: Ref.IntRef
    ) : this(9, activity, ref) {
    }

    /**
     * The tag string is captured when the listener is built, while secondTag is read from the
     * activity on each click.
     */
    constructor(activity: CreatorDetailResultActivity, tag: String) : this(
        10,
        activity,
        tag
    ) {
    }

    constructor(
        activity: CreateRoleNewActivity,
        binding: ItemCreateRoleMaleOrFemaleBinding
    ) : this(11, activity, binding) {
    }

    constructor(
        activity: CreateRoleNewActivity,
        binding: ItemCreateRoleEditLayout3Binding
    ) : this(12, activity, binding) {
    }

    /**
     * The fragment list is held by reference, so later changes to it are seen on the next click.
     */
    constructor(fragments: ArrayList<*>, activity: GuideActivity) : this(13, fragments, activity) {
    }

    constructor(
        activity: HistoryInfoActivity,
        bean: CreateHistoryBean
    ) : this(14, activity, bean) {
    }

    constructor(
        activity: AiPaintIntegralCenterActivity,
        couponBean: Ref.ObjectRef<*>
    ) : this(15, activity, couponBean) {
    }

    constructor(
        activity: ChatSubscribeActivity,
        typeBean: Ref.ObjectRef<*>
    ) : this(16, activity, typeBean) {
    }

    /**
     * The same BooleanRef is read and then overwritten on every click, so one ref should serve one
     * switch view.
     */
    constructor(
        view: MakeVideoSubtitlesSwitchView,
        ref: Ref.BooleanRef
    ) : this(17, view, ref) {
    }

    constructor(render: BaseFeedRender, ad: NativeAd<*>) : this(18, render, ad) {
    }

    /**
     * This constructor is the only source of kind 19, which routes clicks to the adapter's private
     * method found by reflection with the holder and the clicked view.
     */
    constructor(
        adapter: BannerAdapter<*, *>,
        holder: RecyclerView.ViewHolder
    ) : this(19, adapter, holder) {
    }
}
