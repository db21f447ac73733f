/*
 * Adapts twenty-one different targets to eleven callback interfaces through one class. Each public
 * constructor records a fixed integer kind together with the wrapped target, and every interface
 * method casts the target back to the type that kind implies. Methods serving several kinds branch
 * on kind, with an else branch standing for one remaining kind; single-purpose methods ignore
 * kind. Depending on the method, a callback forwards to the target, writes into shared state such
 * as XMSdkHelper and MMKV, or updates the target's UI.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.util.Predicate
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.iflytek.cloud.InitListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.chat.BindPhoneActivity
import com.garsafen.chat.PhoneLoginActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.PriceTagsBean
import com.garsafen.chat.bean.RoleEditBean
import com.garsafen.chat.databinding.ActivityBindPhoneBinding
import com.garsafen.chat.databinding.ActivityInviteWithdrawRecordBinding
import com.garsafen.chat.databinding.ActivityPhoneLoginBinding
import com.garsafen.chat.dialog.RoleEditDialog
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.sdk.AdHttp
import com.garsafen.chat.sdk.XMSdkHelper
import com.garsafen.chat.ui.album.AiAlbumTemplatePreviewActivity
import com.garsafen.chat.ui.invite.InviteFriendRecordActivity
import com.garsafen.chat.ui.invite.InviteViewModel
import com.garsafen.chat.ui.invite.InviteWithdrawRecordActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.videocompetition.VideoCompetitionApplyActivity
import com.garsafen.chat.view.MakeVideoWorksView
import com.garsafen.network.VolleyHttp
import com.garsafen.speech.VoiceToText
import com.talratra.guang.adcore.ad.data.result.NativeAd
import com.talratra.guang.adcore.ad.loader.AdLoadState
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.ad.loader.ICallback
import com.talratra.guang.adcore.ad.loader.LifeCycleLoader
import com.talratra.guang.adcore.ad.loader.MultiChannelLoader
import com.talratra.guang.adsource.gdtsource.GDTBannerAdLoader
import com.talratra.guang.adsource.gdtsource.GdtNativeExpressLoader
import com.talratra.guang.base.services.ISmsVerifyProvider
import com.talratra.guang.deviceActivate.DeviceActivateBean
import com.talratra.guang.deviceActivate.IDeviceAttributionCallback
import com.talratra.guang.pack.view.ObservableRemoveView
import com.talratra.guang.pack.view.style.BaseFeedRender
import com.talratra.guang.pack.view.style.INativeAdRender
import com.talratra.guang.pack.view.style.INativeAdRenderFactory
import java.io.File
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONObject
import vendor.network.toolbox.cache.disk.FileCache

/**
 * Shared implementation of several callback interfaces; [kind] selects which [target] is used and how.
 */
