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
 * One Runnable carries a tag and two untyped arguments. Each constructor fixes taskType and fills
 * firstArg and secondArg, and run() casts them back to that constructor's types. A tag and its
 * argument types must change together, or run() throws ClassCastException.
 */
class DispatchRunnable : Runnable {
    val taskType: Int

    val firstArg: Any?
    val secondArg: Any?

    constructor(queueHolder: RequestQueueHolder, request: VolleyBaseRequest) {
        taskType = 0
        firstArg = queueHolder
        secondArg = request
    }

    constructor(fileName: String, loadListener: PAGFile.LoadListener) {
        taskType = 25
        firstArg = fileName
        secondArg = loadListener
    }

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

    constructor(saveVideoListener: DownLoadVideo.SaveVideoListener?, e: Exception) {
        taskType = 4
        firstArg = saveVideoListener
        secondArg = e
    }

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

    constructor(dialog: ClearChatDialog) {
        taskType = 7
        firstArg = dialog
        secondArg = null
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val queueHolder: RequestQueueHolder = firstArg as RequestQueueHolder
                val request: VolleyBaseRequest = secondArg as VolleyBaseRequest
                try {
                    queueHolder.queue.put(request)
                } catch (e: InterruptedException) {
                    // The interrupt flag is restored so code further up the thread can still see
                    // it. The request is not queued in this case.
                    Thread.currentThread().interrupt()
                }
            }

            1 -> {
                val it = firstArg as ChatContentBean
                val activity = secondArg as ChatActivity
                it.loading = false
                // Unlike tags 2 and 3, this refreshes through notifyDataSetChangedLast instead of
                // a single item position.
                activity.chatFunction.notifyDataSetChangedLast()
            }

            2 -> {
                val it = firstArg as ChatContentBean
                val fragment = secondArg as ChatFragment
                it.loading = false
                // Only the last row is refreshed. With an empty mDataList the position passed is
                // -1.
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
                // A listener of null reports nothing. An exception without a message is reported
                // with the fixed fallback text.
                saveVideoListener?.saveError(e.message ?: "保存失败")
            }

            5 -> {
                val function = firstArg as ChatFunction
                val any = secondArg as ((Int) -> Unit)?
                if (function.functionType == 1003) {
                    // A missing collect list is treated as an empty LinkedHashMap, so the callback
                    // then gets 0 and the list is cleared.
                    val readsMap: LinkedHashMap<String, ChatContentBean> =
                        (MMKVUtil.getInformation("key_collect_list", null) as LinkedHashMap<String, ChatContentBean>?)
                            ?: LinkedHashMap()
                    val list = ArrayList<ChatContentBean>()
                    // LinkedHashMap keeps insertion order, so items appear in the order they were
                    // stored. playStatus is reset to 0 on every item before display.
                    readsMap.forEach { (_, bean) ->
                        bean.playStatus = 0
                        list.add(bean)
                    }
                    // The count is reported before updateList applies the list.
                    any?.invoke(list.size)
                    function.updateList(list)
                } else {
                    // Each assist chat id has its own cache key. An id of -1 uses the home chat
                    // cache.
                    val key: String = if (function.chatKindId != -1) {
                        "key_cache_assist_chat${function.chatKindId}"
                    } else {
                        "key_cache_home_chat"
                    }
                    val information: ArrayList<ChatContentBean>? = MMKVUtil.getInformation(key, null) as ArrayList<ChatContentBean>?
                    if (information == null || information.isEmpty()) {
                        // A missing or empty cache reports 0 right away and schedules
                        // ChatFunctionTask 150 ms later on the RecyclerView.
                        function.mRecyclerView.postDelayed(ChatFunctionTask(function, 1), 150L)
                        function.countCallback.invoke(0)
                    } else {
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
                // The chat records (the home chat and each assistant's) are dropped from the store
                // off the main thread; the dialog is told back on the main thread.
                val dialog = firstArg as ClearChatDialog
                MMKV.defaultMMKV().allKeys()
                    .filter { it == "key_cache_home_chat" || it.startsWith("key_cache_assist_chat") }
                    .forEach { MMKVUtil.setInformation(it, null) }
                GlobalConfig.getInstance.isClearChatData = true
                dialog.activity?.runOnUiThread { dialog.onCacheCleared() }
            }

            else -> {
                val fileName = firstArg as String
                val loadListener = secondArg as PAGFile.LoadListener
                loadListener.onLoad(PAGFile.Load(fileName))
            }
        }
    }
}
