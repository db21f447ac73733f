/*
 * Gates work on the cdid state. execute runs a task on CommonCachedExecutors once shuMengReady is
 * set and queues it otherwise. retry marks the state ready and drains the queue in insertion
 * order.
 */
package com.talratra.guang;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 数盟设备id（cdid）的状态：需要 cdid 的任务在拿到结果前排队，拿到（或放弃）后依次执行。
 * 没有配置数盟 appKey 时不取 cdid，任务直接执行。
 */
public class SceneContext {

    public static volatile SceneContext instance;

    public final Context context;
    public final AtomicBoolean shuMengReady = new AtomicBoolean(false);
    public final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    public int retryCount;
    /** 拿到 cdid 时还没有登录用户，登录后再更新 */
    public String pendingCdid;

    public SceneContext(Context context) {
        this.context = context;
        // With no SDK params or an empty appKey, nothing is waited for and every task runs at
        // once.
        if (YGSdk.getParams() == null || TextUtils.isEmpty(YGSdk.getParams().getShuMengAppKey())) {
            shuMengReady.set(true);
        }
    }

    public static SceneContext getInstance() {
        if (instance == null) {
            synchronized (SceneContext.class) {
                if (instance == null) {
                    instance = new SceneContext(YGSdk.getApplication());
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        if (shuMengReady.get()) {
            CommonCachedExecutors.runInThread(task);
        } else {
            pendingTasks.add(task);
        }
    }

    /**
     * 再取一次 cdid；取不到时不再等待，排队的任务照常执行
     */
    public void retry() {
        // The flag is set before draining, so tasks submitted after this point go straight to the
        // executor instead of joining the queue.
        shuMengReady.set(true);
        for (Runnable task : pendingTasks) {
            CommonCachedExecutors.runInThread(task);
        }
        pendingTasks.clear();
    }
}
