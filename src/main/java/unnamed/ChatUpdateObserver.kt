/*
 * Forwards values from an androidx Observer to one of four screens, picked by the type the private
 * constructor stores. Each public constructor fixes type and places its arguments in first and
 * second, and onChanged casts them back by type, so the pairs must stay matched: types 0 and 1
 * hold the bean or loading dialog first and the fragment second, while types 2 and 3 hold the
 * screen first and the message second. Types 2 and 3 run the same chat reply handling against a
 * fragment or an activity. Each emitted ChatContentBean is copied into a list message and the list
 * is notified. The sending flag and tip words are released once the reply stops streaming.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.logE
import com.garsafen.chat.bean.AiVideoSquareBean
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.aivideo.AiVideoSquareFragment
import com.garsafen.chat.ui.album.AiAlbumStepTwoFragment
import com.garsafen.chat.ui.chat.ChatFragment
import com.garsafen.chat.ui.chat.ChatMainActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.CustomToastUtils

// type: 0 AiVideoSquare, 1 AiAlbum, 2 ChatFragment, 3 ChatMainActivity
class ChatUpdateObserver private constructor(
    val type: Int,
    val first: Any?,
    val second: Any?,
    val position: Int
) : Observer<Any?> {

    //AiVideoSquare use
    constructor(bean: AiVideoSquareBean.VideoSquareBean,
                fragment: AiVideoSquareFragment,
                adapterPosition: Int) : this(0, bean, fragment, adapterPosition)

    //AiAlbum use
    constructor(loading: DialogLoading?, fragment: AiAlbumStepTwoFragment, adapterPosition: Int) : this(1, loading, fragment, adapterPosition)

    //ChatFragment use
    constructor(fragment: ChatFragment,bean: ChatContentBean,position:Int) : this(2, fragment, bean, position)

    //ChatMainActivity use
    constructor(activity: ChatMainActivity,bean: ChatContentBean,position:Int) : this(3, activity, bean, position)


    /**
     * Dispatches on type; any type other than 0, 1 or 2 falls to the activity branch, which the
     * public constructors only reach with 3.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            // Video square: only the like value is copied from the emitted bean into the held
            // item, then that adapter position is redrawn with the held bean as payload.
            0 -> {
                val bean = first as AiVideoSquareBean.VideoSquareBean
                val fragment = second as AiVideoSquareFragment
                val newBean = t as AiVideoSquareBean.VideoSquareBean
                bean.like = newBean.like
                fragment.mAdapter.notifyItemChanged(position, bean)
            }
            1 -> {
                val loading = first as DialogLoading?
                val fragment = second as AiAlbumStepTwoFragment
                // Album: t is a message string; null or empty means the item at position is
                // refreshed, anything else is shown as a toast.
                val message = t as String?
                try {
                    // Any exception from dismissing the dialog is swallowed so the refresh or
                    // toast below still runs.
                    loading?.disMissDialog()
                } catch (e: Exception) {
                }
                if (message.isNullOrEmpty()) {
                    fragment.refreshItem(position)
                } else {
                    CustomToastUtils.showShort(message!!)
                }
            }
            2 -> {
                val fragment = first as ChatFragment
                val chatContentBean = second as ChatContentBean
                val tempBean = t as ChatContentBean?

                fragment.chatFunction.requestTimes--

                fragment.chatFunction.loadTipWord = true
                // requestTimes is decremented and loadTipWord set on every emission before this
                // check; with an empty message list nothing else is touched, including
                // questionSending.
                if (fragment.chatFunction.mDataList.isNotEmpty()){
                    // Any exception inside, including a null tempBean at the !! below or an
                    // out-of-range removeAt, is logged and releases questionSending and the
                    // pending tip words.
                    try {
                        //根据隐式参数id 取对应的消息
                        var beanMessage = chatContentBean
                        var replacePosition = position
                        // An implicitId other than -1 redirects the update to another message.
                        // With implicitId 3, the bean at list position 3 is updated and position 3
                        // is redrawn, whatever position this observer was built with. With -1, the
                        // bean and position given to the constructor are used.
                        if (tempBean!!.implicitId != -1){
                            beanMessage = fragment.chatFunction.getBeanByPosition(tempBean.implicitId)
                        }
                        // The emitted fields overwrite the target message before the status
                        // switch, so every branch below reads the new answer, loading state and
                        // status code.
                        beanMessage.loading = false
                        beanMessage.answer = tempBean.answer
                        beanMessage.isStartLoading = tempBean.isStartLoading
                        beanMessage.statusCode = tempBean.statusCode

                        if (tempBean.implicitId != -1){
                            replacePosition  = tempBean.implicitId
                        }

                        when (beanMessage.statusCode) {
                            0 -> {
                                // A one-character answer is taken as the first chunk, so the whole
                                // row is redrawn once instead of only the payload update.
                                if (beanMessage.answer != null && beanMessage.answer?.length == 1){
                                    fragment.chatFunction.notifyItemChanged(replacePosition)
                                }
                                // isStartLoading false marks the end of streaming: tip words are
                                // attached, analytics fires once per completed reply, the row is
                                // fully redrawn and history is saved.
                                if (!beanMessage.isStartLoading){
                                    if (fragment.tipWords.isNotEmpty()) {
                                        if (beanMessage.tipWords == null) {
                                            beanMessage.tipWords = ArrayList()
                                        }
                                        // The tip words are copied into the message's own list, so
                                        // the clear of fragment.tipWords at the end does not empty
                                        // them.
                                        beanMessage.tipWords?.clear()
                                        beanMessage.tipWords?.addAll(fragment.tipWords)
                                    }
                                    // The analytics event distinguishes replies to a sent tip word
                                    // from ordinary questions, then isSendTipWord is reset for the
                                    // next request.
                                    if (tempBean.flowResponseComplete){
                                        if (fragment.chatFunction.isSendTipWord){
                                            TrackUtil.onEvent(fragment.context,"qianyan_aichat","aichat_prompt_result")
                                        }else{
                                            TrackUtil.onEvent(fragment.context,"qianyan_aichat","aichat_consult_result")
                                        }
                                        fragment.chatFunction.isSendTipWord = false
                                    }
                                    fragment.chatFunction.notifyItemChanged(replacePosition)
                                    fragment.chatFunction.saveChatHistory()
                                }else {
                                    // While still streaming, only a partial update with the
                                    // current answer as payload is posted, and history is not
                                    // saved.
                                    fragment.chatFunction.notifyItemChanged(replacePosition,beanMessage.answer)
                                }
                            }
                            // Statuses 201 and 204 both mark the user as out of free uses and
                            // replace the answer with a fixed notice.
                            201, 204 ->  {
                                // 非会员
                                if (checkAntiShake(405)){
                                    // Returning here, or at the checkFreeLimit return below,
                                    // leaves questionSending and tip words as they are, since the
                                    // release after the switch is skipped.
                                    return
                                }
                                logD("会员到期")
                                // 非会员时
                                fragment.chatFunction.noFreeTimes = true
                                beanMessage.answer =
                                    "您的免费次数已用完,开通会员可正常使用"

                                // 201 sets chatType 4 on the message and shows the hint unless
                                // checkFreeLimit returns true; 204 redraws the row and opens the
                                // subscription screen when a context is attached.
                                if (beanMessage.statusCode == 201) {
                                    beanMessage.chatType = 4
                                    if (fragment.checkFreeLimit()) return
                                    fragment.showNoFreeTimesHint()
                                } else {
                                    //提示显示去开通
                                    fragment.chatFunction.notifyItemChanged(replacePosition)
                                    fragment.context?.let { ChatSubscribeActivity.startActivity(it, SubscribeEntryEnum.AI_CHAT) }
                                }

                            }
                            // 499 with no answer removes the message; with a partial answer it
                            // keeps it, attaches tip words and redraws the row.
                            499 -> {
                                if (beanMessage.answer.isNullOrEmpty()){
                                    // Removing shifts later positions, so a full
                                    // notifyItemChanged() is used rather than a single-row update.
                                    fragment.chatFunction.mDataList.removeAt(replacePosition)
                                    fragment.chatFunction.notifyItemChanged()
                                }else{
                                    if (fragment.tipWords.isNotEmpty()){
                                        if (beanMessage.tipWords == null){
                                            beanMessage.tipWords = arrayListOf()
                                        }
                                        beanMessage.tipWords?.apply {
                                            clear()
                                            addAll(fragment.tipWords)
                                        }
                                    }
                                    fragment.chatFunction.notifyItemChanged(replacePosition)
                                }
                            }
                            else -> {
                                //其他弹窗提示接口返回的错误信息
                                if (!beanMessage.answer.isNullOrEmpty()){
                                    // tempBean.answer equals beanMessage.answer here, since it was
                                    // copied above, so the non-empty check covers the !!.
                                    CustomToastUtils.showShort(tempBean.answer!!)
                                }
                                fragment.chatFunction.mDataList.removeAt(replacePosition)
                                fragment.chatFunction.notifyItemChanged()
                            }
                        }
                        // The sending flag and pending tip words are released only once streaming
                        // stops, including after the branches that remove a row.
                        if (!beanMessage.isStartLoading) {
                            fragment.questionSending = false
                            fragment.tipWords.clear()
                        }

                    }catch (e:Exception){
                        logE(e)
                        fragment.questionSending = false
                        fragment.tipWords.clear()
                    }
                }
            }
            else -> {
                // Chat activity: same handling as the fragment branch, differing in using
                // mQuestionSend, the activity itself as context, and no null check before opening
                // the subscription screen.
                val activity = first as ChatMainActivity
                val chatContentBean = second as ChatContentBean
                val tempBean = t as ChatContentBean?

                activity.chatFunction.requestTimes--

                activity.chatFunction.loadTipWord = true
                if (activity.chatFunction.mDataList.isNotEmpty()){
                    try {
                        //根据隐式参数id 取对应的消息
                        var beanMessage = chatContentBean
                        var replacePosition = position
                        // As in the fragment branch, an implicitId other than -1 picks both the
                        // message and the row to redraw.
                        if (tempBean!!.implicitId != -1){
                            beanMessage = activity.chatFunction.getBeanByPosition(tempBean.implicitId)
                        }
                        beanMessage.loading = false
                        beanMessage.answer = tempBean.answer
                        beanMessage.isStartLoading = tempBean.isStartLoading
                        beanMessage.statusCode = tempBean.statusCode

                        if (tempBean.implicitId != -1){
                            replacePosition  = tempBean.implicitId
                        }

                        when (beanMessage.statusCode) {
                            0 -> {
                                if (beanMessage.answer != null && beanMessage.answer?.length == 1){
                                    activity.chatFunction.notifyItemChanged(replacePosition)
                                }
                                if (!beanMessage.isStartLoading){
                                    if (activity.tipWords.isNotEmpty()) {
                                        if (beanMessage.tipWords == null) {
                                            beanMessage.tipWords = ArrayList()
                                        }
                                        beanMessage.tipWords?.clear()
                                        beanMessage.tipWords?.addAll(activity.tipWords)
                                    }
                                    if (tempBean.flowResponseComplete){
                                        if (activity.chatFunction.isSendTipWord){
                                            TrackUtil.onEvent(activity,"qianyan_aichat","aichat_prompt_result")
                                        }else{
                                            TrackUtil.onEvent(activity,"qianyan_aichat","aichat_consult_result")
                                        }
                                        activity.chatFunction.isSendTipWord = false
                                    }
                                    activity.chatFunction.notifyItemChanged(replacePosition)
                                    activity.chatFunction.saveChatHistory()
                                }else {
                                    activity.chatFunction.notifyItemChanged(replacePosition,beanMessage.answer)
                                }
                            }
                            201, 204 ->  {
                                // 非会员
                                if (checkAntiShake(405)){
                                    return
                                }
                                logD("会员到期")
                                // 非会员时
                                activity.chatFunction.noFreeTimes = true
                                beanMessage.answer =
                                    "您的免费次数已用完,开通会员可正常使用"

                                if (beanMessage.statusCode == 201) {
                                    beanMessage.chatType = 4
                                    if (activity.checkFreeLimit()) return
                                    activity.showNoFreeTimesHint()
                                } else {
                                    //提示显示去开通
                                    activity.chatFunction.notifyItemChanged(replacePosition)
                                    ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.AI_CHAT)
                                }

                            }
                            499 -> {
                                if (beanMessage.answer.isNullOrEmpty()){
                                    activity.chatFunction.mDataList.removeAt(replacePosition)
                                    activity.chatFunction.notifyItemChanged()
                                }else{
                                    if (activity.tipWords.isNotEmpty()){
                                        if (beanMessage.tipWords == null){
                                            beanMessage.tipWords = arrayListOf()
                                        }
                                        beanMessage.tipWords?.apply {
                                            clear()
                                            addAll(activity.tipWords)
                                        }
                                    }
                                    activity.chatFunction.notifyItemChanged(replacePosition)
                                }
                            }
                            else -> {
                                //其他弹窗提示接口返回的错误信息
                                if (!beanMessage.answer.isNullOrEmpty()){
                                    CustomToastUtils.showShort(tempBean.answer!!)
                                }
                                activity.chatFunction.mDataList.removeAt(replacePosition)
                                activity.chatFunction.notifyItemChanged()
                            }
                        }
                        // Releases mQuestionSend and tip words only when streaming has stopped.
                        if (!beanMessage.isStartLoading) {
                            activity.mQuestionSend = false
                            activity.tipWords.clear()
                        }

                    }catch (e:Exception){
                        logE(e)
                        activity.mQuestionSend = false
                        activity.tipWords.clear()
                    }
                }
            }
        }
    }
}
