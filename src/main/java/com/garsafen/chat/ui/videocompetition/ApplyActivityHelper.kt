/*
 * Extension helpers for VideoCompetitionApplyActivity that can be called from background work.
 * toast and the loading-dialog show and dismiss hop to the UI thread, launch runs a block on the
 * IO dispatcher, and addJob ties such a job to the activity's lifecycle so it is cancelled at
 * destroy. upload sends one file as a multipart request, and awaitFirst lets a coroutine wait for
 * the next value of a LiveData.
 */
package com.garsafen.chat.ui.videocompetition

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garsafen.base.const_.KeyMmkvKt
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNetworkAvailable
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.network.Response
import com.garsafen.network.VolleyHttp
import com.garsafen.network.entity.FileUploadEntity
import com.garsafen.network.request.MultipartRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/*
 * 报名页的工具：提示、网络检查、后台任务、上传照片和加载框
 */

private const val LOADING_TAG = "DialogLoading"

/**
 * 在主线程提示
 */
fun VideoCompetitionApplyActivity.toast(msg: String) {
    runOnUiThread { ToastUtils.showShort(msg) }
}

/**
 * 没有网络时提示并返回 false
 */
fun VideoCompetitionApplyActivity.checkNetwork(): Boolean {
    if (isNetworkAvailable()) {
        return true
    }
    toast("网络不可用，请检查网络设置")
    return false
}

/**
 * 在后台线程跑一段任务
 */
fun VideoCompetitionApplyActivity.launch(block: suspend CoroutineScope.() -> Unit): Job {
    // Each call builds a fresh scope that nothing here cancels; pass the Job to addJob to stop it
    // with the page.
    return CoroutineScope(Dispatchers.IO).launchCoroutine(block = block)
}

/**
 * 页面销毁时取消任务
 */
fun VideoCompetitionApplyActivity.addJob(job: Job) {
    // Lifecycle observers must be added on the main thread, hence runOnUiThread.
    runOnUiThread {
        // An already destroyed page will send no more ON_DESTROY, so the job is cancelled at once.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            job.cancel()
            return@runOnUiThread
        }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
        })
    }
}

/**
 * 设备号
 */
fun VideoCompetitionApplyActivity.getimei(): String {
    return MMKVUtil.getInformation(KeyMmkvKt.MM_KV_DEVICES_ID, "")
}

/**
 * 上传一个文件，结果交给 listener
 */
fun VideoCompetitionApplyActivity.upload(
    url: String,
    file: File,
    listener: Response.FileUploadListener,
    headers: Map<String, String>
) {
    val entity = FileUploadEntity()
    // mName is the multipart form field name the file goes under.
    entity.mName = "file"
    entity.mFileName = file.name
    entity.mFile = file
    try {
        // A read may take up to 60 seconds before the request times out.
        VolleyHttp.Builder().readTimeout(60, TimeUnit.SECONDS).build()
            .execute(MultipartRequest(url, headers, true, entity, listener))
    } catch (e: IllegalArgumentException) {
        // 文件读不了
        listener.onError(null)
    }
}

/**
 * 选一张结果照片
 */
fun VideoCompetitionApplyActivity.pickPersonImages() {
    takePhoto?.onPickMultiple(1)
}

fun VideoCompetitionApplyActivity.LoadingShow() {
    runOnUiThread { DialogLoading.show(this, "提交中...") }
}

fun VideoCompetitionApplyActivity.LoadingDismiss() {
    runOnUiThread { loadingDialog()?.disMissDialog() }
}

/**
 * 正在显示的加载框
 */
fun VideoCompetitionApplyActivity.loadingDialog(): DialogLoading? {
    // Returns null when no fragment is attached under LOADING_TAG.
    return supportFragmentManager.findFragmentByTag(LOADING_TAG) as DialogLoading?
}

/**
 * 等到 LiveData 有值并返回它
 */
suspend fun <T> LiveData<T>.awaitFirst(): T = withContext(Dispatchers.Main) {
    // Runs on Main because observeForever must be called there. A LiveData that already holds a
    // value delivers it during observeForever, so this returns at once.
    suspendCancellableCoroutine { continuation ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                // Removed before resuming, so a second value cannot resume the continuation twice.
                removeObserver(this)
                continuation.resume(value)
            }
        }
        observeForever(observer)
        continuation.invokeOnCancellation {
            // 取消时在主线程移除
            Handler(Looper.getMainLooper()).post { removeObserver(observer) }
        }
    }
}
