/*
 * The mode only goes into the debug log. Both guides close the same way: the animation stops
 * first, then the controller removes the guide.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.app.hubert.guide.core.Controller
import com.garsafen.base.utils.logD

/**
 * 新手引导5、6的关闭：停掉手指动画并关掉引导（mode 0 引导6，1 引导5）
 */
class GuideCloseClickListener(
    private val fingerView: ImageView,
    private val controller: Controller,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        logD("newbie guide closed: $mode")
        fingerView.clearAnimation()
        controller.remove()
    }
}
