/*
 * Runs the home-tab AI chat on top of one ChatFunction, which holds the rows and the list.
 * onFragmentFirstVisible attaches it, loads the saved history and adds the example header; after
 * that, every send from the input bar reaches sendQuestion. sendQuestion checks, in order, for an
 * empty question, the disclaimer, an answer still coming and the free limit. It then appends a
 * question row and an answer row. A preset answer is filled in at once; otherwise requestChat asks
 * the view model and sets questionSending. With no free use and no membership, the new answer row
 * becomes the hint row and the subscribe page opens.
 */
package com.garsafen.chat.ui.chat

import android.view.View
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentHomeBinding
import com.garsafen.chat.dialog.DisclaimerDialog
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.sdk.AdRewardManager
import com.garsafen.chat.ui.collect.CollectActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.CustomToastUtils
import com.garsafen.chat.view.ChatFunction
import com.garsafen.chat.viewmodel.HomeViewModel
import com.garsafen.base.utils.ToastUtils
import unnamed.ChatUpdateObserver
import unnamed.ClickDispatcher
import unnamed.DispatchRunnable
import unnamed.DeferredActionRunnable

/**
 * AI聊天（首页 tab）
 * The AI assistant as a tab page: the same chat as ChatMainActivity (example questions, tips,
 * free uses and the subscribe offer) without pictures; its extra options open the favourites.
 */
