/*
 * A screen calls attach first. attach sets the activity and functionType, builds
 * ChatContentAdapter over mDataList, and wires row taps, long presses and the delete bar. With a
 * send layout, it also wires the input box and the option row. mRecyclerView and mAdapter are
 * lateinit and throw if used before attach. Index-based notifies add the adapter's header count to
 * a list index. Every instance shares the two companion LiveData, so the delete bar acts on
 * whichever chat is in multiple choice. saveChatHistory writes the rows to MMKV under a key chosen
 * by functionType and chatKindId.
 */
package com.garsafen.chat.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.string2MD5
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatContentAdapter
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubjoinOptionBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.databinding.IncludeSendMsgEditBinding
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.sdk.AdSceneEnum
import com.garsafen.chat.sdk.AdVideoLoadManager
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.viewmodel.HomeViewModel
import com.garsafen.speech.TextToSpeech
import com.garsafen.speech.dialog.VoiceToTextDialog
import com.garsafen.speech.manager.SpeakerManager
import com.garsafen.speech.speechContentAssistLiveData
import unnamed.ChatFunctionItemClickListener
import unnamed.ChatFunctionTask
import unnamed.ChildClickDispatcher
import unnamed.DeferredActionRunnable
import unnamed.DispatchRunnable
import unnamed.SendMsgFocusListener

/**
 * 聊天功能模块
 * The chat list and its input, shared by the chat screens: the rows and their history (kept in
 * MMKV per assistant), the send box with speech input and the extra options (pictures,
 * favourites), the row actions (read aloud, copy, collect, delete, multiple choice) and the
 * "look video" and subscribe offers of the no-free-times row. What a question does is the
 * screen's business: the send box hands it to the listener registered with
 * registerSendMsgListener.
 */
class ChatFunction {

    companion object {
        const val FUNCTION_HOME_CHAT = 1001
        const val FUNCTION_FIGURE = 1002
        const val FUNCTION_COLLECT = 1003
        const val FUNCTION_CUSTOM_ROLE = 1004

        /**
         * Whether the multiple-choice delete bar is shown; the screens show their bar from it.
         */
        val delLayoutListener = MutableLiveData<Boolean>()

        /**
         * The id of the delete bar's button the user tapped (tv_cancel or tv_del).
         */
        val delLayoutBtnListener = MutableLiveData<Int>()

        /**
         * The actions of a row's buttons.
         */
        fun handleChildClick(function: ChatFunction, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // When checkAntiShake returns true for this view id, the tap is dropped.
            if (checkAntiShake(view.id)) return
            val bean = adapter.getItem(position) as ChatContentBean
            when (view.id) {
                R.id.fl_left_play_voice -> function.playVoice(bean, position)
                R.id.tv_copy, R.id.fl_right_copy -> view.context.copyContentToClipBoard(bean.answer)
                R.id.tv_collect -> function.collect(bean)
                R.id.tv_open_vip -> ChatSubscribeActivity.startActivity(view.context, function.subscribeEntry())
                // Both chats count the free uses of the digital-human scene.
                R.id.fl_obtain_free_times -> AdVideoLoadManager().loadVideo(function.activity, AdSceneEnum.FIGURE, null)
            }
        }
    }

    /**
     * Set by attach; while it is null, playVoice does nothing.
     */
    var activity: FragmentActivity? = null
    var binding: IncludeSendMsgEditBinding? = null
    lateinit var mRecyclerView: RecyclerView
    /**
     * Handed to ChatContentAdapter in attach. Code here changes it and then notifies mAdapter, and
     * getBeanByPosition indexes it without header rows.
     */
    val mDataList = ArrayList<ChatContentBean>()
    lateinit var mAdapter: ChatContentAdapter
    private val subjoinAdapter = SubjoinAdapter()
    /**
     * Lets updateList be called from a background thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 1001 the AI assistant, 1002 a digital human, 1003 the favourites, 1004 a custom role.
     */
    var functionType = FUNCTION_HOME_CHAT

