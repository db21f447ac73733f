/*
 * One Runnable type covers the two delayed steps of MakeVideoOngoingActivity, chosen by kind. Both
 * steps do nothing once the activity is finishing.
 */
package unnamed

import android.os.CountDownTimer
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity

/**
 * 视频制作中页面的定时步骤: kind 1 counts the making time down on screen and then shows the
 * completed state; kind 0, shortly after completion, opens the VIP offer.
 */
class ViewRunnable(
    private val activity: MakeVideoOngoingActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        when (kind) {
            1 -> {
                // Any running countdown is cancelled first, so a second run restarts the timer
                // instead of leaving two timers updating the same text.
                activity.countDownTimer?.cancel()
                activity.countDownTimer = object : CountDownTimer(MAKING_MILLIS, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Rounds up to whole seconds: 1999 ms left shows 2秒 and 1001 ms left shows
                        // 2秒 as well.
                        val seconds = (millisUntilFinished + 999) / 1000
                        activity.mDataBinding.inMaking.tvTime.text = "${seconds}秒"
                    }

                    override fun onFinish() {
                        // The activity can start finishing during the two seconds, and this check
                        // keeps initCompleted from running on it.
                        if (!activity.isFinishing) activity.initCompleted()
                    }
                }.start()
            }
            else -> activity.openSubscribe()
        }
    }

    companion object {
        private const val MAKING_MILLIS = 2000L
    }
}
