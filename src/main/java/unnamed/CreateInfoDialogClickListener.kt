/*
 * Click listener that dismisses a CreateInfoDialog. Tag 0 and every other tag both call
 * disMissDialog, so the tag does not change the behaviour.
 */
package unnamed

import android.view.View
import com.garsafen.chat.dialog.CreateInfoDialog

class CreateInfoDialogClickListener : View.OnClickListener {

    val dialog: CreateInfoDialog

    val localTag: Int

    constructor(dialog: CreateInfoDialog, i: Int) {
        this.dialog = dialog
        localTag = i
    }

    override fun onClick(v: View) {
        when(localTag) {
            0 -> {
                dialog.disMissDialog()
            }
            else -> {
                dialog.disMissDialog()
            }
        }
    }

}