    /**
     * The assistant (digital human or role) whose history this is; -1 is the AI assistant.
     */
    var chatKindId = -1

    var mHomeViewModel: HomeViewModel? = null

    /**
     * Answers requested and not finished yet.
     */
    var requestTimes = 0

    /**
     * Whether the next question asks for follow-up suggestions (not for picture questions).
     */
    var loadTipWord = true

    /**
     * Whether the question being answered is a suggestion the user tapped.
     */
    var isSendTipWord = false

    /**
     * Set once the free uses ran out and the subscribe page was offered.
     */
    var noFreeTimes = false

    /**
     * While true, long presses open no popup, suggested questions are not sent, and the delete
     * bar's buttons act on this chat.
     */
    var selectMode = false

    /**
     * Whether the multiple-choice delete bar is shown.
     */
    var isShowDelLayout = false

    /**
     * The voice of the digital human; null reads with the default voice.
     */
    var playVoiceRole: String? = null

    /**
     * The avatar of the answers; null shows the assistant's.
     */
    var headerImg: String? = null

    /**
     * An extra option was picked (1 and 2 a picture, 3 the favourites).
     */
    var picItemClickListener: ((View, SubjoinOptionBean) -> Unit)? = null

    /**
     * A question to send, with its preset answer or null.
     */
    var mSendMsgCallBack: (String?, String?) -> Unit = { _, _ -> }

    /**
     * Told how many rows the history had once it was loaded.
     */
    var countCallback: (Int) -> Unit = {}

    /**
     * Hides the option row before passing the pick on, so the row closes whatever the listener
     * does.
     */
    val onSubjoinClick: (View, SubjoinOptionBean) -> Unit = { view, bean ->
        binding?.subjoinRecycleView?.visibility = View.GONE
        picItemClickListener?.invoke(view, bean)
    }

    /**
     * The long-press popup now shown; opening a new one dismisses this one first, so only one is
     * open.
     */
    private var operatePopup: PopupWindow? = null

