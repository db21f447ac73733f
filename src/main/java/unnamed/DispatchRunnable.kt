/*
 * Packs many deferred jobs into one Runnable: queueing network requests, refreshing and restoring
 * chat lists, clearing chat caches, ad loading, bidding, failure and tracking callbacks,
 * attribution setup, writing a strategy debug file and loading an animation file. Each constructor
 * fixes a taskType code and stores two untyped arguments. run() switches on that code and casts
 * the arguments back to the types that constructor took. Some branches create further runnables
 * (another DispatchRunnable, ChatFunctionTask, BidTimeoutTask, TaskDispatchRunnable) and pass them
 * to ThreadUtils.runInUIThread or postDelayed. Case 12 builds a loader list and schedules case 13
 * to deliver it, and the chat cache keys that case 5 reads are the ones case 26 clears.
 */
package unnamed

import vendor.network.volley.dispatch.queue.RequestQueueHolder
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileIOUtils
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.google.protobuf.ProtocolStringList
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.ClearChatDialog
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.ui.chat.ChatFragment
import com.garsafen.chat.ui.chat.ChatMainActivity
import com.garsafen.chat.utils.DownLoadVideo
import com.garsafen.chat.view.ChatFunction
import com.garsafen.network.VolleyBaseRequest
import com.garsafen.network.callback.RequestResponseListener
import com.talratra.guang.AdRequestManager
import com.talratra.guang.AdResultHandler
import com.talratra.guang.YgCallbackTask
import com.talratra.guang.adcore.ad.cacheNoty.IQueryCallback
import com.talratra.guang.adcore.ad.controller.local.LocalConfigListState
import com.talratra.guang.adcore.ad.controller.local.PresetStrategyFile
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.data.result.NativeAd
import com.talratra.guang.adcore.ad.loader.AdLoadState
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup
import com.talratra.guang.adcore.ad.loader.ICallback
import com.talratra.guang.adcore.ad.loader.LoaderChainBuilder
import com.talratra.guang.adcore.ad.loader.StratifyGroupBase
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle
import com.talratra.guang.adcore.ad.source.AdSource
import com.talratra.guang.adcore.core.IAdListener2
import com.talratra.guang.adcore.core.YGAdHolder
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.adcore.core.bean.ErrorInfo
import com.talratra.guang.adcore.core.bean.ValidCacheInfo
import com.talratra.guang.adcore.core.listeners.DelayedResultHandler
import com.talratra.guang.adsource.csjsource.CsjBaseLoader
import com.talratra.guang.adsource.csjsource.CsjBiddingCallback
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean
import com.talratra.guang.adsource.gdtsource.GdtBiddingCallback
import com.talratra.guang.adsource.gdtsource.GdtInitListener
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean
import com.talratra.guang.adsource.kuaishousource.KsFeedAdSource
import com.talratra.guang.base.utils.log.LogUtils
import com.talratra.guang.base.utils.thread.ThreadUtils
import com.tencent.mmkv.MMKV
import java.io.File
import org.libpag.PAGFile

/**
 * A constructor overload is chosen by the static types of its two arguments, and that choice alone
 * decides which branch of run() executes. Adding a job means adding a constructor with an unused
 * code and a matching branch in run().
 */
class DispatchRunnable : Runnable {
    /**
     * Every constructor assigns a different code: 0 to 24 and 26 have their own branches in run(),
     * while 25 has none and is handled by the final else branch.
     */
    val taskType: Int

    /**
     * Both arguments are stored as Any? and cast back in run(); a value whose runtime type differs
     * from what the branch expects throws ClassCastException there rather than at construction.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(queueHolder: RequestQueueHolder, request: VolleyBaseRequest) {
        taskType = 0
        firstArg = queueHolder
        secondArg = request
    }

    /**
     * The String and PAGFile.LoadListener pair is distinguished from the (String?, Context)
     * overload by the second argument's type.
     */
    constructor(fileName: String, loadListener: PAGFile.LoadListener) {
        taskType = 25
        firstArg = fileName
        secondArg = loadListener
    }

