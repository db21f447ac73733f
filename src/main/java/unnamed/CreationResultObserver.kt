/*
 * Observes generation results for two creator result screens and updates the one it was built for.
 * Each constructor fixes the mode (0 for CreatorDetailResultActivity, 1 for
 * CreatorDetailResultMakeVideoActivity) and stores the loading dialog plus the request code, text
 * and session id needed to request more. On each change it dismisses the dialog. It then requests
 * a continuation while the result says to continue and the screen's counter allows it, or
 * otherwise finalises the word count and controls. Finally it branches on the status code to show
 * the answer, open the subscription screen or show an error toast. The two branches differ only in
 * the screen type and the names of its fields.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.databinding.ActivityDetailResultBinding
import com.garsafen.chat.databinding.ActivityDetailResultMakeVideoBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.creator.CreatorDetailResultActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.CreatorDetailResultMakeVideoActivity
import java.util.Objects

class CreationResultObserver : Observer<Any> {
    /**
     * Selects the branch in onChanged and therefore which cast of activity succeeds, so it always
     * matches the constructor that was used.
     */
    private val mode: Int
    constructor(
        loadingDialog: DialogLoading?,
        activityRefParam: CreatorDetailResultActivity,
        requestCodeRef: Int,
        creationText: String,
        videoId: String?
    ) : super() {
        mode = 0
        this.loadingDialog = loadingDialog
        activity = activityRefParam
        requestCode = requestCodeRef
        content = creationText
        sessionId = videoId
    }
    constructor(
        loadingDialog: DialogLoading?,
        activityRefParam: CreatorDetailResultMakeVideoActivity,
        requestCodeRef: Int,
        creationText: String,
        videoId: String?
    ) : super(){
        mode = 1
        this.loadingDialog = loadingDialog
        activity = activityRefParam
        requestCode = requestCodeRef
        content = creationText
        sessionId = videoId
    }

    private val loadingDialog : DialogLoading?
    private val activity : Any
    private val requestCode : Int
    private val content : String
    private val sessionId : String?

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val loadingDialog = loadingDialog
                val activity = activity as CreatorDetailResultActivity
                val requestCode = requestCode
                val content = content
                val sessionId = sessionId
                val data = data as ChatContentBean
                val companion = CreatorDetailResultActivity
                // The dialog is dismissed on every result, including interim loading results and
                // results that trigger a continuation request.
                if (loadingDialog != null) {
                    loadingDialog.disMissDialog()
                }
                // Interim (start-loading) results skip both the continuation and the final UI
                // reset, but they still reach the status handling below.
                if (!data.isStartLoading()) {
                    // The counter is pre-incremented only when the result is continuing, and
                    // continuation goes ahead while the new value is at most 3. For example, a
                    // counter at 2 becomes 3 and requests more, while a counter at 3 becomes 4 and
                    // the final branch runs instead. The early return skips status handling for
                    // that result.
                    if (data.isContinue && ++activity.maxLength <= 3) {
                        activity.generateContent(requestCode, content, sessionId, data.sessionId)
                        return
                    } else {
                        activity.isGenerating = false
                        val wordsTv = (activity.getMDataBinding() as ActivityDetailResultBinding).wordsTv
                        // Builds the count label by placing the answer length between the two
                        // characters; for example, a 120-character answer gives 共120字.
                        val stringBuilder = StringBuilder()
                        stringBuilder.append('共')
                        stringBuilder.append(if (data.answer != null) data.answer!!.length else null)
                        stringBuilder.append('字')
                        wordsTv.setText(stringBuilder.toString())
                        (activity.getMDataBinding() as ActivityDetailResultBinding).repeatBtn.setText("重新生成")
                        (activity.getMDataBinding()).repeatBtn.isEnabled = true
                        (activity.getMDataBinding() as ActivityDetailResultBinding).ivFlowIndicator.stop()
                        (activity.getMDataBinding() as ActivityDetailResultBinding).ivFlowIndicator.visibility = View.GONE
                    }
                }
                // Status 0 also runs for interim results, so the shown answer and secondTag are
                // replaced on each of them.
                if (data.statusCode == 0) {
                    (activity.getMDataBinding() as ActivityDetailResultBinding).nsScrollView.fullScroll(130)
                    activity.getMDataBinding().setAnswer(data.answer)
                    activity.secondTag = data.answer
                    // The result event is tracked only for a final result that is not continuing.
                    if (!data.isStartLoading() && !data.isContinue) {
                        var createId = "qianyan_creator"
                        var eventCount = "creator_twopage_result"
                        TrackUtil.onEvent(activity, createId, eventCount,
                            if (isNullOrEmpty(
                                    null
                                )
                            ) activity.itemId else ""
                        )
                    }
                } else if (data.statusCode == 201 ||data.statusCode == 204) {
                    logD("code: " + data.statusCode)
                    Objects.requireNonNull<CreatorDetailResultActivity>(activity)
                    // Opens the subscription screen at most once per 3000 ms, using the activity's
                    // timestamp as the last time it was opened. Repeated 201 or 204 results inside
                    // that window only clear the generating flag.
                    if (System.currentTimeMillis() - activity.timestamp > 3000L) {
                        activity.timestamp = System.currentTimeMillis()
                        ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.CREATION)
                    }
                    activity.isGenerating = false
                } else {
                    val utils = ToastUtils
                    // Falls back to a fixed error message when the answer is null.
                    var str1 = data.answer
                    if (str1 == null) {
                        str1 = "生成出错啦，请重新生成！"
                    }
                    utils.showShort(str1)
                    activity.isGenerating = false
                }
            }
            else -> {
                val loadingDialog = loadingDialog
                // Follows the same flow as mode 0, but uses the make-video screen's binding and
                // its retryCount, lastClickTime, words and creationId fields.
                val activity = activity as CreatorDetailResultMakeVideoActivity
                val requestCode = requestCode
                val content = content
                val sessionId = sessionId
                val data = data as ChatContentBean
                val companion = CreatorDetailResultMakeVideoActivity
                if (loadingDialog != null) {
                    loadingDialog.disMissDialog()
                }
                if (!data.isStartLoading()) {
                    // retryCount limits continuations in the same way: it is pre-incremented, and
                    // continuation goes ahead while it is at most 3.
                    if (data.isContinue && ++activity.retryCount <= 3) {
                        activity.startGeneration(requestCode, content, sessionId, data.sessionId)
                        return
                    } else {
                        activity.isGenerating = false
                        val wordsTv = (activity.getMDataBinding() as ActivityDetailResultMakeVideoBinding).wordsTv
                        val stringBuilder = StringBuilder()
                        stringBuilder.append('共')
                        stringBuilder.append(if (data.answer != null) data.answer!!.length else null)
                        stringBuilder.append('字')
                        wordsTv.setText(stringBuilder.toString())
                        (activity.getMDataBinding() as ActivityDetailResultMakeVideoBinding).repeatBtn.setText("重新生成")
                        (activity.getMDataBinding()).repeatBtn.isEnabled = true
                        (activity.getMDataBinding() as ActivityDetailResultMakeVideoBinding).ivFlowIndicator.stop()
                        (activity.getMDataBinding() as ActivityDetailResultMakeVideoBinding).ivFlowIndicator.visibility = View.GONE
                    }
                }
                if (data.statusCode == 0) {
                    (activity.getMDataBinding() as ActivityDetailResultMakeVideoBinding).nsScrollView.fullScroll(130)
                    activity.getMDataBinding().setAnswer(data.answer)
                    activity.words = data.answer
                    if (!data.isStartLoading() && !data.isContinue) {
                        TrackUtil.onEvent(
                            activity, "qianyan_creator", "creator_twopage_result",
                            if (isNullOrEmpty(
                                    null
                                )
                            ) activity.creationId else ""
                        )
                    }
                } else if (data.statusCode == 201 || data.statusCode == 204) {
                    logD("code: " + data.statusCode)
                    Objects.requireNonNull<CreatorDetailResultMakeVideoActivity>(activity)
                    // lastClickTime limits the subscription screen to one opening per 3000 ms.
                    if (System.currentTimeMillis() - activity.lastClickTime > 3000L) {
                        activity.lastClickTime = System.currentTimeMillis()
                        ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.CREATION)
                    }
                    activity.isGenerating = false
                } else {
                    val utils = ToastUtils
                    var str = data.answer
                    if (str == null) {
                        str = "生成出错啦，请重新生成！"
                    }
                    utils.showShort(str)
                    activity.isGenerating = false
                }
            }
        }
    }
}
