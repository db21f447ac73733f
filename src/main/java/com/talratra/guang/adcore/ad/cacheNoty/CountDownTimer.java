/*
 * Tracks elapsed time toward a target of millisInFuture, calling onTick about every
 * countDownInterval and onFinish once the target is reached. Elapsed time accumulates in
 * elapsedTime across runs: start begins or resumes a run, stop pauses it and adds the running span
 * to elapsedTime, reset zeroes it, and cancel stops delivery. State is guarded by the instance
 * lock, which the handler also takes when each tick message arrives.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {

    public final long millisInFuture;
    public final long countDownInterval;
    /**
     * Total milliseconds counted across runs. start does not clear it, so calling start after stop
     * resumes the count.
     */
    public long elapsedTime;
    public long startRealtime;
    public boolean cancelled;

    private static final int MSG = 1;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG);
    }

    public final synchronized long getNowTime() {
        long nowTime = 0;
        nowTime = nowTime + elapsedTime;
        long nowRealtime = SystemClock.elapsedRealtime();
        nowTime = nowTime + (nowRealtime - startRealtime);
        return nowTime;
    }

    public synchronized void reset() {
        elapsedTime = 0;
        cancelled = false;

    }

    public synchronized CountDownTimer start() {
        cancelled = false;
        // If the target was already reached, onFinish runs at once on the caller's thread and no
        // message is posted.
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
        } else {
            startRealtime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(MSG));
        }
        return this;
    }

    public synchronized CountDownTimer stop() {
        handler.removeMessages(MSG);
        long nowRealTime = SystemClock.elapsedRealtime();
        elapsedTime = elapsedTime + (nowRealTime - startRealtime);
        startRealtime = nowRealTime;
        onTick(elapsedTime);
        return this;
    }

    public abstract void onTick(long elapsedMillis);

    public abstract void onFinish(long elapsedMillis);

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the timer.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer.this) {
                // Drops a message that was already dequeued when cancel ran.
                if (cancelled) {
                    return;
                }

                long lastTime = startRealtime;
                startRealtime = SystemClock.elapsedRealtime();

                elapsedTime = elapsedTime + (startRealtime - lastTime);

                if (millisInFuture <= elapsedTime) {
                    CountDownTimer.this.onFinish(elapsedTime);
                } else {
                    CountDownTimer.this.onTick(elapsedTime);

                    long delay = millisInFuture - elapsedTime;

                    // Aligns ticks to multiples of the interval. With interval 1000, elapsed 2300
                    // and 5 ms spent, delay is 1000 - 5 - 300 = 695, so the next tick lands near
                    // 3000. Within one interval of the target, delay stays at the remaining time
                    // so onFinish fires on time.
                    if (delay > countDownInterval) {
                        long spentTime = SystemClock.elapsedRealtime() - startRealtime;
                        delay = countDownInterval - spentTime;
                        delay -= elapsedTime % countDownInterval;
                    }

                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
