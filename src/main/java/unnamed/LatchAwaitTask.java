/*
 * Blocks a worker thread on a CountDownLatch for at most 60 seconds, then logs which way the wait
 * ended along with the time since startTime.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits, off the caller's thread, until every missing strategy file is settled, then logs how long
 * the downloads took.
 */
public final class LatchAwaitTask implements Runnable {
    public final CountDownLatch latch;
    public final long startTime;

    public LatchAwaitTask(CountDownLatch latch, long startTime) {
        this.latch = latch;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        try {
            // false means 60 seconds passed with the count still above zero, which chooses the
            // timeout message.
            boolean done = latch.await(60, TimeUnit.SECONDS);
            LogUtils.logd("ygsdk_AUTO_STG", (done ? "自动策略文件下载完成，耗时：" : "自动策略文件下载超时，耗时：")
                    + (System.currentTimeMillis() - startTime) + "ms");
        } catch (InterruptedException e) {
            // Restores the interrupt flag; nothing is logged then.
            Thread.currentThread().interrupt();
        }
    }
}
