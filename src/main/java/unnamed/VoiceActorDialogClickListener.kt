/*
 * Handles three dialog buttons by type: 0 only dismisses, 1 passes 0 to mCallBack, and any other
 * type passes 1. Callbacks run before the dialog is dismissed.
 */
package unnamed

import android.view.View
import com.garsafen.chat.dialog.VoiceActorDialog

class VoiceActorDialogClickListener(
    private val dialog: VoiceActorDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.disMissDialog()
            }

            1 -> {
                dialog.mCallBack.invoke(0)
                dialog.disMissDialog()
            }

            else -> {
                dialog.mCallBack.invoke(1)
                dialog.disMissDialog()
            }
        }
    }
}