    /**
     * The map is passed unchanged to the group's generateEcpmLevel when case 14 runs.
     */
    constructor(bidLayer: BidLayer, adInfo: Map<*, *>) {
        taskType = 14
        firstArg = bidLayer
        secondArg = adInfo
    }


    /**
     * Constructors 87, 93 and 99 differ only in the host screen type, which picks case 1, 2 or 3
     * and so how the chat list is refreshed.
     */
    constructor(chatContentBean: ChatContentBean, activity: ChatActivity) {
        taskType = 1
        firstArg = chatContentBean
        secondArg = activity
    }

    constructor(chatContentBean: ChatContentBean, fragment: ChatFragment) {
        taskType = 2
        firstArg = chatContentBean
        secondArg = fragment
    }

    constructor(chatContentBean: ChatContentBean, activity: ChatMainActivity) {
        taskType = 3
        firstArg = chatContentBean
        secondArg = activity
    }

    /**
     * The listener may be null; case 4 then does nothing with the exception.
     */
    constructor(saveVideoListener: DownLoadVideo.SaveVideoListener?, e: Exception) {
        taskType = 4
        firstArg = saveVideoListener
        secondArg = e
    }

    /**
     * The optional callback receives the restored item count, but only on the collected-list path
     * of case 5.
     */
    constructor(function: ChatFunction, any: ((Int) -> Unit)?) {
        taskType = 5
        firstArg = function
        secondArg = any
    }

    constructor(requestResponseListener: RequestResponseListener<*>, err: String) {
        taskType = 6
        firstArg = requestResponseListener
        secondArg = err
    }

    /**
     * Only the dialog is needed, so secondArg stays null.
     */
    constructor(dialog: ClearChatDialog) {
        taskType = 26
        firstArg = dialog
        secondArg = null
    }

    constructor(queryCallback: IQueryCallback, cacheEntry: CacheEntry) {
        taskType = 7
        firstArg = queryCallback
        secondArg = cacheEntry
    }

    constructor(presetStrategyFile: PresetStrategyFile, strategyListPackageBean: LocalConfigListState) {
        taskType = 8
        firstArg = presetStrategyFile
        secondArg = strategyListPackageBean
    }

    /**
     * Case 9 passes the ErrorInfo on only when the ad's listener is an IAdListener2.
     */
    constructor(nativeAd: NativeAd<*>, errorInfo: ErrorInfo) {
        taskType = 9
        firstArg = nativeAd
        secondArg = errorInfo
    }

    /**
     * This is also the overload case 12 uses to post its built loader list back as case 13.
     */
    constructor(iCallback: ICallback<*>, statusList: List<AdLoadState>) {
        taskType = 13
        firstArg = iCallback
        secondArg = statusList
    }

    constructor(stratifyGroupBase: BiddingStratifyGroup, bidLayerEvent: StratifyEvent) {
        taskType = 10
        firstArg = stratifyGroupBase
        secondArg = bidLayerEvent
    }

    constructor(stratifyGroupBase: StratifyGroupBase, adLoader: AdLoader) {
        taskType = 11
        firstArg = stratifyGroupBase
        secondArg = adLoader
    }

    constructor(loaderChainBuilder: LoaderChainBuilder, callback: ICallback<*>) {
        taskType = 12
        firstArg = loaderChainBuilder
        secondArg = callback
    }


    /**
     * Both ConfigResultListener overloads share a first argument type; a PositionConfigBean?
     * second argument selects case 16 and a String selects case 17.
     */
    constructor(configResultListener: YGAdHolder.ConfigResultListener, positionConfigBean: PositionConfigBean?) {
        taskType = 16
        firstArg = configResultListener
        secondArg = positionConfigBean
    }

    constructor(configResultListener: YGAdHolder.ConfigResultListener, errMsg: String) {
        taskType = 17
        firstArg = configResultListener
        secondArg = errMsg
    }

