/*
 * Packs sixteen unrelated background jobs into one Runnable. The jobs are saving images to the
 * gallery, ad view registration and bidding-failure handling, ad config caching, device-id lookup,
 * activation retry, WeChat pay from a web bridge, banner rendering, statistics and PAG loading.
 * Each secondary constructor fixes a task code from 0 to 15 and stores its three parameters in
 * untyped fields. run() switches on that code and casts the fields back to the types that
 * constructor took. Callers pick a job only by which constructor overload they call, and then hand
 * the instance to whatever executor or thread should run it.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.bumptech.glide.Glide
import com.lxj.xpopup.util.XPopupUtils
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.utils.ImageUrlSaveUtils
import com.talratra.guang.AdLoadCallback
import com.talratra.guang.AdRequestManager
import com.talratra.guang.AdResultHandler
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.data.result.NativeAd
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache
import com.talratra.guang.adcore.ad.source.AdSource
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.base.utils.MMKVUtils
import com.talratra.guang.adsource.csjsource.CsjBaseLoader
import com.talratra.guang.adsource.gdtsource.GdtBiddingCallback
import com.talratra.guang.adsource.gdtsource.GdtInitListener
import com.talratra.guang.adsource.kuaishousource.KuaiShouBaseLoader
import com.talratra.guang.base.services.IWeChatProvider
import com.talratra.guang.base.services.ModuleProvider
import com.talratra.guang.base.utils.log.LogUtils
import com.talratra.guang.base.utils.thread.ThreadUtils
import com.talratra.guang.convert.ConvertA
import com.talratra.guang.deviceActivate.controller.DeviceActivateNetController
import com.talratra.guang.pack.activity.YGSdkWebInterface
import com.talratra.guang.pack.view.banner_render.BannerRenderListener
import com.talratra.guang.statistics.StatNetController
import com.talratra.guang.statistics.cache.StatCacheManager
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView
import wendu.dsbridge.CompletionHandler
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The primary constructor is private, so taskType can only be a code set by one of the overloads
 * below. The three Any? fields are read back by position in run(), so each branch's casts must
 * match the parameter order of its constructor or a ClassCastException follows.
 */
