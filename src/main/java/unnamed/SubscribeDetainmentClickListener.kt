/*
 * One click listener serves both buttons of a SubscribeDetainmentDialog. The type given at
 * construction picks which VIP tracking event is sent and which of the dialog's optional button
 * callbacks runs once the dialog is dismissed.
 */
package unnamed

import android.view.View
import com.garsafen.base.analysis.TrackConstantsKt
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.chat.dialog.SubscribeDetainmentDialog

class SubscribeDetainmentClickListener(
    private val dialog: SubscribeDetainmentDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each button logs its own event and dismisses before its listener runs, so a dialog the
        // listener opens is not covered.
        dialog.disMissDialog()
        // Only SUBSCRIBE_DETAINMENT_TYPE_SURE takes the confirm path; any other type value, not
        // only a cancel constant, goes down the cancel path.
        when (type) {
            SubscribeDetainmentDialog.SUBSCRIBE_DETAINMENT_TYPE_SURE -> {
                TrackUtil.onEvent(dialog.context, TrackConstantsKt.KEY_VIP, TrackConstantsKt.PROPERTY_VIP_PAY_DETAINMENT_DIALOG_SURE)
                dialog.btnSureListener?.invoke()
            }
            else -> {
                TrackUtil.onEvent(dialog.context, TrackConstantsKt.KEY_VIP, TrackConstantsKt.PROPERTY_VIP_PAY_DETAINMENT_DIALOG_CANCEL)
                dialog.btnCancelListener?.invoke()
            }
        }
    }
}