    /**
     * A null ErrorInfo is allowed; case 15 then records the show failure without an error code or
     * message.
     */
    constructor(yGAdHolder: YGAdHolder, errorInfo: ErrorInfo?) {
        taskType = 15
        firstArg = yGAdHolder
        secondArg = errorInfo
    }

    /**
     * Accepts any value, including null, and hands it unchanged to the handler's onResult.
     */
    constructor(delayedResultHandler: DelayedResultHandler<*>, any: Any?) {
        taskType = 19
        firstArg = delayedResultHandler
        secondArg = any
    }

    constructor(csjBiddingCallback: CsjBiddingCallback, resp: CSJS2SBiddingBean.Resp) {
        taskType = 20
        firstArg = csjBiddingCallback
        secondArg = resp
    }

    constructor(initListener: GdtInitListener, initCallback: AdSource.InitCallback) {
        taskType = 21
        firstArg = initListener
        secondArg = initCallback
    }


    constructor(biddingCallback: GdtBiddingCallback, bean: GDTS2SBiddingBean.Resp) {
        taskType = 22
        firstArg = biddingCallback
        secondArg = bean
    }

    constructor(adSource: KsFeedAdSource, builder: KsScene.Builder) {
        taskType = 23
        firstArg = adSource
        secondArg = builder
    }

    constructor(interceptor: AdRequestManager, lastHandler: AdResultHandler) {
        taskType = 24
        firstArg = interceptor
        secondArg = lastHandler
    }

    /**
     * The appId may be null and reaches InitConfig as given.
     */
    constructor(appId: String?, context: Context) {
        taskType = 18
        firstArg = appId
        secondArg = context
    }


