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
import com.talratra.guang.adcore.utils.common.MMKVUtils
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
 * One Runnable for many unrelated background jobs. taskType picks the branch in run() and fixes
 * what firstArg, secondArg and thirdArg must be. The primary constructor is private, so only the
 * secondary constructors below can create one, and each of them sets a taskType together with
 * arguments of the matching types.
 */
class TaskDispatchRunnable private constructor(
    val taskType: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Runnable {
    /**
     * The casts are unchecked until here. A wrong argument type fails with ClassCastException when
     * the task runs, not when it is built.
     */
    override fun run() {
        when(taskType) {
            0 -> {
                //saveImageToMediaStore
                val context = firstArg as Context
                val bitmap = secondArg as Bitmap
                val callbackParams = thirdArg as ((Int) -> Unit)?
                try {
                    val directory = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    // The DCIM/<packageName> directory is created on every API level, but from Q
                    // on only imageFile.name is used; the bytes go through MediaStore.
                    val file = File(directory, context.packageName)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // The name is the current time in milliseconds. Two saves in the same
                    // millisecond get the same name; below Q the earlier file is then deleted and
                    // replaced.
                    val fileName = System.currentTimeMillis().toString() + ".jpg"
                    val imageFile = File(file, fileName)
                    // Android 9 及以下版本的保存方式
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                        imageFile.createNewFile()
                        val fos = FileOutputStream(imageFile)
                        fos.use { output ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        }
                        // 通知媒体库更新
                        val mediaIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        // Below Q the new file shows up in the gallery only after this scan
                        // broadcast.
                        mediaIntent.data = Uri.parse("file://" + imageFile.absolutePath)
                        context.sendBroadcast(mediaIntent)
                    } else {
                        // Android 10 及以上版本的保存方式
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.packageName)
                            // IS_PENDING=1 keeps the new row hidden from other apps while bytes
                            // are written. It is cleared only after use{} has closed the stream,
                            // so the gallery never sees a half-written image.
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
                        // A null insert counts as failure: the callback gets 1 and the task
                        // returns without the success toast.
                        if (uri != null) {
                            val outputStream = context.contentResolver.openOutputStream(uri)
                            outputStream.use { output ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                            }
                            // 更新IS_PENDING标志
                            contentValues.clear()
                            // Clearing first means the update touches only IS_PENDING and leaves
                            // the name and path alone.
                            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            context.contentResolver.update(uri, contentValues, null, null)
                        } else {
                            callbackParams?.invoke(1)
                            return
                        }
                    }
                    // Reached only when no exception was thrown. The callback receives 0 for
                    // success and 1 for every failure, and may be null.
                    ToastUtils.showShort("保存成功")
                    callbackParams?.invoke(0)
                } catch (e: Exception) {
                    // If the callback itself throws, the inner catch invokes it once more with 1.
                    // An exception from that second call escapes run().
                    try {
                        e.printStackTrace()
                        callbackParams?.invoke(1)
                    } catch (e2: Exception) {
                        callbackParams?.invoke(1)
                    }
                }
            }
            1 -> {
                //saveNetImageURLToAlbum
                val context = firstArg as Context
                val imageURL = secondArg as String
                val callbackParams = thirdArg as ((Int) -> Unit)?
                val filePath = try {
                    // submit().get() blocks this thread until the download finishes, so this task
                    // must run off the main thread; Glide refuses a blocking get() on the main
                    // thread. Any download failure reports 1 and ends the task before anything is
                    // written.
                    Glide.with(context).downloadOnly().load(imageURL).submit().get().also {
                        logD("filePath: ${it.absolutePath}")
                    }
                } catch (e: Exception) {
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

                    val imageFile = File(file, targetFilename)
                    // Android 9 及以下版本的保存方式
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                        imageFile.createNewFile()
                        val fos = FileOutputStream(imageFile)
                        fos.use {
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
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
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
                        if (uri != null) {
                            val outputStream = context.contentResolver.openOutputStream(uri)
                            outputStream.use {
                                ImageUrlSaveUtils.copyStream(outputStream, FileInputStream(filePath))
                            }
                            // 更新IS_PENDING标志
                            contentValues.clear()
                            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            context.contentResolver.update(uri, contentValues, null, null)
                        } else {
                            callbackParams?.invoke(1)
                            return
                        }
                    }
                    ToastUtils.showShort("保存成功")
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
            else -> {
                //loadPagFile
                val config = firstArg as PAGView
                val path = secondArg as String
                val loadListener = thirdArg as PAGFile.LoadListener
                PAGView.iII1lIlii(config, path, loadListener)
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
     * pag文件加载
     */
    constructor(config: PAGView, path: String, loadListener: PAGFile.LoadListener): this(15, config, path, loadListener) {

    }

}
