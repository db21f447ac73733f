/*
 * Routes LiveData updates for ChatMainActivity through one Observer class, where the changeKind
 * fixed at construction picks how the incoming value is read. Kind 0 handles an image upload
 * result by logging success or failure and, on success, adding a loading chat item and requesting
 * a reply for it. Kind 1 shows the example header, and kind 2 toggles the delete bar. Any other
 * kind replaces the activity's tip words.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.chat.ui.chat.ChatMainActivity
import android.view.View

/**
 * ChatMainActivity 中数据变化后的处理逻辑
 */
class ChatMainObserver(private val activity: ChatMainActivity, private val changeKind: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // The cast applied to t depends on the branch, so each observer must be attached to a
        // LiveData whose value type matches its changeKind.
        when (changeKind) {
            UPLOAD_IMAGE -> {
                val bean = t as UploadFileResultBean
                // A null or blank imageUrl is treated as a failed send, and only the failure event
                // is logged.
                if (bean.imageUrl.isNullOrBlank()) {
                    TrackUtil.onEvent(
                        activity,
                        "qianyan_photo",
                        "photo_send_fail"
                    )
                } else {
                    TrackUtil.onEvent(
                        activity,
                        "qianyan_photo",
                        "photo_send_success"
                    )
                    // The new item has chatType 1, starts in the loading state and holds the image
                    // URL as its answer.
                    val chatBean = ChatContentBean()
                    chatBean.chatType = 1
                    chatBean.loading  = true
                    chatBean.answer = bean.imageUrl
                    activity.chatFunction.addBean(chatBean)

                    // Only optionType 2 maps to question type 2, and every other value, such as 0
                    // or 3, falls back to 1.
                    val questionType = when (activity.optionType) {
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                    activity.chatFunction.loadTipWord = false
                    // The index is read after addBean, so it points at the last list slot; for
                    // example, if the list holds 4 entries after the add, index 3 is passed.
                    activity.requestChat(
                        activity.chatFunction.mDataList.size - 1,
                        chatBean,
                        chatBean.answer,
                        questionType
                    )
                    activity.chatFunction.notifyItemChanged()
                    activity.chatFunction.smoothScrollToEnd()
                }
            }
            USER_STATUS -> {
                // The value is cast as a nullable Int, so null, like any value other than 1,
                // leaves the header hidden.
                val isRecharge = t as Int?
                if (isRecharge == 1) {
                    activity.showExampleHeader()
                }
            }
            DELETE -> {
                // This is a non-null cast, so this kind expects a Boolean to be posted.
                val isEdit = t as Boolean
                if (isEdit) {
                    activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.VISIBLE
                } else {
                    activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.GONE
                }
            }
            else -> {
                // A null or empty list leaves the current tip words in place, and any other list
                // replaces them entirely.
                val messageList = t as List<String>?
                if (!messageList.isNullOrEmpty()) {
                    activity.tipWords.clear()
                    activity.tipWords.addAll(messageList)
                }
            }
        }
    }

    /**
     * Only three kinds are named here; any other changeKind value goes to the tip-word branch.
     */
    companion object {
        private const val UPLOAD_IMAGE = 0
        private const val USER_STATUS = 1
        private const val DELETE = 2
    }
}
