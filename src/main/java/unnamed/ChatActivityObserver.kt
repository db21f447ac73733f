/*
 * Observes chat screen LiveData, with branch choosing the payload: 0 expects an upload result and
 * turns a non-blank image URL into a loading chat entry that is sent as a request, any other value
 * expects a Boolean that shows or hides the delete bar.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.chat.ui.ChatActivity

class ChatActivityObserver(
    private val activity: ChatActivity,
    private val branch: Int
) : Observer<Any> {

    override fun onChanged(t: Any) {
        when(branch) {
            0 -> with(activity) {
                t as UploadFileResultBean
                logD(" fileUploadLiveData _____________________ ")
                if (!t.imageUrl.isNullOrBlank()) {
                    val createNew = ChatContentBean()
                    createNew.chatType = 1
                    createNew.loading = true
                    createNew.answer = t.imageUrl
                    createNew.headUrl = headUrl
                    chatFunction.addBean(createNew)
                    // Only option types 1 and 2 pass through; any other value, such as 0 or 3, is
                    // sent as 1.
                    val optionType = when (optionType) {
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                    // size - 1 is the entry just added, so addBean must run first.
                    requestChat(chatFunction.mDataList.size - 1, createNew.answer, role, optionType)
                    chatFunction.notifyItemChanged()
                    chatFunction.smoothScrollToEnd()
                }
            }
            else -> with(activity) {
                t as Boolean
                if (t) {
                    mDataBinding.inDelLayout.clDelLayout.visibility = View.VISIBLE
                } else {
                    mDataBinding.inDelLayout.clDelLayout.visibility = View.GONE
                }
            }
        }
    }
}
