package unnamed

import android.content.Context
import android.util.ArrayMap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.dp2px
import com.garsafen.chat.DispatchingCallback
import com.garsafen.chat.adapter.SubscribeVideoCategoryAdapter
import com.garsafen.chat.adapter.ViewPage2Adapter
import com.garsafen.chat.bean.AiPaintIntegralBean
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.bean.IntegralStatementBean
import com.garsafen.chat.bean.InviteFriendBean
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.ui.guide.NewbieVideoPlayerActivity
import com.garsafen.chat.ui.history.HistoryInfoActivity
import com.garsafen.chat.ui.integral.AiPaintIntegralCenterActivity
import com.garsafen.chat.ui.integral.IntegralStatementFragment
import com.garsafen.chat.ui.invite.InviteFriendActivity
import com.garsafen.chat.ui.invite.InviteFriendRecordActivity
import com.garsafen.chat.ui.invite.InviteWithdrawActivity
import com.garsafen.chat.ui.invite.InviteWithdrawRecordActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.subscribe.SubscribeVideoCategoryFragment
import com.garsafen.chat.ui.video.MadeVideoListActivity
import com.garsafen.speech.dialog.VoiceToTextDialog
import com.uuzuche.lib_zxing.utils.QRCodeUtil
import com.talratra.guang.adcore.ad.data.AbnormalParamResp
import com.talratra.guang.adcore.ad.data.AbnormalParamResp.AbnormalParam
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.ad.loader.cache.AdCacheFactory
import com.talratra.guang.adcore.ad.loader.cache.AdCacheManager
import com.talratra.guang.adcore.core.YGAdHolder
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.base.common.ad.YGAdRequest
import com.talratra.guang.base.utils.log.LogUtils
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One Observer class serves many screens. handlerId picks the branch in onChanged, and target must
 * be the type that the matching secondary constructor pairs with that id. The primary constructor
 * is private so the two cannot be mismatched.
 */
