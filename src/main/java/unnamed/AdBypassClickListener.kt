/*
 * Routes clicks from an AdBypassDialog by type: 0 acts as confirm and any other type as cancel.
 * Each path logs its own analytics event, calls the matching dialog callback, and then dismisses
 * the dialog.
 */
package unnamed

import android.view.View
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.chat.dialog.AdBypassDialog

class AdBypassClickListener(
    private val dialog: AdBypassDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                TrackUtil.onEventSC(dialog.context, "maixue_vip", "mxvbt")
                // The position trace runs only when both bean and position are non-null, and
                // confirm proceeds either way.
                dialog.bean?.run {
                    position?.run {
                        dialog.adBypassTrace.value.scTrace(true, this, "入口点击")
                    }
                }
                dialog.btnSureListener()
                dialog.disMissDialog()
            }
            else -> {
                TrackUtil.onEventSC(dialog.context, "maixue_vip", "mxvbtc")
                dialog.btnCancelListener()
                dialog.disMissDialog()
            }
        }
    }
}
