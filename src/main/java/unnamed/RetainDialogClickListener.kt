/*
 * Handles the two buttons of a retain dialog. Type 0 dismisses the dialog and reports false to its
 * callback. Any other type records that the retain for the dialog's scene was clicked and reports
 * true. Both ignore clicks for which checkAntiShake returns true for the view's id.
 */
package unnamed

import android.view.View
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.manager.hasClickChatRetain
import com.garsafen.chat.manager.hasClickMakeVideoRetain
import com.garsafen.chat.manager.hasClickNewbieVideoRetain
import com.garsafen.chat.manager.hasClickUnlockVideoRetain

class RetainDialogClickListener(val dialog: RetainDialog, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                if (!checkAntiShake(view.id)) {
                    dialog.disMissDialog()
                    dialog.mCallBack.invoke(false)
                }
                return
            }
            else -> {
                if (!checkAntiShake(view.id)) {
                    // Sets the manager flag that matches the dialog's type string; an unrecognized
                    // type sets no flag but still reports true.
                    when (dialog.type) {
                        "video_make" -> hasClickMakeVideoRetain = true
                        "chat" -> hasClickChatRetain = true
                        "video_unlock" -> hasClickUnlockVideoRetain = true
                        "newbie_video_player" -> hasClickNewbieVideoRetain = true
                        else -> {
                        }
                    }
                    dialog.mCallBack.invoke(true)
                    dialog.disMissDialog()
                }
                return
            }
        }
    }
}
