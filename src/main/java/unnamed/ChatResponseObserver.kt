/*
 * Applies two kinds of LiveData updates, chosen by the public constructor used. The ChatActivity
 * constructor sets kind 0, which merges a streamed chat reply into an existing list item and then
 * refreshes, removes, or redirects according to the status code. The VideoFragment constructor
 * sets kind 1, which copies a video's status and URLs into the adapter row at the given position.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.bean.VideoBean
import com.garsafen.chat.ui.ChatActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.VideoFragment
import com.garsafen.chat.utils.CustomToastUtils

/**
 * 聊天回复与视频状态变化后的处理逻辑
 */
class ChatResponseObserver private constructor(private val target: Any, private val position: Int, private val changeKind: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when(changeKind){
            0 -> {
                // 聊天回复
                val activity = target as ChatActivity
                val i = position
                val bean = t as ChatContentBean
                // The pending request count is decremented on every update, even when the list is
                // empty and nothing else happens.
                activity.chatFunction.requestTimes--
                if (activity.chatFunction.mDataList.isNotEmpty()) {
                    try {
                        var mBean = activity.chatFunction.getBeanByPosition(i)
                        // A reply with an implicitId other than -1 targets that index instead of
                        // the observer's position; for example, position 2 with implicitId 5
                        // updates item 5.
                        if (bean.implicitId != -1) {
                            mBean = activity.chatFunction.getBeanByPosition(bean.implicitId)
                        }
                        activity.saveSessionId(bean.sessionId)
                        // Every update clears the loading flag and overwrites the answer, the
                        // streaming flag and the status code on the stored item.
                        mBean.loading = false
                        mBean.answer = bean.answer
                        mBean.isStartLoading = bean.isStartLoading
                        mBean.statusCode = bean.statusCode
                        val position = if (bean.implicitId == -1) {
                            i
                        } else {
                            bean.implicitId
                        }

                        /**
                         * 聊天结果埋点
                         */
                        if (bean.flowResponseComplete) {
                            TrackUtil.onEvent(
                                activity,
                                "qianyan_personal",
                                "personal_chat_result",
                                activity.categoryId
                            )
                        }
                        // Status 0 is a normal reply. While isStartLoading is true, only a payload
                        // refresh with the partial answer is sent. When streaming ends, the whole
                        // row is refreshed and the history is saved. A one-character answer also
                        // triggers a full row refresh.
                        when (mBean.statusCode) {
                            0 -> {
                                if (mBean.answer?.length == 1) {
                                    activity.chatFunction.notifyItemChanged(position)
                                }
                                if (!mBean.isStartLoading) {
                                    activity.chatFunction.notifyItemChanged(position)
                                    activity.chatFunction.saveChatHistory()
                                } else {
                                    activity.chatFunction.notifyItemChanged(position, mBean.answer)
                                }
                            }
                            201, 204, 205 -> {
                                // 防抖，短时间内重复响应时直接返回
                                if (405.checkAntiShake()) return
                                if (mBean.statusCode == 201) {
                                    // Status 201 marks the item as chatType 4, and a true result
                                    // from handleFreeQuotaExhausted stops handling before the hint
                                    // is shown.
                                    mBean.chatType = 4
                                    if (activity.handleFreeQuotaExhausted()) {
                                        return
                                    }
                                    activity.showNoFreeTimesHint()
                                } else {
                                    // 跳转订阅页
                                    ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.FIGURE)
                                    activity.chatFunction.noFreeTimes = true
                                    activity.chatFunction.notifyItemChanged()
                                }
                            }
                            499 -> {
                                // For 499, an item with an empty answer is removed, while one with
                                // partial text is kept and refreshed.
                                if (mBean.answer.isNullOrEmpty()) {
                                    activity.chatFunction.mDataList.removeAt(position)
                                    activity.chatFunction.notifyItemChanged()
                                } else {
                                    activity.chatFunction.notifyItemChanged(position)
                                }
                            }
                            else -> {
                                // Any other status shows the answer text, if there is one, as a
                                // toast and then always removes the item.
                                if (!mBean.answer.isNullOrEmpty()) {
                                    CustomToastUtils.showShort(mBean.answer!!)
                                }
                                activity.chatFunction.mDataList.removeAt(position)
                                activity.chatFunction.notifyItemChanged()
                            }
                        }
                        // The send flag is cleared only once streaming has stopped, so the next
                        // question can be sent.
                        if (!mBean.isStartLoading) activity.mQuestionSend = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.mQuestionSend = false
                    }
                }
            }
            // 视频
            else -> {
                val fragment = target as VideoFragment
                val i = position
                // A null VideoBean is ignored, and otherwise four fields are copied into the
                // existing adapter item before that single row is refreshed.
                val bean = t as VideoBean?
                if (bean != null) {
                    val videoBean = fragment.mAdapter.getItem(i)
                    videoBean.status = bean.status
                    videoBean.description = bean.description
                    videoBean.videoUrl = bean.videoUrl
                    videoBean.coverUrl = bean.coverUrl
                    fragment.mAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    constructor(activity: ChatActivity, position: Int) : this(target = activity, position = position, changeKind = 0)

    constructor(fragment: VideoFragment, position: Int) : this(target = fragment, position = position, changeKind = 1)
}
