/*
 * Handles clicks in ClearHistoryDialog: mode 0 only dismisses the dialog, and any other mode
 * dismisses it and then runs btnSureListener.
 */
package unnamed

import android.view.View
import com.garsafen.chat.dialog.ClearHistoryDialog

class ClearHistoryClickListener(
    private val dialog: ClearHistoryDialog,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.disMissDialog()
            }
            else -> {
                dialog.disMissDialog()
                dialog.btnSureListener()
            }
        }
    }
}
