/*
 * Closes a delete-user dialog on click; type 0 first runs the dialog's btnSureListener, any other
 * type only dismisses it.
 */
package unnamed

import android.view.View
import com.garsafen.chat.dialog.DelUserDialog

class DelUserDialogClickListener(dialog: DelUserDialog, type:Int):View.OnClickListener {
    val type = type
    val dialog:DelUserDialog = dialog
    override fun onClick(v: View) {
        when(type){
            0 ->{
                dialog.btnSureListener()
                dialog.disMissDialog()
            }
            else -> {
               dialog.disMissDialog()
            }
        }
    }
}