    /**
     * Runs exactly one branch chosen by taskType; it returns nothing, and exceptions from casts or
     * callees propagate to whoever runs it.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val queueHolder: RequestQueueHolder = firstArg as RequestQueueHolder
                val request: VolleyBaseRequest = secondArg as VolleyBaseRequest
                try {
                    // put can be interrupted while waiting; catching the InterruptedException
                    // clears the thread's interrupt flag, so it is set again for code further up
                    // to see.
                    queueHolder.queue.put(request)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }

            1 -> {
                val it = firstArg as ChatContentBean
                val activity = secondArg as ChatActivity
                // The bean's loading flag is cleared before the refresh so the rebound row
                // reflects the finished state.
                it.loading = false
                activity.chatFunction.notifyDataSetChangedLast()
            }

            2 -> {
                val it = firstArg as ChatContentBean
                val fragment = secondArg as ChatFragment
                it.loading = false
                // Unlike case 1, only the last row (index mDataList.size - 1) is rebound, on the
                // assumption that the finished message is the newest one.
                fragment.chatFunction.notifyItemChanged(fragment.chatFunction.mDataList.size - 1)
            }

            3 -> {
                val it = firstArg as ChatContentBean
                val activity = secondArg as ChatMainActivity
                it.loading = false
                activity.chatFunction.notifyItemChanged(activity.chatFunction.mDataList.size - 1)
            }

            4 -> {
                val saveVideoListener = firstArg as DownLoadVideo.SaveVideoListener?
                val e = secondArg as Exception
                // An exception without a message falls back to the fixed text, so saveError always
                // receives a non-null string.
                saveVideoListener?.saveError(e.message ?: "保存失败")
            }

            5 -> {
                val function = firstArg as ChatFunction
                val any = secondArg as ((Int) -> Unit)?
                if (function.functionType == 1003) {
                    // A missing entry becomes an empty map, so the list is empty and the callback
                    // receives 0.
                    val readsMap: LinkedHashMap<String, ChatContentBean> =
                        (MMKVUtil.getInformation("key_collect_list", null) as LinkedHashMap<String, ChatContentBean>?)
                            ?: LinkedHashMap()
                    val list = ArrayList<ChatContentBean>()
                    readsMap.forEach { (_, bean) ->
                        bean.playStatus = 0
                        list.add(bean)
                    }
                    // The optional count callback fires before the list is applied; on the other
                    // path the non-null countCallback is used instead.
                    any?.invoke(list.size)
                    function.updateList(list)
                } else {
                    // The key depends on chatKindId, e.g. chatKindId 5 reads
                    // "key_cache_assist_chat5" and -1 reads "key_cache_home_chat"; case 26 clears
                    // keys of exactly these two forms.
                    val key: String = if (function.chatKindId != -1) {
                        "key_cache_assist_chat${function.chatKindId}"
                    } else {
                        "key_cache_home_chat"
                    }
                    val information: ArrayList<ChatContentBean>? = MMKVUtil.getInformation(key, null) as ArrayList<ChatContentBean>?
                    if (information == null || information.isEmpty()) {
                        // With no saved history, ChatFunctionTask(function, 1) runs on the
                        // RecyclerView after 150 ms and the count reported is 0.
                        function.mRecyclerView.postDelayed(ChatFunctionTask(function, 1), 150L)
                        function.countCallback.invoke(0)
                    } else {
                        // A saved history replaces the list, and its size is reported, e.g. 12
                        // stored beans report 12.
                        function.updateList(information)
                        function.countCallback.invoke(information.size)
                    }
                }
            }

            6 -> {
                val showShort = firstArg as RequestResponseListener<*>
                val err = secondArg as String
                showShort.showShort(err)
            }

            7 -> {
                val queryCallback = firstArg as IQueryCallback
                val cacheEntry = secondArg as CacheEntry
                // Packs the cached loader's position type, its ecpm and the entry's remaining
                // validity into one ValidCacheInfo for the query callback.
                queryCallback.onQueryResult(
                    ValidCacheInfo(
                        cacheEntry.adLoader.positionType,
                        cacheEntry.adLoader.ecpm,
                        cacheEntry.validTimeLeft()
                    )
                )
            }

            8 -> {
                // Only the config state is used; firstArg is not read in this branch.
                val strategyListPackageBean = secondArg as LocalConfigListState
                // With no local configs, no file is written, and an existing debug file is deleted
                // only when it exists and is writable.
                if (strategyListPackageBean.localConfigs == null || strategyListPackageBean.localConfigs.size <= 0) {
                    val dir: File? = YGSdk.getApplication().externalCacheDir
                    val dir1 = File(dir, PresetStrategyFile.PresetDebugFile.DEBUG_FILE_NAME)
                    if (dir1.exists() && dir1.canWrite()) {
                        dir1.delete()
                        return
                    }
                    return
                }
                // The cache directory is created if absent so the debug file can be written inside
                // it.
                val dir2: File = YGSdk.getApplication().externalCacheDir
                if (!dir2.exists()) {
                    dir2.mkdirs()
                }
                val file = File(dir2, PresetStrategyFile.PresetDebugFile.DEBUG_FILE_NAME)
                // The configs are written as a JSON array string, using the same DEBUG_FILE_NAME
                // as the delete path above.
                FileIOUtils.writeFileFromString(file, JSON.toJSONString(strategyListPackageBean.localConfigs))
                // Success is judged only by the file existing after the write, and its absolute
                // path is logged.
                if (!file.exists()) {
                    LogUtils.logd("ygsdk_AD_LOADLOCAL", "生成明文预置策略文件失败")
                    return
                }
                val absoluteFile = file.absoluteFile
                LogUtils.logd("ygsdk_AD_LOADLOCAL", "生成明文预置策略文件：$absoluteFile")
            }

            9 -> {
                val nativeAd = firstArg as NativeAd<*>
                val errorInfo = secondArg as ErrorInfo
                val it = nativeAd.mAdListener
                // With no listener nothing happens; IAdListener2 receives the ErrorInfo, and any
                // other listener gets the no-argument onAdShowFailed.
                if (it != null) {
                    if (it is IAdListener2) {
                        (it as IAdListener2).onAdShowFailed(errorInfo)
                    } else {
                        it.onAdShowFailed()
                    }
                }
            }

            10 -> {
                val it = firstArg as BiddingStratifyGroup
                val event: StratifyEvent = secondArg as StratifyEvent
                // The waterfall layer's price becomes the group's minEcpm before any check, so it
                // is recorded even when a branch below returns early.
                val ecpm = event.price
                it.minEcpm = ecpm
                // The checks run in order: already filled, then forced-fill mode, then results
                // still pending; only when all three pass is the bidding group compared with the
                // waterfall.
                if (it.isCacheFilled) {
                    //已通知完成
                    LogUtils.logd(
                        it.AD_LOG_TAG,
                        it.AD_STRATIFY_TAG + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，之前已回调出去了，不需要再关心竞价"
                    )
                    return
                } else if (it.isForceFillMode) {
                    //Bidding组已超时
                    LogUtils.logd(
                        it.AD_LOG_TAG,
                        it.AD_STRATIFY_TAG + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，但Bidding组已超时，继续等待瀑布流出结果"
                    )
                    return
                } else if (!it.isAllAdHasResult()) {
                    //还有广告位未出结果
                    LogUtils.logd(
                        it.AD_LOG_TAG,
                        it.AD_STRATIFY_TAG + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，但Bidding组还没填充完，继续等待Bidding组出结果"
                    )
                    return
                } else {
                    // The comparison uses the highest loaded bidding loader; with none, the group
                    // keeps waiting for the waterfall.
                    val nullPropertyAdLoader: AdLoader? = it.findHighestLoadedLoader()
                    if (nullPropertyAdLoader != null) {
                        // Example: a best bid of 12.0 against a waterfall floor of 10.0 wins
                        // early; a floor of 15.0 does not, and a negative floor never allows an
                        // early win.
                        if (nullPropertyAdLoader.getEcpmByProperty() >= ecpm && ecpm >= 0.0) {
                            //提前为Bidding组竞胜条件成立
                            LogUtils.logd(
                                it.AD_LOG_TAG,
                                it.AD_STRATIFY_TAG + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，Bidding组已填充的最高Ecpm[" + nullPropertyAdLoader.getEcpmByProperty() + "]，Bidding组提前竞胜"
                            )
                            // The winning loader is inserted at the front of the group before
                            // onCompareSucceed is called.
                            it.insertFirstAdLoader(nullPropertyAdLoader)
                            it.onCompareSucceed()
                        } else {
                            //提前为Bidding组竞胜条件不成立
                            LogUtils.logd(
                                it.AD_LOG_TAG,
                                it.AD_STRATIFY_TAG + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，Bidding组已填充的最高Ecpm[" + nullPropertyAdLoader.getEcpmByProperty() + "]，Bidding组[无法]提前竞胜，继续等待瀑布流"
                            )
                        }
                    } else {
                        LogUtils.logd(
                            it.AD_LOG_TAG,
                            it.AD_STRATIFY_TAG + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，Bidding组[无]已填充的广告，Bidding组[无法]提前竞胜，继续等待瀑布流"
                        )
                    }
                }
            }

            11 -> {
                val it = firstArg as StratifyGroupBase
                val adLoader = secondArg as AdLoader
                LogUtils.logi(
                    it.AD_LOG_TAG,
                    it.AD_STRATIFY_TAG + "回调有填充[" + adLoader.positionId + "]，触发监听",
                    it.isWriteLog
                )
                // onAdLoaded is called only when the group has a listener, and the fill is logged
                // either way.
                val iAdListener = it.listener
                if (iAdListener != null) {
                    iAdListener.onAdLoaded()
                }
            }

            12 -> {
                val loaderChainBuilder = firstArg as LoaderChainBuilder
                // The callback's type parameter is cast to Any? so the built loader list can be
                // passed to it.
                val callback = secondArg as ICallback<Any?>
                val tag = loaderChainBuilder.logTag
                LogUtils.logd(
                    tag,
                    loaderChainBuilder.stratifyTag + "开始预处理瀑布流数据"
                )
                // Building the chain runs in stages, each feeding the next: items from config,
                // sorting with EcpmComparator, rank numbers, then ad loaders.
                val buildItemsFromConfig = loaderChainBuilder.buildItemsFromConfig()
                val sortItems =
                    loaderChainBuilder.sortByComparator(
                        buildItemsFromConfig,
                        LoaderChainBuilder.EcpmComparator()
                    )
                val items = loaderChainBuilder.assignRankNumbers(sortItems)
                LogUtils.logd(
                    tag,
                    loaderChainBuilder.stratifyTag + "预处理瀑布流数据完成，当前可加载列表项：" + items.size
                )
                val buildAdLoaders = loaderChainBuilder.buildAdLoaders(items)
                // The result is wrapped as a case 13 job and passed to ThreadUtils.runInUIThread,
                // so onResult runs through that path and not in this branch.
                ThreadUtils.runInUIThread(DispatchRunnable(callback, buildAdLoaders))
            }

            13 -> {
                val callback = firstArg as ICallback<Any?>
                val statusList = secondArg as List<AdLoadState>
                callback.onResult(statusList)
            }

            14 -> {
                val bidLayer = firstArg as BidLayer
                val adInfo = secondArg as Map<*, *>
                // Whether the group uses an auto strategy is computed from its type, id and
                // position type, and passed to the target worker if it has one.
                val group = bidLayer.group
                val isAutoTypeByProperties = AutoStrategyBundle.isAutoStrategy(
                    group.autoStrategyType,
                    group.autoStrategyId,
                    group.adPositionType
                )
                if (group.targetWorker != null) {
                    group.targetWorker.updateUnitHasAutoConfig(
                        group.sessionId,
                        isAutoTypeByProperties
                    )
                }
                // The levels are generated from adInfo together with the next group, then prepare
                // is reported and BidTimeoutTask(bidLayer, 1) is handed to runInUIThread.
                group.generateEcpmLevel(adInfo, group.nextGroup)
                YGAdHolder.AdHolderBridge(group.targetWorker).reportMPrepare()
                ThreadUtils.runInUIThread(BidTimeoutTask(bidLayer, 1))
            }

            15 -> {
                val holder = firstArg as YGAdHolder
                val errorInfo = secondArg as ErrorInfo?
                val adTracker = holder.adTracker
                val tmpLoader = holder.succeedLoader
                // An ErrorInfo with code 701 skips this branch entirely, and so does any non-null
                // ErrorInfo whose code is 701.
                if (errorInfo == null || errorInfo.code != 701) {
                    // Tracking needs both a trackId and isEnableMTrack; otherwise only the
                    // disabled message is logged.
                    if (adTracker.statBean.trackId != null && YGSdk.getParams().isEnableMTrack) {
                        // The ecpm values are copied only when the holder has a succeeded loader;
                        // the show failure and any error details are recorded regardless.
                        if (tmpLoader != null) {
                            adTracker.statBean.setAdEcpm(tmpLoader.getStatisticsAdBean().getAdEcpm())
                            adTracker.statBean.setAdEcpmReveal(
                                tmpLoader.getStatisticsAdBean().getAdEcpmReveal()
                            )
                        }
                        adTracker.statBean.setShowSuccess(false)
                        if (errorInfo != null) {
                            adTracker.statBean.setErrorCode(errorInfo.code)
                            adTracker.statBean.setErrorMessage(errorInfo.message)
                        }
                        LogUtils.logd("M_track", "updateOnAdShowFail")
                        // handleMShowTimeout receives the holder after statBean has been filled
                        // in, and the branch returns so the disabled message is skipped.
                        adTracker.handleMShowTimeout(holder)
                        return
                    }
                    LogUtils.logd(
                        "M_track",
                        "M_get/M_show 功能未启用，不上报trackMShow fail"
                    )
                }
            }

            16 -> {
                val configResultListener = firstArg as YGAdHolder.ConfigResultListener
                val positionConfigBean = secondArg as PositionConfigBean?
                val adPosName = positionConfigBean?.adPosName ?: ""
                configResultListener.holder.appendDebugMessage(adPosName)
                val listenerProxy = configResultListener.holder.adListenerProxy
                // The debug message is appended even when there is no listener proxy to notify.
                listenerProxy?.onAdFailed(adPosName + " 广告位策略为空")
            }

            17 -> {
                val configResultListener = firstArg as YGAdHolder.ConfigResultListener
                val errMsg = secondArg as String
                configResultListener.holder.appendDebugMessage(errMsg)
                val listenerProxy = configResultListener.holder.adListenerProxy
                // Same as case 16, but the caller's error text is used directly as both the debug
                // message and the failure reason.
                listenerProxy?.onAdFailed(errMsg)
            }

            18 -> {
                val appId = firstArg as String?
                val context = secondArg as Context
                LogUtils.logi(null, "巨量归因初始化开始，appId=$appId")
                // The channel comes from YGSdk for this context, and logging follows
                // YGSdk.isDebug().
                val config = InitConfig(appId, YGSdk.getCurChannel(context))
                config.setUriConfig(0)
                config.setImeiEnable(false)
                config.setAutoTrackEnabled(false)
                config.setLogEnable(YGSdk.isDebug())
                AppLog.setEncryptAndCompress(true)
                config.setEnablePlay(true)
                // BDConvert is initialized with the AppLog instance before AppLog.init receives
                // the configured InitConfig.
                BDConvert.getInstance().init(context, AppLog.getInstance())
                AppLog.init(context, config)
                LogUtils.logi(null, "巨量归因初始化完成")
            }

            19 -> {
                val handler = firstArg as DelayedResultHandler<Any?>
                // The result is delivered first; the handler's timeoutTask, if any, then runs
                // synchronously on the same thread.
                handler.onResult(secondArg)
                val timeoutTask = handler.timeoutTask
                timeoutTask?.run()
            }

            20 -> {
                val callback = firstArg as CsjBiddingCallback
                val resp = secondArg as CSJS2SBiddingBean.Resp
                // The numeric status code is compared as a string; an empty string falls back to
                // "512".
                var statusCode = resp.statusCode.toString()
                if (TextUtils.isEmpty(statusCode)) {
                    statusCode = "512"
                }
                // The ad markup is stored as bidId before the status check, so the loader keeps it
                // on the error path too.
                callback.loader.bidId = resp.adm
                // Only status "20000" with a non-empty bidId starts the server-to-server load,
                // e.g. a price of 35 becomes ecpm 35.0.
                if (("20000" == statusCode) && (!TextUtils.isEmpty(callback.loader.bidId))) {
                    try {
                        val ecpm = resp.price.toString().toDouble()
                        // The win and loss notice URL lists are passed on as JSON array strings.
                        val wns: ProtocolStringList = resp.winNoticeUrlList
                        val lss: ProtocolStringList = resp.lossNoticeUrlList
                        CsjBaseLoader.startS2SLoad(
                            callback.loader,
                            callback.loader.bidId,
                            ecpm,
                            JSON.toJSONString(wns),
                            JSON.toJSONString(lss)
                        )
                        return
                    } catch (e: Exception) {
                        // An exception while parsing or starting the load turns the status into
                        // "512" and falls through to reportError.
                        statusCode = "512"
                    }
                }
                val desc = resp.desc
                // An empty desc is replaced by a fixed message so reportError always gets text.
                callback.loader.reportError(statusCode, if (TextUtils.isEmpty(desc)) "S2S解析价格失败" else desc)
            }

            21 -> {
                val initListener = firstArg as GdtInitListener
                val initCallback = secondArg as AdSource.InitCallback

                // The source is marked as initialized before notifyInitFinish reports success with
                // no error to initCallback.
                initListener.adSource.initSucceed()
                initListener.adSource.notifyInitFinish(true, null, initCallback)
            }

            22 -> {
                val biddingCallback = firstArg as GdtBiddingCallback
                val bean = secondArg as GDTS2SBiddingBean.Resp

                // Only the first bid of the first seat is used, and its price is divided by 100,
                // e.g. 1250 gives ecpm 12.5.
                val responseToken: String = bean.token
                var statusInfo = "S2S解析价格失败"

                val seatBidList: List<GDTS2SBiddingBean.SeatBid> = bean.seatbidList
                if (!seatBidList.isEmpty()) {
                    val seatBid: GDTS2SBiddingBean.SeatBid = seatBidList[0]
                    val bidList: List<GDTS2SBiddingBean.Bid> = seatBid.bidList
                    if (!bidList.isEmpty()) {
                        val bid = bidList[0]
                        if (bid.price.toString() != null) {
                            try {
                                val ecpm = bid.price / 100.0
                                // On success the branch returns; an exception falls through to the
                                // error report below.
                                biddingCallback.outer.loadAfterInitS2S(responseToken, ecpm, bid.nurl, bid.lurl)
                                return
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // The code defaults to 512 unless nbr is non-empty; a listed nbr gets its own
                // message, and any other keeps the generic message with nbr as the code.
                var statusCodeStr = 512.toString()
                if (!TextUtils.isEmpty(bean.nbr)) {
                    statusCodeStr = bean.nbr
                    if ("132000" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, 非server bidding请求,与广告位标签不匹配"
                    } else if ("132001" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding请求，缺少Devic.eExt"
                    } else if ("132002" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding请求，缺少ext"
                    } else if ("132003" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding请求，BuyerId检查失败"
                    } else if ("132004" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding请求，缺少BuyerId"
                    } else if ("132005" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding请求，缺少token"
                    } else if ("132006" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding请求，缺少sbt字段"
                    } else if ("132007" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, bidding请求回包为空"
                    } else if ("132008" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding解析token失败"
                    } else if ("132010" == statusCodeStr) {
                        statusInfo = "S2S解析价格失败, Server bidding检查token失败"
                    } else if ("100133" == statusCodeStr) {
                        statusInfo =
                            "S2S解析价格失败, 广告位填写错误，或广告位状态处于关闭状态；如是新建广告位并立刻请求了广告，则会由于系统索引不到而导致请求失败"
                    }
                }
                val itemCode = statusCodeStr
                val itemDesc = statusInfo
                // The code and message are wrapped in a TaskDispatchRunnable and passed to
                // runInUIThread.
                ThreadUtils.runInUIThread(TaskDispatchRunnable(biddingCallback, itemCode, itemDesc))
            }

            23 -> {
                val adSource = firstArg as KsFeedAdSource
                val builder = secondArg as KsScene.Builder
                // The scene is built from the caller's builder, and the result goes to a
                // KsFeedLoadCallback wrapping this source.
                KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), KsFeedLoadCallback(adSource))
            }

            24 -> {
                val interceptor = firstArg as AdRequestManager
                val lastHandler = secondArg as AdResultHandler
                // The handler receives a task built from the request manager and the handler
                // itself.
                val task = YgCallbackTask(interceptor, lastHandler)
                lastHandler.handleResult(task)
            }

            26 -> {
                // The chat records (the home chat and each assistant's) are dropped from the store
                // off the main thread; the dialog is told back on the main thread.
                val dialog = firstArg as ClearChatDialog
                // Every store key is scanned, so each key_cache_assist_chat variant is matched
                // without knowing the chatKindIds in use; key_collect_list does not match.
                MMKV.defaultMMKV().allKeys()
                    .filter { it == "key_cache_home_chat" || it.startsWith("key_cache_assist_chat") }
                    .forEach { MMKVUtil.setInformation(it, null) }
                // The global flag is set after the keys are cleared and before the dialog is
                // notified.
                GlobalConfig.getInstance.isClearChatData = true
                // With no activity, the keys are still cleared but onCacheCleared is never called.
                dialog.activity?.runOnUiThread { dialog.onCacheCleared() }
            }
            else -> {
                // Given the constructors, only taskType 25 reaches this branch: the named file is
                // loaded and passed to the listener.
                val fileName = firstArg as String
                val loadListener = secondArg as PAGFile.LoadListener
                loadListener.onLoad(PAGFile.Load(fileName))
            }
        }
    }
}
