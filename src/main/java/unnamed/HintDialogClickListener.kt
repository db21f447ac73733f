/*
 * Handles both hint-dialog buttons in one listener: kind 0 is cancel and any other kind is
 * confirm, and both dismiss the dialog before invoking the matching callback.
 */
package unnamed

import android.view.View
import com.garsafen.chat.dialog.CommonHintDialog

/**
 * 提示框按钮的点击监听，正（是或确定或删除）反（取消）
 */
class HintDialogClickListener(private val dialog: CommonHintDialog, private val clickKind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(clickKind) {
            // “取消”按钮
            0 -> {
                dialog.disMissDialog()
                // The cancel callback is optional and is skipped when null, while the confirm
                // callback is always invoked.
                dialog.btmCancelListener?.invoke()
            }
            // “是或确定或删除”按钮
            else -> {
                dialog.disMissDialog()
                dialog.btnSureListener.invoke()
            }
        }
    }
}
