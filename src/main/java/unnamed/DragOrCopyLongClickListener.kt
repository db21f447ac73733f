/*
 * Serves as one long-click listener with two behaviours, chosen by the public constructor used.
 * The BaseDraggableModule constructor starts an item drag and consumes the long press. The
 * BackDoorActivity constructor copies the displayed user ID to the clipboard and does not consume
 * the event.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.R
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.ui.BackDoorActivity

/**
 * 长按监听：拖动列表项，或复制用户 ID
 */
class DragOrCopyLongClickListener private constructor(private val target: Any, private val clickKind: Int) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
         when(clickKind) {
            // 拖动
            0 -> {
                val baseDraggableModule = target as BaseDraggableModule
                // The ViewHolder is read from the view tag that the adapter library stores under
                // its own id. When dragging is disabled, the press is still consumed.
                if (baseDraggableModule.isDragEnabled) {
                    baseDraggableModule.itemTouchHelper
                        .startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
                }
                return true
            }
            // 复制
            else -> {
                val activity = target as BackDoorActivity
                // The template turns the TextView's CharSequence into a String before it is
                // copied.
                copyContentToClipBoard(activity, "${activity.mDataBinding.tvUserIdValue.text}")
                // Returning false leaves the long press unconsumed, so other handling for the view
                // can still run.
                return false
            }
        }
    }

    constructor(baseDraggableModule: BaseDraggableModule) : this(target = baseDraggableModule, clickKind = 0)

    constructor(activity: BackDoorActivity) : this(target = activity, clickKind = 1)
}