class ChatFragment : BaseLazyFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Every method here reads or changes this object's mDataList, whose last row is the one the
     * hint and the free-limit checks look at.
     */
    val chatFunction = ChatFunction()
    /**
     * Suggested follow-ups for the current request: emptied when each request starts and refilled
     * only by a non-empty tips result.
     */
    var tipWords: ArrayList<String> = ArrayList()

    /**
     * true while an answer is coming; a new question waits for it.
     */
    var questionSending = false

    companion object {
        /**
         * Returns a new fragment on every call; nothing is cached.
         */
        fun getInstance(): ChatFragment = ChatFragment()

        /**
         * The reset icon starts a new conversation.
         */
        fun handleClick(fragment: ChatFragment, v: View) {
            if (v.id == R.id.iv_reset) {
                // The bubble tip is hidden first, and then the session id is reset with 0; clicks
                // on any other view id do nothing.
                fragment.mDataBinding.inBubble.llBubble.visibility = View.GONE
                fragment.mViewModel.resetSessionId(v, 0)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onFragmentFirstVisible() {
        val activity = requireActivity()
        // Attached in home-chat mode before the listeners are set and before the history is loaded
        // into it.
        chatFunction.attach(activity, mDataBinding.recyclerView, mDataBinding.inSendEdit.llSendLayout, ChatFunction.FUNCTION_HOME_CHAT)
        chatFunction.mHomeViewModel = mViewModel
        // Every send from the bar, with a preset answer or without one, goes through sendQuestion.
        chatFunction.registerSendMsgListener { question, answer -> sendQuestion(question, answer) }
        // On the home tab only option type 3 does something, opening the favourites; any other
        // option just shows the toast.
        chatFunction.picItemClickListener = { _, bean ->
            if (bean.optionType == 3) {
                CollectActivity.start(activity)
            } else {
                ToastUtils.showShort("请在AI助手页面发送图片")
            }
        }
        chatFunction.loadChatHistory()
        // questionSending is passed by value, so the header gets false, its value at first
        // visibility, and never sees later changes.
        mViewModel.addHeaderLayout(activity, chatFunction, mViewModel.getExampleBeans(), questionSending)
        mDataBinding.ivReset.setOnClickListener(ClickDispatcher(this))
        // 气泡提示 10s 后隐藏
        mDataBinding.inBubble.llBubble.postDelayed(DeferredActionRunnable(this), 10000)
    }

    /**
     * The hint row replaces the last row (the answer placeholder) and the subscribe page opens.
     */
    fun showNoFreeTimesHint() {
        // With no rows there is nothing to turn into the hint.
        if (chatFunction.mDataList.isEmpty()) return
        // The last row is the loading answer row that sendQuestion has just appended.
        val bean = chatFunction.mDataList[chatFunction.mDataList.size - 1]
        bean.loading = false
        // Type 4 marks the row as the no-free-times hint; whether it offers the video follows
        // figureVideoSwitch.
        bean.chatType = 4
        bean.answer = getString(R.string.str_chat_no_free_times_hint, getString(R.string.app_name))
        bean.showLookVideoView = AdIdManager.figureVideoSwitch
        bean.homeChat = false
        // Saved before the list is refreshed, so the hint stays in the history.
        chatFunction.saveChatHistory()
        chatFunction.notifyItemChanged()
        chatFunction.smoothScrollToEnd()
        openSubscribe()
    }

    private fun openSubscribe() {
        // The flag is set on the ChatFunction before the subscribe page starts.
        chatFunction.noFreeTimes = true
        ChatSubscribeActivity.startActivity(context, SubscribeEntryEnum.AI_CHAT)
        ToastUtils.showLong("您的免费次数已用完，开通会员可获得无限次次数哦")
    }

    /**
     * For example, a free count of 0 for a non-member gives false, and a count of 2 gives true
     * whatever the membership.
     */
    private fun hasFreeOrVip(): Boolean =
        AdRewardManager.figureFreeCount > 0 || GlobalConfig.getInstance.checkIsVip()

    /**
     * true when the last row is the hint and no free use is left: the subscribe page opens
     * instead of asking.
     */
    fun checkFreeLimit(): Boolean {
        // Members never reach the limit.
        if (GlobalConfig.getInstance.checkIsVip()) return false
        val bean = chatFunction.mDataList.lastOrNull() ?: return false
        // Both conditions must hold: a last row whose itemType is 4 and a free count of exactly 0.
        // A normal last row with a count of 0 returns false, and the send then stops at
        // hasFreeOrVip instead.
        if (bean.itemType == 4 && AdRewardManager.figureFreeCount == 0) {
            openSubscribe()
            return true
        }
        return false
    }

    private fun sendQuestion(question: String?, answer: String?) {
        if (question.isNullOrEmpty()) {
            CustomToastUtils.showShort("问题不能为空")
            return
        }
        // The dialog's callback runs sendQuestion again with the same arguments, so every check
        // below also runs on the second pass.
        if (GlobalConfig.getInstance.showHuaWeiDisclaimer()) {
            DisclaimerDialog.show(activity) { sendQuestion(question, answer) }
            return
        }
        // Only one answer at a time; the flag is set to true when requestChat sends a request.
        if (questionSending) {
            CustomToastUtils.showShort("正在回答，请稍后再试")
            return
        }
        // A preset answer skips the free-limit check; only questions that are sent for answering
        // count.
        if (answer.isNullOrEmpty() && checkFreeLimit()) return
        // The question row is chatType 2; its text is stored in answer.
        chatFunction.addBean(ChatContentBean().apply {
            chatType = 2
            this.answer = question
        })
        // The answer row is chatType 1 and starts out loading; for a preset answer it already
        // carries the text.
        val answerBean = ChatContentBean().apply {
            chatType = 1
            this.answer = answer
            loading = true
        }
        chatFunction.addBean(answerBean)
        if (answer.isNullOrEmpty()) {
            // Both rows are already added, so with no free use the new answer row becomes the
            // hint. The early return skips the notify and scroll below because showNoFreeTimesHint
            // does them itself.
            if (!hasFreeOrVip()) {
                showNoFreeTimesHint()
                return
            }
            // The index of the answer row: with 4 rows before this send, the two additions make 6
            // rows and the index is 5.
            requestChat(chatFunction.mDataList.size - 1, answerBean, question)
        } else {
            // The preset answer is handled at once on this thread through run(), not posted, and
            // the history is saved right after.
            DispatchRunnable(answerBean, this).run()
            chatFunction.saveChatHistory()
        }
        chatFunction.notifyItemChanged()
        chatFunction.smoothScrollToEnd()
        // The event is recorded only for sends that get past every check above.
        TrackUtil.onEvent(context, "qianyan_aichat", "aichat_consult_question")
    }

    private fun requestChat(index: Int, bean: ChatContentBean, question: String?) {
        // Cleared before the new request, so tips from the previous answer never carry over.
        tipWords.clear()
        if (chatFunction.loadTipWord) {
            // Tips are asked for only when loadTipWord is set; a null or empty result leaves the
            // list empty.
            mViewModel.getChatTips(question).observe(viewLifecycleOwner) { tips ->
                if (!tips.isNullOrEmpty()) {
                    tipWords.clear()
                    tipWords.addAll(tips)
                }
            }
        }
        // Counts each request actually sent; preset answers and blocked sends never get here.
        chatFunction.requestTimes++
        questionSending = true
        // The request carries the current ChatContentBean.globalSessionId, and its result goes to
        // an observer given this fragment, the answer row and its index.
        mViewModel.createChat(index, 0, "", question, "", ChatContentBean.globalSessionId)
            .observe(viewLifecycleOwner, ChatUpdateObserver(this, bean, index))
    }
}