class MultiCallback private constructor (@JvmField val kind: Int, @JvmField val target: Any) : Predicate<Any?>,
    ISmsVerifyProvider.Callback, OnItemClickListener, INativeAdRenderFactory, IDeviceAttributionCallback,
    SwipeRefreshLayout.OnRefreshListener, FileCache.FileSupplier, InitListener, ObservableRemoveView.OnRemoveListener,
    ICallback<@JvmSuppressWildcards List<AdLoadState>?>, EventListener.Factory {


    /**
     * Each constructor fixes the kind for its target type. The methods below cast target to that
     * type, so an instance must only be called through the interface its constructor pairs with,
     * or the cast throws ClassCastException.
     */
    constructor (predicate: java.util.function.Predicate<*>) : this(0, predicate)

    constructor (activity: BindPhoneActivity) : this(1, activity)

    constructor (activity: PhoneLoginActivity) : this(2, activity)

    constructor (dialog: RoleEditDialog) : this(3, dialog)

    constructor (render: BaseFeedRender) : this(4, render)

    constructor (function: Function0<*>) : this(5, function)

    constructor (activity: AiAlbumTemplatePreviewActivity) : this(6, activity)

    constructor (activity: InviteFriendRecordActivity) : this(7, activity)

    constructor (activity: InviteWithdrawRecordActivity) : this(8, activity)

    constructor (activity: ChatSubscribeActivity) : this(9, activity)

    constructor (activity: VideoCompetitionApplyActivity) : this(10, activity)

    constructor (view: MakeVideoWorksView) : this(11, view)

    constructor (file: File) : this(12, file)

    constructor (voiceToText: VoiceToText) : this(13, voiceToText)

    constructor (listener: ObservableRemoveView.OnRemoveListener) : this(14, listener)

    constructor (loader: AdLoader) : this(15, loader)

    constructor (loader: LifeCycleLoader) : this(16, loader)

    constructor (loader: MultiChannelLoader) : this(17, loader)

    constructor (loader: GDTBannerAdLoader) : this(18, loader)

    constructor (loader: GdtNativeExpressLoader) : this(19, loader)

    constructor (listener: EventListener) : this(20, listener)

    /**
     * Kind 12: delegates to VolleyHttp to prepare the cache file for the wrapped File.
     */
    override fun prepareFile(): File {
        return VolleyHttp.prepareCacheFile(this.target as File)
    }

    /**
     * Kind 20: ignores the call and returns the same wrapped listener for every call, so that one
     * listener observes all calls.
     */
    override fun create(call: Call): EventListener {
        return this.target as EventListener
    }

    /**
     * Kind 0: adapts the wrapped java.util.function predicate to the androidx Predicate interface;
     * the argument must be a ClipData.Item or null.
     */
    override fun test(item: Any?): Boolean {
        return (this.target as java.util.function.Predicate<ClipData.Item?>).test(item as ClipData.Item?)
    }

    /**
     * Kind 5: copies attribution fields into XMSdkHelper and MMKV, then runs the wrapped callback
     * whether bean is null, the copy succeeded, or it failed.
     */
    override fun attributionCallback(bean: DeviceActivateBean?) {
        val callBack = this.target as Function0<*>
        if (bean != null) {
            try {
                // Null ids are replaced with empty strings before being stored, both in
                // XMSdkHelper and in the MMKV keys below.
                val winningIdea = bean.winningIdea ?: ""
                val materialId = bean.materialId
                XMSdkHelper.materialKey = materialId ?: ""
                val materialAccountId = bean.materialAccountId
                XMSdkHelper.materialValue = materialAccountId ?: ""
                XMSdkHelper.isNature = bean.isNature
                val message = "获客id: $winningIdea materialId : ${XMSdkHelper.materialKey}  materialAccountId: ${XMSdkHelper.materialValue}  activityChannel: ${bean.activityChannel} isNature: ${bean.isNature}"
                logD(message)
                val mmkv = MMKVUtil
                mmkv.setInformation("key_mm_kv_hk_id", winningIdea)
                mmkv.setInformation("key_mm_kv_material_id", XMSdkHelper.materialKey)
                mmkv.setInformation("key_mm_kv_material_account_id", XMSdkHelper.materialValue)
                mmkv.setInformation("key_mm_kv_market_platform", bean.marketingPlatform)
                // Marks the attribution as received. The user-info, material report and config
                // requests below run only if login has already succeeded.
                XMSdkHelper.hkCallBack = true
                if (XMSdkHelper.loginSuccess) {
                    UserInfoManage.getUserInfo()
                    UserInfoManage.reportMaterial(XMSdkHelper.materialKey, XMSdkHelper.materialValue)
                    AdHttp.getAdIdConfig()
                    UserInfoManage.getMakeVideoConfig()
                    UserInfoManage.getFeedbackConfig()
                }
            } catch (e: Exception) {
                val message = "hkid:e ${e.message}"
                logD(message)
            }
        }
        callBack.invoke()
    }

    /**
     * Kind 4: returns the wrapped render regardless of style, context, parent or ad, so every
     * request gets the same instance.
     */
    override fun getNativeAdRender(adStyle: Int, context: Context?, parent: ViewGroup?, nativeAd: NativeAd<*>?): INativeAdRender {
        val render = this.target as BaseFeedRender
        return render
    }

    /**
     * Kind 13: the wrapped VoiceToText is not used. A nonzero code logs and shows a toast
     * containing the code, while zero only logs success.
     */
    override fun onInit(code: Int) {
        val message = "SpeechRecognizer init() code = $code"
        logD(message)
        if (code != 0) {
            val error = "初始化失败，错误码：$code,请点击网址https://www.xfyun.cn/document/error-code查询解决方案"
            ToastUtils.showShort((error))
        }  else {
            val success = "onInit 初始化成功"
            logD(success)
        }
    }

    /**
     * Handles list clicks for kinds 3, 6, 9 and 10; any other kind is handled as kind 11 by
     * MakeVideoWorksView.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            3 -> {
                val dialog = this.target as RoleEditDialog
                // The clicked RoleEditBean reaches the dialog's listener before the dialog is
                // dismissed.
                val listener = dialog.itemClickListener
                val bean = (adapter.getItem(position) as RoleEditBean)
                listener.invoke(bean)
                dialog.disMissDialog()
            }
            6 -> {
                val activity = this.target as AiAlbumTemplatePreviewActivity
                // position indexes both the adapter's views and imageUrls, so the two must stay in
                // the same order.
                val imageView = activity.imageAdapter.getViewByPosition(position, R.id.iv_image) as ImageView
                val imageUrl = activity.imageUrls[position]
                // Null or empty URLs open nothing, and viewer errors are swallowed.
                if (!isNullOrEmpty((imageUrl))) {
                    try {
                        XPopup.Builder(activity)
                            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
                            .isShowSaveButton(false)
                            .show()
                    } catch (e: Exception) {
                    }
                }
            }

            9 -> {
                val activity = this.target as ChatSubscribeActivity
                val priceTag = (adapter.getItem(position) as PriceTagsBean)
                // Clicking the tag that is already selected does nothing; only a change of
                // selection reaches selectPriceTag.
                if (!priceTag.isSelected) {
                    activity.selectPriceTag(position)
                }
            }

            10 -> {
                val activity = this.target as VideoCompetitionApplyActivity
                val item = activity.uploadAdapter.getItem(position)
                // uploadType 0 opens the photo picker with onPickMultiple(1). Other items preview
                // their local file in an image viewer, and items without a path do nothing.
                if (item.uploadType == 0) {
                    val takePhoto = activity.takePhoto
                    takePhoto?.onPickMultiple(1)
                } else {
                    val imagePath = item.imagePath
                    if (imagePath != null) {
                        val imageView = view.findViewById<View>(R.id.iv_img) as ImageView
                        XPopup.Builder(activity)
                            .asImageViewer(imageView, File(imagePath), SmartGlideImageLoader())
                            .isShowSaveButton(false)
                            .show()
                    }
                }
            }
            else -> {
                MakeVideoWorksView.handleItemClick(this.target as MakeVideoWorksView, adapter, view, position)
            }
        }
    }

    /**
     * Kind 7 reloads friend records by observing the view model's result with a new
     * DispatchingObserver. Any other kind is handled as kind 8 and posts a reload runnable to the
     * recycler view 500 ms later.
     */
    override fun onRefresh() {
        when (this.kind) {
            7 -> {
                val activity = this.target as InviteFriendRecordActivity
                val viewModel = activity.mViewModel as InviteViewModel
                viewModel.getInviteFriendRecord().observe(activity, DispatchingObserver(activity))
            }
            else -> {
                val activity = this.target as InviteWithdrawRecordActivity
                val recycleView = (activity.mDataBinding as ActivityInviteWithdrawRecordBinding).recycleView
                recycleView.postDelayed((InviteWithdrawRecordRunnable(activity, 1)), 500L)
            }
        }
    }

    /**
     * Releases the resource tied to the kind. Kind 14 forwards to the wrapped listener and
     * swallows its errors; 15 unregisters the native ad view; 16 removes the lifecycle observer;
     * 18 destroys the banner. Any other kind is handled as kind 19 and destroys the express view
     * only if one exists.
     */
    override fun onRemove() {
        when (this.kind) {
            14 -> {
                val listener = this.target as ObservableRemoveView.OnRemoveListener?
                if (listener != null) {
                    try {
                        listener.onRemove()
                    } catch (e: Exception) {
                    }
                }
            }

            15 -> {
                (this.target as AdLoader)
                    .nativeAdData
                    .unRegisterView()
            }

            16 -> {
                (this.target as LifeCycleLoader)
                    .removeObserver()
            }

            18 -> {
                (this.target as GDTBannerAdLoader)
                    .destroy()
            }

            else -> {
                val expressView = (this.target as GdtNativeExpressLoader)
                    .expressView
                expressView?.destroy()
            }
        }
    }

    /**
     * SMS code result for kind 1 (bind screen); any other kind is handled as kind 2 (login
     * screen). Success only shows a toast. Failure shows msg when present, cancels the countdown,
     * and restores the get-code button's text and clickability so the code can be requested again.
     */
    override fun onResult(
        success: Boolean,
        code: String?,
        msg: String?,
        dataJson: JSONObject?
    ) {
        when (this.kind) {
            1 -> {
                val activity = this.target as BindPhoneActivity
                val message = " success: $success  code $code msg: $msg  dataJson: $dataJson"
                logD(message)
                if (success) {
                    ToastUtils.showShort("验证码已发送到您的手机，请注意查收")
                } else {
                    msg?.let { ToastUtils.showShort(it) }
                    activity.countDownTimer?.cancel()
                    (activity.mDataBinding as ActivityBindPhoneBinding)
                        .tvGetVerifyCode.text = ("获取验证码")
                    (activity.mDataBinding as ActivityBindPhoneBinding)
                        .tvGetVerifyCode.isClickable = true
                }
            }
            else -> {
                val activity = this.target as PhoneLoginActivity
                val message = " success: $success  code $code msg: $msg  dataJson: $dataJson"
                logD(message)
                if (success) {
                    ToastUtils.showShort("验证码已发送到您的手机，请注意查收")
                } else {
                    msg?.let { ToastUtils.showShort(it) }
                    activity.countDownTimer?.cancel()
                    (activity.mDataBinding as ActivityPhoneLoginBinding)
                        .tvGetVerifyCode.text = ("获取验证码")
                    (activity.mDataBinding as ActivityPhoneLoginBinding)
                        .tvGetVerifyCode.isClickable = true
                }
            }

        }
    }

    /**
     * Kind 17: the same load-state list, null included, is assigned to both the loader and its
     * waterfall controller before startChain is called.
     */
    override fun onResult(loaders: List<AdLoadState>?) {
        val loader = this.target as MultiChannelLoader
        val adLoaders = loaders
        loader.cachedLoaders = adLoaders
        (loader.channelState as WaterfallAdController).adLoaders = adLoaders
        loader.startChain()
    }
}
