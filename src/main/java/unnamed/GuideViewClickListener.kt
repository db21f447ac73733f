/*
 * The page's callback runs last, after the guide is removed, with the code fixed at construction.
 * That lets one listener class serve all four buttons.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.app.hubert.guide.core.Controller

/**
 * 新手引导5、6上的按钮：停掉手指动画，关掉引导，再把按钮的编号交给页面（0/2 保存视频，1/3 再次制作）
 */
class GuideViewClickListener(
    private val fingerView: ImageView,
    private val callback: (Int) -> Unit,
    private val controller: Controller,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        fingerView.clearAnimation()
        controller.remove()
        callback(code)
    }
}
