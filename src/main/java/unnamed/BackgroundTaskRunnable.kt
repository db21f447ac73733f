/*
 * Runs on a worker thread with a downloaded file, the DownLoadVideo helper that writes it out, a
 * context and an optional listener. Success posts DeferredActionRunnable with the listener. Any
 * exception, including a missing file raised by FileInputStream, posts saveError with its message
 * instead.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.garsafen.chat.utils.DownLoadVideo
import java.io.File
import java.io.FileInputStream

/**
 * Copies a downloaded video into the gallery off the main thread (through MediaStore from
 * Android 10 on, as a file in DCIM before), then reports the result on the main thread.
 */
class BackgroundTaskRunnable(
    private val file: File,
    private val downLoadVideo: DownLoadVideo,
    private val context: Context,
    private val callBack: DownLoadVideo.SaveVideoListener?
) : Runnable {
    override fun run() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                downLoadVideo.outputStream(context, FileInputStream(file))
            } else {
                downLoadVideo.createFile(context, FileInputStream(file))
            }
            Handler(Looper.getMainLooper()).post(DeferredActionRunnable(callBack))
        } catch (e: Exception) {
            e.printStackTrace()
            // With a null listener the posted error does nothing, but the stack trace is still
            // printed first.
            Handler(Looper.getMainLooper()).post { callBack?.saveError("保存失败：${e.message}") }
        }
    }
}
