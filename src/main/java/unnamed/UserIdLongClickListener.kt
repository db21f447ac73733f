/*
 * A long press copies the user id to the clipboard through the copyContentToClipBoard extension,
 * and a null user passes a null id on. Returning true consumes the press, so no click follows it.
 */
package unnamed

import android.view.View
import com.garsafen.chat.UserInfoActivity
import com.garsafen.chat.bean.UserBean
import com.garsafen.chat.extend.copyContentToClipBoard

/**
 * 长按复制用户 ID. With no user (no network at start) there is nothing to copy.
 */
class UserIdLongClickListener(val activity: UserInfoActivity, val userBean: UserBean?) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        copyContentToClipBoard(activity, userBean?.userId)
        return true
    }
}
