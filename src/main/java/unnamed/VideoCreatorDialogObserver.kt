/*
 * Observes Boolean LiveData for the video creator dialog: branch 0 dismisses it on true, printing
 * and swallowing any exception, and any other branch checks video permission on true; false does
 * nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.chat.dialog.MakeVideoCreatorDialog

class VideoCreatorDialogObserver(
    private val dialog: MakeVideoCreatorDialog,
    private val branch: Int
) : Observer<Any> {

    override fun onChanged(t: Any) {
        when(branch) {
            0 -> { t as Boolean
                try {
                    if (t) {
                        dialog.disMissDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> { t as Boolean
                if (t) {
                    dialog.checkMakeVideoPermission()
                }
            }
        }
    }
}