    /**
     * Sets the chat up in a screen: its list, its send box (null for a list without input) and
     * what it is (functionType).
     */
    @SuppressLint("ClickableViewAccessibility")
    fun attach(activity: FragmentActivity, recyclerView: RecyclerView, sendLayout: View?, functionType: Int) {
        // activity and functionType are set before the send layout is wired, because
        // subjoinOptions reads functionType.
        this.activity = activity
        this.functionType = functionType
        mRecyclerView = recyclerView
        mAdapter = ChatContentAdapter(this, mDataList)
        // A layout manager already set by the screen or its XML is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(ChatFunctionItemClickListener(this, 0))
        mAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        // Returning true consumes the long press, so no item click follows; in multiple choice the
        // long press does nothing.
        mAdapter.setOnItemLongClickListener { _, view, position ->
            if (!selectMode) showOperatePopup(view, position)
            true
        }
        // LiveData gives a new observer the last value, so a chat attached after an earlier tap
        // receives that id; onDelLayoutButton drops it unless in multiple choice.
        delLayoutBtnListener.observe(activity, Observer { id -> onDelLayoutButton(id) })
        // Reading aloud stops when the screen is destroyed.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stopVoice()
        })
        sendLayout?.let { attachSendLayout(activity, it) }
    }

    private fun attachSendLayout(activity: FragmentActivity, sendLayout: View) {
        // Reuses the binding if the layout was already bound, and binds it now otherwise.
        val binding = DataBindingUtil.getBinding<IncludeSendMsgEditBinding>(sendLayout)
            ?: IncludeSendMsgEditBinding.bind(sendLayout)
        this.binding = binding
        binding.etMsg.onFocusChangeListener = SendMsgFocusListener(binding)
        sendLayout.findViewById<View>(R.id.fl_send).setOnClickListener { sendInput() }
        sendLayout.findViewById<View>(R.id.iv_input_control).setOnClickListener {
            // The keyboard is hidden before the speech dialog opens.
            activity.hideKeyBoard(binding.etMsg)
            VoiceToTextDialog.show(activity)
        }
        sendLayout.findViewById<View>(R.id.iv_option_view).setOnClickListener {
            activity.hideKeyBoard(binding.etMsg)
            binding.subjoinRecycleView.visibility =
                if (binding.subjoinRecycleView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.subjoinRecycleView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.subjoinRecycleView.adapter = subjoinAdapter
        subjoinAdapter.setList(subjoinOptions())
        subjoinAdapter.setOnItemClickListener(ChatFunctionItemClickListener(this, 1))
        // The text heard by the speech input goes into the send box.
        speechContentAssistLiveData.observe(activity, Observer { text ->
            if (!text.isNullOrEmpty()) {
                binding.etMsg.setText(text)
                binding.etMsg.setSelection(text.length)
            }
        })
    }

    /**
     * The options under the send box: asking about a picture and the favourites; the AI
     * assistant also reads the text of a picture.
     */
    private fun subjoinOptions(): List<SubjoinOptionBean> {
        val options = ArrayList<SubjoinOptionBean>()
        options.add(SubjoinOptionBean().apply {
            optionType = 1
            title = "识图"
            iconRes = R.mipmap.icon_options_identify_things
        })
        // Only the AI assistant gets option 2, so other chats show two options.
        if (functionType == FUNCTION_HOME_CHAT) {
            options.add(SubjoinOptionBean().apply {
                optionType = 2
                title = "识字"
                iconRes = R.mipmap.icon_options_identify_words
            })
        }
        options.add(SubjoinOptionBean().apply {
            optionType = 3
            title = "收藏"
            iconRes = R.mipmap.icon_options_collect
        })
        return options
    }

    private fun sendInput() {
        val binding = binding ?: return
        val question = binding.etMsg.text.toString().trim()
        isSendTipWord = false
        // The listener gets the trimmed text even when it is empty; only non-empty text clears the
        // box and, in the home chat, counts the event.
        mSendMsgCallBack(question, null)
        if (question.isNotEmpty()) {
            binding.etMsg.setText("")
            if (functionType == FUNCTION_HOME_CHAT) {
                TrackUtil.onEvent(activity, "qianyan_aichat", "aichat_consult_question")
            }
        }
    }

    /**
     * Sends a suggested follow-up question as the next question.
     */
    fun sendTipWord(word: String) {
        if (selectMode) return
        // Set before the callback, so the listener can tell a suggestion from typed text.
        isSendTipWord = true
        mSendMsgCallBack(word, null)
        TrackUtil.onEvent(activity, "qianyan_aichat", "aichat_prompt_question")
    }

    fun registerSendMsgListener(listener: (String?, String?) -> Unit) {
        mSendMsgCallBack = listener
    }

    /**
     * Loads the history in the background; callback is told how many rows it had.
     */
    fun loadChatHistory(callback: ((Int) -> Unit)? = null) {
        // A null callback stores a no-op, so countCallback can always be invoked.
        countCallback = callback ?: {}
        ThreadUtils.executor.execute(DispatchRunnable(this, callback))
    }

    /**
     * chatKindId 7 stores under key_cache_assist_chat7 and -1 under key_cache_home_chat, so each
     * assistant keeps its own history.
     */
    private fun historyKey(): String =
        if (chatKindId != -1) "key_cache_assist_chat$chatKindId" else "key_cache_home_chat"

    /**
     * Stores the rows that are complete (the favourites under their own key); rows still loading
     * and deleted ones are left out.
     */
    fun saveChatHistory() {
        // For example, rows A, B (loading) and C (deleted) store only A.
        val rows = mDataList.filter { !it.isLoading && !it.isDel }
        if (functionType == FUNCTION_COLLECT) {
            val collected = LinkedHashMap<String, ChatContentBean>()
            // Keys are MD5s of imagePath for chatType 3 and of the answer otherwise. The
            // LinkedHashMap keeps row order, and two rows with the same key store once, at the
            // first row's place, holding the later bean.
            rows.forEach { bean ->
                val key = if (bean.chatType == 3) string2MD5(bean.imagePath) else string2MD5(bean.answer)
                collected[key] = bean
            }
            MMKVUtil.setInformation("key_collect_list", collected)
        } else {
            MMKVUtil.setInformation(historyKey(), ArrayList(rows))
        }
    }

    /**
     * Shows list in place of the rows (from any thread).
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<ChatContentBean>) {
        // Posted to the main thread, where the list and the adapter are changed; the list then
        // scrolls to the end.
        mainHandler.post {
            mDataList.clear()
            mDataList.addAll(list)
            mAdapter.notifyDataSetChanged()
            smoothScrollToEnd()
        }
    }

    fun addBean(bean: ChatContentBean) {
        mDataList.add(bean)
        // Adapter positions count header rows: with 1 header and 5 rows, the new sixth row is
        // notified at position 6.
        mAdapter.notifyItemInserted(mAdapter.headerLayoutCount + mDataList.size - 1)
        smoothScrollToEnd()
    }

    fun getBeanByPosition(position: Int): ChatContentBean = mDataList[position]

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChanged() {
        mAdapter.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        // Out-of-range positions are ignored, such as -1 from indexOf of a removed row or from an
        // empty list.
        if (position in mDataList.indices) {
            mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + position)
        }
    }

    /**
     * Rewrites only the text of the answer at position (payload: the text so far).
     */
    fun notifyItemChanged(position: Int, payload: Any?) {
        if (position in mDataList.indices) {
            mAdapter.notifyItemChanged(mAdapter.headerLayoutCount + position, payload)
        }
    }

    fun notifyDataSetChangedLast() {
        notifyItemChanged(mDataList.size - 1)
    }

    fun smoothScrollToEnd() {
        // itemCount includes header and footer rows, so this scrolls to the very last one.
        val count = mAdapter.itemCount
        if (count > 0) {
            mRecyclerView.smoothScrollToPosition(count - 1)
        }
    }

    /**
     * After a picture or an example question was sent: the options and the keyboard close.
     */
    fun picSendCallBack() {
        binding?.subjoinRecycleView?.visibility = View.GONE
        activity.hideKeyBoard(binding?.etMsg)
        smoothScrollToEnd()
    }

    /**
     * Chooses the entry the open-VIP button passes to ChatSubscribeActivity: every chat except the
     * home chat counts as FIGURE.
     */
    private fun subscribeEntry(): SubscribeEntryEnum =
        if (functionType == FUNCTION_HOME_CHAT) SubscribeEntryEnum.AI_CHAT else SubscribeEntryEnum.FIGURE

    /**
     * Adds an answer or picture to the favourites, on the device and on the server.
     */
    private fun collect(bean: ChatContentBean) {
        // DeferredActionRunnable runs on the background executor; the server call goes through
        // mHomeViewModel and is skipped while that is null.
        ThreadUtils.executor.execute(DeferredActionRunnable(bean))
        // chatType 3 rows are sent by imagePath and others by answer; a null value sends an empty
        // string.
        val content = if (bean.chatType == 3) bean.imagePath else bean.answer
        mHomeViewModel?.collectChatContent(content ?: "", bean.chatType)
    }

    /**
     * Reads an answer aloud, or stops it when it is being read. A digital human reads with its
     * own voice.
     */
    private fun playVoice(bean: ChatContentBean, position: Int) {
        val context = activity ?: return
        // playStatus 1 means this row is being read, so a second tap stops the reading and
        // returns.
        if (bean.playStatus == 1) {
            TextToSpeech.getInstance.stop()
            return
        }
        // Any other row being read is stopped first, so one answer is read at a time.
        stopVoice()
        val voice = if (functionType == FUNCTION_HOME_CHAT) {
            SpeakerManager.assistSpeaker()
        } else {
            // An empty voice counts as none and falls back to the figure speaker.
            playVoiceRole.takeUnless { it.isNullOrEmpty() } ?: SpeakerManager.figureSpeaker()
        }
        bean.playStatus = 1
        // The row is marked as being read and redrawn before speaking starts.
        notifyItemChanged(position)
        TextToSpeech.getInstance.speak(context, bean.answer, voice, {}) {
            bean.playStatus = 0
            // Looks the row up again, since deletions may have moved it; a row gone by then gives
            // -1 and no refresh.
            notifyItemChanged(mDataList.indexOf(bean))
        }
    }

    private fun stopVoice() {
        // Stops the engine only when some row is marked as being read.
        if (mDataList.any { it.playStatus == 1 }) {
            TextToSpeech.getInstance.stop()
        }
    }

    /**
     * The long-press actions of a row: copy, collect, delete, multiple choice.
     */
    private fun showOperatePopup(anchor: View, position: Int) {
        val bean = mDataList.getOrNull(position) ?: return
        // Rows still loading get no popup.
        if (bean.isLoading || bean.isStartLoading) return
        operatePopup?.dismiss()
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.item_chat_record_oprate, null)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.findViewById<View>(R.id.tv_copy).apply {
            // chatType 3 rows have no copy action.
            visibility = if (bean.chatType == 3) View.GONE else View.VISIBLE
            setOnClickListener {
                popup.dismiss()
                it.context.copyContentToClipBoard(bean.answer)
            }
        }
        content.findViewById<View>(R.id.tv_collect).apply {
            // There is no collect action in the favourites chat or for chatType 2 and 4 rows.
            visibility = if (functionType == FUNCTION_COLLECT || bean.chatType == 2 || bean.chatType == 4) View.GONE else View.VISIBLE
            setOnClickListener {
                popup.dismiss()
                collect(bean)
            }
        }
        content.findViewById<View>(R.id.tv_del).setOnClickListener {
            popup.dismiss()
            bean.isDel = true
            deleteMarked()
        }
        content.findViewById<View>(R.id.tv_multiple_choice).setOnClickListener {
            popup.dismiss()
            // The pressed row starts checked when multiple choice opens.
            bean.selectStatus = 1
            switchSelectMode(true)
        }
        operatePopup = popup
        // A y offset of minus the row height moves the popup up over the row instead of below it.
        popup.showAsDropDown(anchor, 0, -anchor.height, Gravity.CENTER_HORIZONTAL)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun switchSelectMode(select: Boolean) {
        selectMode = select
        isShowDelLayout = select
        if (!select) {
            // Leaving multiple choice unchecks every row.
            mDataList.forEach { it.selectStatus = 0 }
        }
        activity.hideKeyBoard(binding?.etMsg)
        // Every row is refreshed, as select mode affects all of them.
        mAdapter.notifyDataSetChanged()
        // setValue needs the main thread; the screens show or hide their bar from this value.
        delLayoutListener.value = select
    }

    /**
     * The delete bar: tv_del removes the rows checked, tv_cancel leaves the multiple choice. Only
     * the chat in multiple choice takes it.
     */
    private fun onDelLayoutButton(id: Int?) {
        if (!selectMode) return
        if (id == R.id.tv_del) {
            // Rows are marked before switchSelectMode(false) clears selectStatus; in the other
            // order, nothing would be deleted.
            mDataList.forEach { if (it.selectStatus == 1) it.isDel = true }
            switchSelectMode(false)
            deleteMarked()
        } else if (id == R.id.tv_cancel) {
            switchSelectMode(false)
        }
    }

    /**
     * Stores the history without the rows marked deleted, then shows it.
     */
    private fun deleteMarked() {
        // For the favourites chat this rewrites key_collect_list; other chats rewrite their own
        // history key.
        saveChatHistory()
        ThreadUtils.executor.execute(ChatFunctionTask(this, 0))
    }

    /**
     * The options under the send box.
     */
    private class SubjoinAdapter :
        BaseQuickAdapter<SubjoinOptionBean, BaseViewHolder>(R.layout.item_chat_subjion_option) {
        /**
         * Each option shows its title and its icon resource.
         */
        override fun convert(holder: BaseViewHolder, item: SubjoinOptionBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setImageResource(R.id.iv_icon, item.iconRes)
        }
    }
}
