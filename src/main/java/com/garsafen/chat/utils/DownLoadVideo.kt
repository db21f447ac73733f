/*
 * Downloads a video URL to a file with resumable transfer and a notification progress display, and
 * converts each progress report into a whole percent for the optional listener. On completion it
 * hands the file, this instance, the context and the listener to a task on the shared executor. On
 * error it shows a toast and passes the message to the listener. Two writers put a stream into
 * DCIM/<package name>: one writes a file and broadcasts a scan request, the other inserts a
 * MediaStore entry. The isDownloading flag is shared by the start, completion and error paths.
 */
package com.garsafen.chat.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNetworkAvailable
import com.garsafen.network.VolleyHttp
import com.garsafen.network.download.DownLoadListener
import unnamed.BackgroundTaskRunnable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DownLoadVideo {

    /**
     * Each downLoad call sets this to true, and only onComplete or onError clear it, so it turns
     * false once the latest transfer ends either way.
     */
    var isDownloading = true

    /**
     * 保存网络视频
     *
     * @param url 视频url
     * @param callBack 保存结果回调
     */
    fun downLoad(context: Context, url: String, callBack: SaveVideoListener? = null) {
        isDownloading = true
        VolleyHttp.createDownload(context, url)
            .setForceMonitor(true)//可选，是否强制调用监听器
            .setUniquePath(false)//可选，文件名是否唯一
            .setFileSuffix(".mp4")// 可选，文件名后缀
            .autoOpen(false)// 可选，下载完毕后自动打开(点击通知栏生效)
            .quickProgress() /*快捷----通知栏开启前台服务通知进度---*/
            .setOpenBreakPointDownload(true)/*--开启断点续传下载---*/
            .enqueue(object : DownLoadListener {
                override fun onStart() {}

                // The multiply happens in Long before the divide, so the percent is truncated:
                // 500,000 of 2,000,000 bytes gives 50. A total of zero or less means an unknown
                // length and reports 0.
                override fun onProgress(total: Long, downloaded: Long) {
                    if (total > 0) {
                        val progress = (downloaded * 100 / total).toInt()
                        callBack?.downProgress(progress)
                    } else {
                        callBack?.downProgress(0)
                    }

                }

                override fun onComplete(path: String, file: File) {
                    isDownloading = false
                    // The file is handled on an executor thread rather than on the thread that
                    // runs this callback.
                    val runnable = BackgroundTaskRunnable(file, this@DownLoadVideo, context, callBack)
                    ThreadUtils.getExecutor().execute(runnable)
                }

                override fun onError(throwable: Throwable) {
                    isDownloading = false
                    // The toast text depends on connectivity at the moment of the error, not on
                    // the type of throwable.
                    if (!isNetworkAvailable()) {
                        ToastUtils.showShort("请检查网络连接")
                    } else {
                        ToastUtils.showShort("下载失败")
                    }
                    callBack?.saveError("保存失败：${throwable.message}")
                }

            })


    }

    /**
     * 将视频写入相册目录下的文件，并通知媒体库扫描
     */
    fun createFile(context: Context, inputStream: FileInputStream) {
        // Both writers target DCIM/<package name>, and the directory is created if it is missing.
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            context.packageName
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "${System.currentTimeMillis()}..mp4")
        // Below API 29, any existing file is deleted and recreated empty. On newer versions
        // FileOutputStream creates or truncates the file itself.
        if (Build.VERSION.SDK_INT < 29) {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        }
        copyStream(FileOutputStream(file), inputStream)
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        intent.data = Uri.parse("file://${file.absolutePath}")
        context.sendBroadcast(intent)
    }

    /**
     * 通过 MediaStore 将视频写入相册
     */
    fun outputStream(context: Context, inputStream: FileInputStream): OutputStream? {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            context.packageName
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Here the File only supplies the display name; the bytes go through the content resolver,
        // not to this path.
        val file = File(dir, "${System.currentTimeMillis()}..mp4")
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        // The external video collection is used while storage is mounted, otherwise the internal
        // one.
        val contentUri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.INTERNAL_CONTENT_URI
        }
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.packageName)
        // IS_PENDING 1 hides the entry while bytes are written; it is reset to 0 after the copy so
        // the entry becomes visible.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val insertUri = context.contentResolver.insert(contentUri, values)
        var outputStream: OutputStream? = null
        // If insert returns null, nothing is written and null is returned.
        if (insertUri != null) {
            val contentResolver = context.contentResolver
            outputStream = contentResolver.openOutputStream(insertUri)
            copyStream(outputStream, inputStream)
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(insertUri, values, null, null)
        }
        return outputStream
    }

    /**
     * 复制文件
     */
    fun copyStream(toStream: OutputStream, fromStream: InputStream): Boolean {
        // Copies in 8 KB chunks until read returns -1. It returns false on an IOException and true
        // otherwise. Both streams are closed in finally on either path, and closing the buffered
        // wrapper flushes and closes the target too.
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            bufferedOutputStream = BufferedOutputStream(toStream)
            val bytes = ByteArray(8192)
            var count: Int
            // The also block stores the read count, so the loop test and the write use the same
            // value.
            while (fromStream.read(bytes, 0, 8192).also { count = it } != -1) {
                bufferedOutputStream.write(bytes, 0, count)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                fromStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bufferedOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * Returns null for a null uri, a null cursor or an empty cursor. Otherwise it builds a File from the DATA
     * column of the first row.
     */
    fun uriToFile(context: Context, uri: Uri?): File? {
        if (uri == null) {
            return null
        }
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )
        return if (cursor != null) {
            if (!cursor.moveToFirst()) {
                cursor.close()
                return null
            }
            // Throws if the cursor has no DATA column, and then the cursor is not closed here.
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val absolutePath: String = cursor.getString(columnIndex)
            cursor.close()
            File(absolutePath)
        } else null
    }

    interface SaveVideoListener {
        fun downProgress(progress: Int)

        /**
         * 视频保存成功
         */
        fun saveSuccess()

        /**
         * 保存视频失败
         */
        fun saveError(msg: String)
    }

}