class TaskDispatchRunnable private constructor(
    val taskType: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Runnable {
    /**
     * Everything here runs on the thread that executes this Runnable, except that task 3 posts its
     * callback to the UI thread. Code 15 has no branch of its own and is handled by the else
     * branch.
     */
    override fun run() {
        when(taskType) {
            // Task 0 writes the Bitmap as a JPEG at quality 100 into DCIM/<package name>. It
            // reports 0 on success and 1 on any failure through the optional callback.
            0 -> {
                //saveImageToMediaStore
                val context = firstArg as Context
                val bitmap = secondArg as Bitmap
                // The callback may be null; every call uses ?. so a null callback just skips
                // reporting.
                val callbackParams = thirdArg as ((Int) -> Unit)?
                try {
                    val directory = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    // The app's package name becomes the album folder under DCIM, on both the file
                    // path and the MediaStore path.
                    val file = File(directory, context.packageName)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // The name is the current millisecond count plus .jpg, so a clock value of
                    // 1234 gives 1234.jpg. Two saves in the same millisecond share a name.
                    val fileName = System.currentTimeMillis().toString() + ".jpg"
                    val imageFile = File(file, fileName)
                    // Android 9 及以下版本的保存方式
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Deleting and recreating means a same-named file from an earlier save in
                        // the same millisecond is replaced rather than appended to.
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                        imageFile.createNewFile()
                        val fos = FileOutputStream(imageFile)
                        // use closes the stream even when compress throws, and the exception then
                        // reaches the outer catch.
                        fos.use { output ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        }
                        // 通知媒体库更新
                        val mediaIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        mediaIntent.data = Uri.parse("file://" + imageFile.absolutePath)
                        context.sendBroadcast(mediaIntent)
                    } else {
                        // Android 10 及以上版本的保存方式
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.packageName)
                            // IS_PENDING 1 keeps the row hidden from other apps while bytes are
                            // being written. It is reset to 0 only after the stream closes.
                            put(MediaStore.MediaColumns.IS_PENDING, 1)
                        }
                        // 外部存储未挂载时保存到内部存储
                        val contentUri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else {
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI
                        }
                        val uri = context.contentResolver
                            .insert(contentUri, contentValues)
                        // insert returns null when the provider does not create a row; the task
                        // then reports 1 and returns before the toast.
                        if (uri != null) {
                            val outputStream = context.contentResolver.openOutputStream(uri)
                            outputStream.use { output ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                            }
                            // 更新IS_PENDING标志
                            contentValues.clear()
                            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            // This update runs after use has closed the stream, so the entry
                            // becomes visible only with complete data.
                            context.contentResolver.update(uri, contentValues, null, null)
                        } else {
                            callbackParams?.invoke(1)
                            return
                        }
                    }
                    // The toast and the 0 result are reached only when the branch for the running
                    // API level finished without throwing.
                    ToastUtils.showShort("保存成功")
                    callbackParams?.invoke(0)
                } catch (e: Exception) {
                    // If the callback throws while reporting 1, the inner catch calls it once more
                    // with 1. A callback that throws on 0 at the success step is then also called
                    // with 1.
                    try {
                        e.printStackTrace()
                        callbackParams?.invoke(1)
                    } catch (e2: Exception) {
                        callbackParams?.invoke(1)
                    }
                }
            }
            // Task 1 downloads the URL through Glide and copies the cached file byte for byte into
            // DCIM/<package name>, keeping its original format instead of re-encoding.
            1 -> {
                //saveNetImageURLToAlbum
                val context = firstArg as Context
                val imageURL = secondArg as String
                val callbackParams = thirdArg as ((Int) -> Unit)?
                val filePath = try {
                    // submit().get() blocks until Glide has the file in its cache. Glide refuses
                    // this blocking get on the main thread, so this task must run on a background
                    // thread.
                    Glide.with(context).downloadOnly().load(imageURL).submit().get().also {
                        logD("filePath: ${it.absolutePath}")
                    }
                } catch (e: Exception) {
                    // Any download error reports 1 and returns before any folder or file is
                    // created.
                    callbackParams?.invoke(1)
                    return
                }
                // 保存到相册方案
                try {
                    val directory = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val file = File(directory, context.packageName)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // 目标文件的名称
                    val targetFilename = System.currentTimeMillis().toString() + '.' + XPopupUtils.getImageType(filePath)

                    // On Android 10 and above this File is never written; only its name and
                    // extension are used for the MediaStore row.
                    val imageFile = File(file, targetFilename)
                    // Android 9 及以下版本的保存方式
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                        imageFile.createNewFile()
                        val fos = FileOutputStream(imageFile)
                        fos.use {
                            // copyStream moves the cached bytes unchanged into the new file, and
                            // use closes the output afterwards.
                            ImageUrlSaveUtils.copyStream(fos, FileInputStream(filePath))
                        }
                        // 通知媒体库更新
                        val mediaIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        mediaIntent.data = Uri.parse("file://" + imageFile.absolutePath)
                        context.sendBroadcast(mediaIntent)
                    } else {
                        // Android 10 及以上版本的保存方式
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
                            // The MIME type is built from the file extension, so 1234.png is
                            // stored as image/png.
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/" + imageFile.extension)
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.packageName)
                            put(MediaStore.MediaColumns.IS_PENDING, 1)
                        }
                        // 外部存储未挂载时保存到内部存储
                        val contentUri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else {
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI
                        }
                        val uri = context.contentResolver
                            .insert(contentUri, contentValues)
                        // As in task 0, a null row from insert reports 1 and skips the toast.
                        if (uri != null) {
                            val outputStream = context.contentResolver.openOutputStream(uri)
                            outputStream.use {
                                ImageUrlSaveUtils.copyStream(outputStream, FileInputStream(filePath))
                            }
                            // 更新IS_PENDING标志
                            contentValues.clear()
                            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            // Clearing IS_PENDING after the copy publishes the finished image to
                            // the gallery.
                            context.contentResolver.update(uri, contentValues, null, null)
                        } else {
                            callbackParams?.invoke(1)
                            return
                        }
                    }
                    ToastUtils.showShort("保存成功")
                    // Success is reported only after the copy and, where used, the media scan
                    // broadcast or the pending-flag update.
                    callbackParams?.invoke(0)

                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        callbackParams?.invoke(1)
                    } catch (e2: Exception) {
                        callbackParams?.invoke(1)
                    }
                }
            }
            // Task 2 registers the single view as the ad's clickable view inside parentView. It
            // then logs a warning that recommends a different rendering setup over building the
            // layout from raw native data.
            2 -> {
                //registerView
                val nativeAdData = firstArg as NativeAd<*>
                val imageView = secondArg as View
                val parentView = thirdArg as ViewGroup
                val clickViews = ArrayList<View>()
                clickViews.add(imageView)
                nativeAdData.registerView(parentView, clickViews)
                LogUtils.logw(null, "sdk 已不推荐自己通过AdWorker.getNativeData() 的方法获取源数据，自己渲染布局，请尽快修改为 ： adWorkerParams.setCusStyleRenderFactory的方式，不然广告相关的埋点和行为可能会异常")
            }
            // Task 3 caches the position config as fastjson text under posId in the MMKV instance
            // named AD_CONFIG_CACHE.
            3 -> {
                //initPos
                val positionConfig = firstArg as PositionConfigBean
                val posId = secondArg as String
                val callback = thirdArg  as Runnable
                val cacheKey = AdConfigCache.CACHE_KEY_AD_RULE
                try {
                    // Serialization or storage errors are swallowed on purpose, so a failed cache
                    // write never blocks ad setup.
                    MMKVUtils.mmkvWithID("AD_CONFIG_CACHE").encode(posId, JSON.toJSONString(positionConfig))
                } catch (e: Exception) {}
                finally {
                    // Because this sits in finally, the callback is posted to the UI thread
                    // whether or not the write succeeded, and callers waiting on it always
                    // continue.
                    ThreadUtils.runInUIThread(callback)
                }
            }
            // Task 4 handles a failed server-to-server bid for the CSJ loader. It does nothing
            // once the loader has timed out, so a late failure cannot start another load.
            4 -> {
                //s2s竞价请求失败回调
                val adSource = firstArg as CsjBaseLoader
                val s2SLoadTag = secondArg as String
                val errorMsg = thirdArg as String
                if (!adSource.isTimeOut) {
                    adSource.loadNext()
                    // The stat message joins tag and error, so tag A with error E is recorded as
                    // A-s2s请求失败，E.
                    adSource.loadFailStat("$s2SLoadTag-s2s请求失败，$errorMsg")
                    //通知竞败
                    adSource.biddingLossNotifyServer();
                }
            }
            // Task 5 reports a finished but unsuccessful (false) GDT initialisation to the
            // listener's ad source, passing the tag and init callback through.
            5 -> {
                //gdt初始化
                val gdtInitListener = firstArg as GdtInitListener
                val s2SLoadTag = secondArg as String
                val adSourceInitCallback = thirdArg as AdSource.InitCallback
                gdtInitListener.adSource.notifyInitFinish(false, s2SLoadTag, adSourceInitCallback)
            }
            // Task 6 handles a failed GDT bid. Unlike tasks 4 and 7, it does not check for a
            // timeout before loading the next source.
            6 -> {
                //gdt 竞价请求失败回调
                val bidingCallback = firstArg as GdtBiddingCallback
                val s2SLoadTag = secondArg as String
                val errorMsg = thirdArg as String
                bidingCallback.outer.loadNext()
                // The stat message is tag and error joined by a dash, so tag A with error E gives
                // A-E.
                bidingCallback.outer.loadFailStat("$s2SLoadTag-$errorMsg")
                bidingCallback.outer.sendLossNotifyToServer("", 0, 4)
            }
            // Task 7 is the Kuaishou counterpart of task 4: skipped after timeout, otherwise load
            // next, record the failure and send the loss notice.
            7 -> {
                //ks 竞价请求失败回调
                val kuaishouAdSource = firstArg as KuaiShouBaseLoader
                val s2SLoadTag = secondArg as String
                val errorMsg = thirdArg as String
                if (!kuaishouAdSource.isTimeOut) {
                    kuaishouAdSource.loadNext()
                    kuaishouAdSource.loadFailStat("$s2SLoadTag-$errorMsg")
                    //通知竞败
                    kuaishouAdSource.biddingLossNotifyServer();
                }
            }
            // Task 8 passes the possibly null loader to the result handler with a fresh
            // AdLoadCallback that wraps both the manager and the handler.
            8 -> {
                //handleResultInternal
                val adRequestManager = firstArg as AdRequestManager
                val adResultHandler = secondArg as AdResultHandler
                val adLoader = thirdArg as AdLoader?
                adResultHandler.handleResult(adLoader, AdLoadCallback(adRequestManager, adResultHandler))
            }
            // Task 9 puts the device cdid into params as "did" when it is non-empty. It records
            // success in the AtomicBoolean and releases a waiting thread through the latch.
            9 -> {
                //获取cdid
                val params = firstArg as JSONObject
                // Fields are read out of order because the constructor takes params, successRef,
                // completeLatch, making secondArg the flag and thirdArg the latch.
                val completeLatch = thirdArg as CountDownLatch
                val successRef  = secondArg as AtomicBoolean
                val did = YGSdk.getMdidInfo().cdid
                try {
                    if (!TextUtils.isEmpty(did)){
                        params.put("did", did)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }finally {
                    // Both steps sit in finally, so even if put throws, the waiter is released
                    // with the flag set from whether a cdid was found.
                    successRef.set(!TextUtils.isEmpty(did))
                    completeLatch.countDown()
                }
            }
            // Task 10 logs the retry and calls requestDeviceActivate again with the given
            // listeners and the flags false and true.
            10 -> {
                //retryDeviceActivate
                val deviceActivateNetController = firstArg as DeviceActivateNetController
                val listener = secondArg as Response.Listener<JSONObject>
                val listenerError = thirdArg as Response.ErrorListener
                LogUtils.logd("ygsdk_USER","开始归因重试")
                deviceActivateNetController.requestDeviceActivate(false, true, listener, listenerError)
            }
            // Task 11 attaches a native ad requested from a WebView page to the container's
            // nativeAdGroup, at most once per positionId.
            11 -> {
                //loadNativeAd
                val sceneSdkBaseWebInterface = firstArg as YGSdkWebInterface
                val positionId = secondArg as String
                val ad = thirdArg as NativeAd<*>
                // The branch is skipped when the container or context is missing, or when a view
                // is already stored for this positionId, so repeated calls for one id do nothing.
                if (sceneSdkBaseWebInterface.container != null && sceneSdkBaseWebInterface.mContext != null && sceneSdkBaseWebInterface.adViews[positionId] == null){
                    val view = View(sceneSdkBaseWebInterface.mContext)
                    // The empty placeholder View is stored before registration, and it is this
                    // entry that blocks later calls for the same id.
                    sceneSdkBaseWebInterface.adViews[positionId] = view
                    val sensitiveViews = ArrayList<View>()
                    sensitiveViews.add(view)
                    ad.registerView(sceneSdkBaseWebInterface.container.nativeAdGroup, view)
                    // The ad is registered twice on the same group: once with the single
                    // placeholder view and once with a list holding only that view.
                    ad.registerView(sceneSdkBaseWebInterface.container.nativeAdGroup, sensitiveViews)
                }
            }
            // Task 12 decrypts the order info sent from the web page and starts WeChat pay. The JS
            // completion handler is either answered directly on failure or handed to the pay
            // callback.
            12 -> {
                //wechatPay
                val webInterface = firstArg as YGSdkWebInterface
                val params = secondArg as JSONObject
                val handler = thirdArg as CompletionHandler
                var orderInfo: String
                try{
                    // optString yields an empty string when orderInfo is absent, and that empty
                    // string is what decrypt receives.
                    orderInfo = ConvertA.decrypt(params.optString("orderInfo"))
                    LogUtils.logi("SceneSdkBaseWebInterface", "支付信息 $orderInfo")
                }catch (e: Exception) {
                    e.printStackTrace()
                    val resultJson = JSONObject()
                    try {
                        resultJson.put("status", 0)
                        resultJson.put("msg", "解析信息异常")
                    } catch (jsonException: JSONException) {
                        e.printStackTrace()
                    }
                    // On a decrypt failure the page receives a JSON object with status 0 and a
                    // message, and pay is never called.
                    handler.complete(resultJson.toString())
                    return
                }
                val provider = ModuleProvider.getProvider(IWeChatProvider::class.java)
                // The handler is wrapped in WxPayCallbackHandler, which receives the pay outcome
                // instead of this task.
                provider.pay(webInterface.mContext, orderInfo, WxPayCallbackHandler(webInterface, handler))
            }
            // Task 13 forwards the decoded banner bitmap and its ImageView to tryAndShow on the
            // listener's outer object.
            13 -> {
                //onSuccess
                val bannerRenderListener = firstArg as BannerRenderListener
                val bitmap = secondArg as Bitmap
                val imageView = thirdArg as ImageView
                bannerRenderListener.outer.tryAndShow(bitmap, imageView)
            }
            // Task 14 records the event through the StatCacheManager instance obtained for the
            // controller's context.
            14 -> {
                //doStatistics
                val netController = firstArg as StatNetController
                val eventCode = secondArg as String
                val params = thirdArg as JSONObject
                StatCacheManager.getInstance(netController.mContext).doStatistics(eventCode, params)
            }
            else -> {
                //loadPagFile
                val config = firstArg as PAGView
                val path = secondArg as String
                val loadListener = thirdArg as PAGFile.LoadListener
                val pagFile = PAGFile.Load(path)
                config.composition = pagFile
                loadListener.onLoad(pagFile)
            }
        }
    }

    /* 子线程保存图片
      * **/
    constructor(context: Context, mBitmap: Bitmap, callbackParams: ((Int) -> Unit)?): this(0, context, mBitmap, callbackParams) {

    }
    /* 子线程保存网络图片
       * **/
    constructor(mContext: Context, imageURL: String, callbackParams: ((Int) -> Unit)?): this(1, mContext, imageURL, callbackParams) {

    }
    /**
     * 注册view异步
     *
     */
    constructor(nativeAdData: NativeAd<*>, imageView: View, parentView: ViewGroup): this(2, nativeAdData, imageView, parentView) {
    }
    /**
     * 将广告策略信息保存异步
     */
    constructor(config: PositionConfigBean, posId: String, callback: Runnable): this(3, config, posId, callback) {
    }

    /**
     * s2s竞价请求失败回调
     */
    constructor(adSource: CsjBaseLoader, s2SLoadTag: String, errorMsg: String): this(4, adSource, s2SLoadTag, errorMsg) {

    }
    /**
     * gdt初始化
     */
    constructor(gdtInitListener:GdtInitListener, s2SLoadTag: String, adSourceInitCallback: AdSource.InitCallback): this(5, gdtInitListener, s2SLoadTag, adSourceInitCallback) {

    }
    /**
     * gdt 竞价请求失败回调
     */
    constructor(bidingCallback: GdtBiddingCallback, s2SLoadTag: String, errorMsg: String): this(6, bidingCallback, s2SLoadTag, errorMsg) {

    }
    /**
     * ks 竞价请求失败回调
     */
    constructor(bidingCallback: KuaiShouBaseLoader, s2SLoadTag: String, errorMsg: String): this(7, bidingCallback, s2SLoadTag, errorMsg) {

    }
    /**
     * 解析结果异步
     */
    constructor(adRequestManager: AdRequestManager, adResultHandler: AdResultHandler, adLoader: AdLoader?): this(8, adRequestManager, adResultHandler, adLoader)

    /**
     * 获取设备cdid异步
     */
    constructor(params: JSONObject, successRef: AtomicBoolean, completeLatch: CountDownLatch): this(9, params, successRef, completeLatch)
    /**
     * 设备归因重试
     */
    constructor(
        deviceActivateNetController: DeviceActivateNetController,
        listener: Response.Listener<*>,
        listenerError: Response.ErrorListener
    ): this(10, deviceActivateNetController, listener, listenerError) {

    }

    /**
     * webView js加载原生广告异步
     */
    constructor(webInterface: YGSdkWebInterface, positionId: String, ad: NativeAd<*>): this(11, webInterface, positionId, ad) {

    }
    /**
     * 微信支付异步
     */
    constructor(webInterface: YGSdkWebInterface, orderInfo: JSONObject, handler: CompletionHandler) : this(12, webInterface, orderInfo, handler)
    /**
     * banner的滚动图片渲染
     */
    constructor(bannerRenderListener: BannerRenderListener, bitmap: Bitmap, imageView: ImageView): this(13, bannerRenderListener, bitmap, imageView)
    /**
     * 统计打点异步
     */
    constructor(netController: StatNetController, eventCode: String, params: JSONObject): this(14, netController, eventCode, params) {

    }
    /**
     * pag文件加载
     */
    constructor(config: PAGView, path: String, loadListener: PAGFile.LoadListener): this(15, config, path, loadListener) {

    }

}
