/*
 * Handles the user agreement dialog's two buttons: branch 0 dismisses it and finishes its activity
 * if there is one, any other value runs btnSureListener before dismissing.
 */
package unnamed

import android.view.View
import com.garsafen.chat.dialog.UserAgreementDialog

class UserAgreementDialogClickListener(
    private val dialog: UserAgreementDialog,
    private val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(branch) {
            0 -> {
                dialog.disMissDialog()
                dialog.activity?.run {
                    finish()
                }
            }
            else -> {
                dialog.btnSureListener.invoke()
                dialog.disMissDialog()
            }
        }
    }
}
