/*
 * Reports soft keyboard show and hide changes to callBack on each global layout, sharing the last
 * state through keyShowed so only changes are passed on.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class SoftKeyboardListener(
    val activity: Activity,
    val keyShowed: Ref.BooleanRef,
    val callBack: Function1<Boolean, Unit>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val screenHeight = activity.window.decorView.height
        //计算出可见屏幕的高度
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // For example, a decor height of 2400 and a visible bottom of 1500 leave a 900 px gap,
        // which is over 500, so the keyboard counts as shown.
        val showed = screenHeight - rect.bottom > 500
        if (showed && keyShowed.element || !showed && !keyShowed.element) {
            //此次键盘显示状态，与之前值相同，进行过滤
        } else {
            keyShowed.element = showed
            callBack.invoke(showed)
        }
    }
}
