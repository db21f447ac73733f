/*
 * Sets up the newbie guide layout once it is inflated. It finds the close, save, make-video and
 * finger views, starts a breathing animation on the finger, and attaches click listeners that
 * share the guide Controller and callback. Mode 0 passes codes 0 and 1 to the click listeners and
 * 0 to the close listener. Any other mode passes 2, 3 and 1, and leaves the close button's
 * visibility as inflated.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.utils.AnimUtil

class NewbieGuideInflater(private val callback:(Int) -> Unit,private val mode:Int) : OnLayoutInflatedListener {
    override fun onLayoutInflated(view: View, controller: Controller) {
        when (mode) {
            0 -> {
                val closeView = view.findViewById<ImageView>(R.id.iv_close)
                // Non-VIP users get GONE, so in mode 0 they can leave the guide only through save
                // or make-video.
                if (GlobalConfig.getInstance.checkIsVip()) {
                    closeView.visibility = View.VISIBLE
                } else {
                    closeView.visibility = View.GONE
                }
                val saveView = view.findViewById<RelativeLayout>(R.id.rl_save)
                val makeVideoView = view.findViewById<TextView>(R.id.tv_second_make_video)
                val fingerView = view.findViewById<ImageView>(R.id.iv_finger)
                AnimUtil.breathAnim(fingerView)

                // Each listener is given the animated finger view together with the controller and
                // callback, so the click handler can act on both the animation and the guide.
                saveView.setOnClickListener(
                    GuideViewClickListener(fingerView,callback,controller,0)
                )

                makeVideoView.setOnClickListener(
                    GuideViewClickListener(fingerView,callback,controller,1)
                )

                closeView.setOnClickListener(GuideCloseClickListener(fingerView, controller,0))
            }
            else -> {
                val closeView = view.findViewById<ImageView>(R.id.iv_close)
                val saveView = view.findViewById<RelativeLayout>(R.id.rl_save)
                val makeVideoView = view.findViewById<TextView>(R.id.tv_second_make_video)
                val fingerView = view.findViewById<ImageView>(R.id.iv_finger)
                AnimUtil.breathAnim(fingerView)

                saveView.setOnClickListener(
                    GuideViewClickListener(fingerView,callback,controller,2)
                )

                makeVideoView.setOnClickListener(
                    GuideViewClickListener(fingerView,callback,controller,3)
                )

                closeView.setOnClickListener(GuideCloseClickListener(fingerView, controller,1))
            }
        }
    }
}
