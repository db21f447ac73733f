/*
 * Saves images off the calling thread by queuing a TaskDispatchRunnable on the shared executor,
 * built from either a bitmap or a path, with an optional Int result callback. Missing bitmap input
 * is rejected at once with -1. The object also provides a chunked stream copy.
 */
package com.garsafen.chat.utils

import android.content.Context
import android.graphics.Bitmap
import com.garsafen.base.utils.ThreadUtils
import unnamed.TaskDispatchRunnable
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ImageUrlSaveUtils {

    /**
     * 复制文件
     */
    fun copyStream(toStream: OutputStream, fromStream: InputStream): Boolean {
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            bufferedOutputStream = BufferedOutputStream(toStream)
            val bytes = ByteArray(8192)
            var count: Int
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
     * 将图片保存到本地
     */
    fun saveBitmapToSd(context: Context?, bitmap: Bitmap?, saveCallBack: ((Int) -> Unit)?) {
        // A null context or bitmap reports -1 at once on the calling thread, and no task is
        // queued.
        if (context == null || bitmap == null) {
            saveCallBack?.invoke(-1)
            return
        }
        val runnable = TaskDispatchRunnable(context, bitmap, saveCallBack)
        // The save runs on the shared executor, so this method returns before it finishes.
        ThreadUtils.getExecutor().execute(runnable)
    }

    fun saveBmpToAlbum(context: Context, path: String?, function: ((Int) -> Unit)?) {
        // A null path goes on as an empty one, which the task reports as a failed download.
        val runnable = TaskDispatchRunnable(context, path ?: "", function)
        ThreadUtils.getExecutor().execute(runnable)
    }
}