class DispatchingObserver private constructor(
	val handlerId: Int,
	val target: Any,
) : Observer<Any?> {

	/**
	 * The runtime type of value depends on handlerId. Each branch casts it, so posting the wrong
	 * type to a LiveData throws ClassCastException here.
	 */
	override fun onChanged(value: Any?) {
		when (handlerId) {
			HANDLER_NEWBIE_VIDEO_PLAYER -> {
				val activity = target as NewbieVideoPlayerActivity
				// Only code 0 navigates. Null or any other code leaves the screen open.
				val code = value as Int?
				if (code == 0) {
					MadeVideoListActivity.Companion.start(activity, "video")
					activity.finish()
				}
			}
			HANDLER_HISTORY_INFO -> {
				val activity = target as HistoryInfoActivity
				val data = value as CreateHistoryBean?
				activity.mDataBinding.emptyView.dismissLoading()
				if (data != null) {
					activity.bindBean(data)
				}
			}
			HANDLER_INTEGRAL_CENTER -> {
				val activity = target as AiPaintIntegralCenterActivity
				val data = value as AiPaintIntegralBean?
				if (data != null) {
					activity.bindBean(data)
				}
			}
			HANDLER_INTEGRAL_STATEMENT -> {
				val fragment = target as IntegralStatementFragment
				val data = value as List<IntegralStatementBean>?
				fragment.mDataBinding.swipeRefreshLayout.isRefreshing = false
				if (!data.isNullOrEmpty()) {
					data.forEach {
						it.expend = fragment.type == 101
					}
					// The first page replaces the list, and later pages append to it.
					if (fragment.pager.isFirstPage()) {
						fragment.adapter.setList(data)
					} else {
						fragment.adapter.addData(data)
					}
					// A short page marks the end. For example, if PAGE_SIZE were 20 and 15 items
					// arrived, no further load is requested.
					if (data.size < fragment.pager.PAGE_SIZE) {
						fragment.loadMoreView.setEndStr("已无更多数据")
						fragment.adapter.loadMoreModule.loadMoreEnd()
					} else {
						fragment.adapter.loadMoreModule.loadMoreComplete()
					}
					// The page advances only after a non-empty result, so an empty response does
					// not skip a page number.
					fragment.pager.nextPage()
				} else {
					// An empty first page clears stale items. An empty later page keeps what is
					// already loaded.
					if (fragment.pager.isFirstPage()) {
						fragment.adapter.setList(ArrayList())
					}
					fragment.adapter.loadMoreModule.loadMoreEnd()
				}
			}
			HANDLER_INVITE_FRIEND -> {
				val activity = target as InviteFriendActivity
				val data = value as InviteFriendBean?
				if (data == null) {
					activity.mEmptyView.dismissLoading()
					activity.mEmptyView.setNoDataHint("网络异常，请检查网络连接")
				} else {
					activity.mDataBinding.flEmpty.visibility = View.GONE
					activity.mDataBinding.bean = data
					activity.inviteUrl = data.inviteUrl
					val inviteUrl = data.inviteUrl
					// The QR code is drawn only for a non-null URL, as a 166dp square.
					if (inviteUrl != null) {
						val qrCodeBitmap =
							QRCodeUtil.createQRCodeBitmap(inviteUrl, 166.dp2px(), 166.dp2px())
						activity.mDataBinding.ivQrCode.setImageBitmap(qrCodeBitmap)
					}
				}
			}
			HANDLER_INVITE_RECORD -> {
				val activity = target as InviteFriendRecordActivity
				val data = value as List<Nothing>?
				activity.mDataBinding.swipeRefreshLayout.isRefreshing = false
				activity.mEmptyView.dismissLoading()
				// The title row is hidden when there are no records.
				if (data.isNullOrEmpty()) {
					activity.mDataBinding.llTitle.visibility = View.GONE
				} else {
					activity.mDataBinding.llTitle.visibility = View.VISIBLE
					activity.adapter.setList(data)
				}
			}
			HANDLER_INVITE_WITHDRAW -> {
				val activity = target as InviteWithdrawActivity
				val data = value as List<Nothing>?
				if (!data.isNullOrEmpty()) {
					activity.mDataBinding.tvAutoScroll.setDataList(data)
				}
			}
			HANDLER_INVITE_WITHDRAW_RECORD -> {
				val activity = target as InviteWithdrawRecordActivity
				val data = value as List<Nothing>?
				activity.mDataBinding.swipeRefreshLayout.isRefreshing = false
				if (data.isNullOrEmpty()) {
					activity.mEmptyView.dismissLoading()
				} else {
					activity.adapter.setList(data)
				}
			}
			HANDLER_CHAT_SUBSCRIBE -> {
				val activity = target as ChatSubscribeActivity
				val data = value as SubscribeBean?
				activity.mDataBinding.emptyView.dismissLoading()
				activity.mDataBinding.emptyView.setNoDataHint("加载失败")
				if (data == null) {
					ToastUtils.showShort("数据出错啦！")
					activity.finish()
				} else {
					activity.mDataBinding.emptyView.visibility = View.GONE
					// The bean is cached before its fields are applied to the screen.
					MMKVUtil.setInformation("cache_key_subscribe_data", data)
					activity.payUser = data.payUser
					activity.testUser = data.testUser
					//弹窗title
					activity.dialogTitle = data.detainmentAlertHeader
					activity.applySubscribeData(data)
					data.makeVideoCategoryList?.let {
						if (it.isNotEmpty()) {
							//>>>视频分类列表
							val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
							activity.mDataBinding.recycleViewVideoCategory.layoutManager = layoutManager
							val adapter = SubscribeVideoCategoryAdapter(it)
							activity.mDataBinding.recycleViewVideoCategory.adapter = adapter
							// The first category starts selected, matching page 0 of the pager.
							adapter.selectedPosition = 0
							adapter.setOnItemClickListener(DispatchingCallback(adapter, activity))
							//视频分类Fragment
							val mFragmentList = ArrayList<Fragment>()
							it.forEachIndexed { index, bean ->
								mFragmentList.add(SubscribeVideoCategoryFragment.getInstance(bean, index))
							}
							activity.mDataBinding.viewPager2PlayController.adapter = ViewPage2Adapter(activity, mFragmentList)
							// Swiping is disabled, so pages change only through code.
							activity.mDataBinding.viewPager2PlayController.isUserInputEnabled = false
							// Setting the limit to the page count keeps every category fragment
							// alive once created.
							activity.mDataBinding.viewPager2PlayController.offscreenPageLimit = mFragmentList.size
							activity.videoCategoryData.observe(activity, ChatSubscribeObserver(it, activity, adapter))
						}
					}
				}
			}
			HANDLER_MADE_VIDEO_LIST -> {
				val activity = target as MadeVideoListActivity
				val tips = value as String?
				activity.mDataBinding.tips = tips
			}
			HANDLER_VOICE_TO_TEXT -> {
				val dialog = target as VoiceToTextDialog
				// A null value fails this non-null cast.
				val isInit = value as Boolean
				if (!isInit) {
					dialog.recognizer.stop()
					dialog.mDataBinding.vwInit.stop()
				}
			}
			HANDLER_CHECKOUT_ABNORMAL -> {
				// The context may be null; see the reload guard below.
				val context: Context? = target as Context?
				val abnormalParams: List<AbnormalParam>? = value as List<AbnormalParamResp.AbnormalParam>?
				val isChecking: AtomicBoolean = AdCacheManager.abnormalChecking

				// A null or empty list ends the check early. abnormalChecking must still be
				// cleared, or no later check could be marked as finished.
				if (abnormalParams == null || abnormalParams.size < 1) {
					LogUtils.logi("ygsdk_AD_LOAD", "异常检测结束：服务器异常(riskPlatforms=null)或无数据(riskPlatforms is empty)")
					isChecking.set(false)
					return
				}

				val riskPlatforms: ArrayMap<String, AbnormalParam> = ArrayMap()
				for (riskPlatform in abnormalParams) {
					// Platform keys are lowercased so lookups ignore case. If two entries share a
					// platform, the later one wins.
					riskPlatforms[riskPlatform.platform.lowercase(Locale.getDefault())] = riskPlatform
				}
				if (YGSdk.isDebug()) {
					LogUtils.logi("ygsdk_AD_LOAD", "异常检测：过滤条件按平台整理=" + JSON.toJSONString(riskPlatforms))
				}

				val loaders = ArrayMap<String, AdLoader>()
				AdCacheManager.collectLoaders(AdCacheFactory.normalPool().loaders(), riskPlatforms, loaders, "普通池-")
				AdCacheManager.collectLoaders(AdCacheFactory.highEcpmPool().loaders(), riskPlatforms, loaders, "高价池-")
				AdCacheManager.collectLoaders(AdCacheFactory.sharePool().loaders(), riskPlatforms, loaders, "共享池-")
				AdCacheManager.collectLoaders(AdCacheFactory.bottomPool().loaders(), riskPlatforms, loaders, "兜底池-")
				if (!loaders.isEmpty()) {
					for (posId in loaders.keys) {
						// Entries with no loader or no target worker are skipped, not treated as
						// abnormal.
						val adLoader = loaders[posId] ?: continue
						val adWorker = adLoader.targetWorker ?: continue

						// A loader is reloaded only if none of the branches below match. The first
						// matching branch decides which reason is logged.
						var abnormal = true
						if (adWorker.isFillHighEcpmPoolMode) {
							abnormal = false
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "代码位" + adLoader.positionId + "]无需加载-来源于高价池")
						} else if (adWorker.isFillBottomAdPoolMode) {
							abnormal = false
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "代码位" + adLoader.positionId + "]无需加载-来源于兜底池")
						} else if (adWorker.isStartPreLoadMode) {
							abnormal = false
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "代码位" + adLoader.positionId + "]无需加载-来源于启动预加载")
						} else if (AdCacheFactory.normalPool().getNormalCache(adWorker.normalCacheKey) != null) {
							abnormal = false
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "代码位" + adLoader.positionId + "]无需加载-普通池有缓存")
						} else if (!(adWorker.params != null && adWorker.params.isLoadPassHighPool) && AdCacheFactory.highEcpmPool().getHighEcpmCache(adWorker.highEcpmPoolCacheKey, true) != null) {
							abnormal = false
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "代码位" + adLoader.positionId + "]无需加载-高价池有缓存")
						} else if (AdCacheFactory.sharePool().getShareCache(adWorker.adCodeSharePoolCacheKey, adWorker.position, adWorker.vAdPosId, true) != null) {
							abnormal = false
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "代码位" + adLoader.positionId + "]无需加载-共享池有缓存")
						} else if (AdCacheFactory.bottomPool().getBottomCache(adWorker.bottomAdPoolCacheKey) != null) {
							abnormal = false
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "代码位" + adLoader.positionId + "]无需加载-兜底池有缓存")
						}

						// A null context skips every reload, but the check still runs to the end
						// and clears the flag.
						if (abnormal && context != null) {
							LogUtils.logi("ygsdk_AD_LOAD", "异常检测：广告[物理位" + adLoader.sceneAdId + "]开始重新加载")
							val request = YGAdRequest(adLoader.sceneAdId)
							val holder = YGAdHolder(context, request)
							holder.loadPushCacheForAbnormalCheck()
						}
					}
				}
				// The flag is cleared once all reload requests have been issued.
				isChecking.set(false)
				LogUtils.logi("ygsdk_AD_LOAD", "异常检测结束：正常结束")
			}
		}
	}

	// 检查异常
	constructor(context: Context) : this(HANDLER_CHECKOUT_ABNORMAL, context)

	// 新手指引视频
	constructor(activity: NewbieVideoPlayerActivity) : this(HANDLER_NEWBIE_VIDEO_PLAYER, activity)

	// 历史详情
	constructor(activity: HistoryInfoActivity) : this(HANDLER_HISTORY_INFO, activity)

	// 积分中心
	constructor(activity: AiPaintIntegralCenterActivity) : this(HANDLER_INTEGRAL_CENTER, activity)

	// 积分明细
	constructor(fragment: IntegralStatementFragment) : this(HANDLER_INTEGRAL_STATEMENT, fragment)

	// 邀请好友
	constructor(activity: InviteFriendActivity) : this(HANDLER_INVITE_FRIEND, activity)

	// 邀请记录
	constructor(activity: InviteFriendRecordActivity) : this(HANDLER_INVITE_RECORD, activity)

	// 邀请提现
	constructor(activity: InviteWithdrawActivity) : this(HANDLER_INVITE_WITHDRAW, activity)

	// 提现记录
	constructor(activity: InviteWithdrawRecordActivity) : this(HANDLER_INVITE_WITHDRAW_RECORD, activity)

	// 订阅
	constructor(activity: ChatSubscribeActivity) : this(HANDLER_CHAT_SUBSCRIBE, activity)

	// 视频列表
	constructor(activity: MadeVideoListActivity) : this(HANDLER_MADE_VIDEO_LIST, activity)

	// 语音转文本
	constructor(dialog: VoiceToTextDialog) : this(HANDLER_VOICE_TO_TEXT, dialog)

	/**
	 * Each id must stay unique, because onChanged dispatches on it.
	 */
	companion object {
		/** 检查异常 */
		const val HANDLER_CHECKOUT_ABNORMAL = 11

		/** 新手指引视频 */
		const val HANDLER_NEWBIE_VIDEO_PLAYER = 0

		/** 历史详情 */
		const val HANDLER_HISTORY_INFO = 1

		/** 积分中心 */
		const val HANDLER_INTEGRAL_CENTER = 2

		/** 积分明细 */
		const val HANDLER_INTEGRAL_STATEMENT = 3

		/** 邀请好友 */
		const val HANDLER_INVITE_FRIEND = 4

		/** 邀请记录 */
		const val HANDLER_INVITE_RECORD = 5

		/** 邀请提现 */
		const val HANDLER_INVITE_WITHDRAW = 6

		/** 提现记录 */
		const val HANDLER_INVITE_WITHDRAW_RECORD = 7

		/** 订阅 */
		const val HANDLER_CHAT_SUBSCRIBE = 8

		/** 视频列表 */
		const val HANDLER_MADE_VIDEO_LIST = 9

		/** 语音转文本 */
		const val HANDLER_VOICE_TO_TEXT = 10
	}
}
