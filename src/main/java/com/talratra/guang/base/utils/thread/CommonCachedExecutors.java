/*
 * Creates one shared cached thread pool lazily through a holder class, on the first getInstance
 * call, and runs submitted tasks on it. Idle threads are reused, and new threads are added without
 * a limit while all are busy.
 */
package com.talratra.guang.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 通用的缓存线程池，短任务并发执行
 */
public class CommonCachedExecutors {

    public static class InstanceHolder {
        public static final ExecutorService instance = Executors.newCachedThreadPool();
    }

    public static ExecutorService getInstance() {
        return InstanceHolder.instance;
    }

    public static void runInThread(Runnable runnable) {
        getInstance().execute(runnable);
    }
}
