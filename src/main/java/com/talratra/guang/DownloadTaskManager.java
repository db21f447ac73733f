/*
 * Holds the bookkeeping for app downloads run through the system DownloadManager: task ids mapped
 * to save paths, paths still unfinished, and URLs not yet started.
 */
package com.talratra.guang;

import android.app.DownloadManager;
import android.content.Context;

import com.talratra.guang.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 应用下载任务：下载完成的广播按任务id找到路径，全部完成后结束
 */
public class DownloadTaskManager {

    public final Context context;
    public final DownloadManager downloadManager;
    /** 下载任务id -> 保存路径 */
    public final Map<Long, String> taskPaths = new HashMap<>();
    /** 还未完成的保存路径 */
    public final Set<String> pendingPaths = new HashSet<>();
    /** 等待开始的下载地址 */
    public final Set<String> pendingTasks = new HashSet<>();

    public DownloadTaskManager(Context context) {
        // The application context is kept so the manager never holds on to the Activity or Service
        // that created it.
        this.context = context.getApplicationContext();
        this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void onAllTasksDone() {
        LogUtils.logi("ygsdk_DOWNLOAD", "下载任务全部完成");
    }
}
