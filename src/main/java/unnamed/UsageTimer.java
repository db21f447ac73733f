/*
 * Heartbeat timer that runs uploadTask every period milliseconds on a Handler, with a separate
 * first delay of startTime until a first upload has been recorded in prefs. start() posts message
 * 1 or 2, which schedules message 3; message 3 runs the task and reschedules itself. startTime,
 * period and uploadTask must be set before start() because the handler reads them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;

public class UsageTimer {
    public SharePrefenceUtils prefs;
    public boolean hasUploadedFirst;
    public boolean running;
    public long startTime;
    public boolean resetPending;
    public long elapsedTime;
    public long period;
    public Runnable uploadTask;
    /**
     * new Handler() binds to the Looper of the constructing thread, so UsageTimer must be built on
     * a thread that has one.
     */
    public Handler handler = new TimerHandler();

    public class TimerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            final byte WHAT_START = 0;
            final byte WHAT_RESTART = 1;
            final byte WHAT_RESUME = 2;
            final byte WHAT_RUNNING = 3;
            switch (msg.what) {
                case WHAT_START:
                    removeMessages(3);
                    sendEmptyMessageDelayed(3, period);
                    break;
                case WHAT_RESTART:
                    // 首次上报：arg1 记下首次延时，用于上报后识别这是第一次
                    msg = Message.obtain();
                    msg.what = 3;
                    // For example, a startTime of 5000 gives arg1 5000 and a 5 s delay; that arg1
                    // marks the tick as the first upload.
                    msg.arg1 = (int) startTime;
                    sendMessageDelayed(msg, startTime);
                    break;
                case WHAT_RESUME:
                    sendEmptyMessageDelayed(3, period);
                    break;
                case WHAT_RUNNING:
                    uploadTask.run();
                    if (msg.arg1 == (int) startTime) {
                        hasUploadedFirst = true;
                        prefs.putBoolean("has_upload_alive_times_first_time", true);
                        LogUtils.logi("UsageTimer", "第一次上报心跳埋点完成");
                    }
                    sendEmptyMessageDelayed(3, period);
            }

        }
    }

    public UsageTimer() {
        prefs = new SharePrefenceUtils(YGSdk.getApplication(), "SENSORS_DATA_CONST");
        hasUploadedFirst = prefs.getBoolean("has_upload_alive_times_first_time", false);
        running = true;
    }

    public void start() {
        if (running) {
            if (!hasUploadedFirst) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        LogUtils.logi("UsageTimer", "计时开始/恢复");
        // Only the first call posts a message; later calls just log.
        running = false;
    }
}
