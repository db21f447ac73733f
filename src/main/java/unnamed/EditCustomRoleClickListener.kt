/*
 * Click handler for the custom-role dialog that runs the dialog's confirm callback with the
 * clicked view and then dismisses the dialog, doing the same for whatever type value it holds.
 */
package unnamed

import android.view.View
import com.garsafen.chat.dialog.EditCustomRoleDialog

class EditCustomRoleClickListener(val dialog: EditCustomRoleDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                dialog.btnSureListener.invoke(view)
                dialog.disMissDialog()
                return
            }
            else -> {
                dialog.btnSureListener.invoke(view)
                dialog.disMissDialog()
                return
            }
        }
    }
}
