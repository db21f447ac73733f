/*
 * Chat screen for one assistant, passed as a CategoryBean in the "assistant" extra. initView wires
 * ChatFunction to the list and send box, loads saved history and may seed an opening question and
 * answer. sendQuestion and takeSuccess each append a user bean and a loading reply bean, then
 * requestChat or uploadImage calls HomeViewModel, with observers taking the result. mQuestionSend
 * blocks new input while a request is marked in flight, and free use is gated by
 * AdRewardManager.figureFreeCount plus the VIP check, turning the last bean into a hint and
 * opening the subscribe screen when both fail.
 */
package com.garsafen.chat.ui

import android.view.KeyEvent
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityChatBinding
import com.garsafen.chat.dialog.DisclaimerDialog
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.manager.hasClickChatRetain
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.sdk.AdRewardManager
import com.garsafen.chat.ui.collect.CollectActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.CustomToastUtils
import com.garsafen.chat.view.ChatFunction
import com.garsafen.chat.viewmodel.HomeViewModel
import com.garsafen.speech.manager.SpeakerManager
import com.garsafen.speech.speechContentAssistLiveData
import kotlin.jvm.internal.Ref
import org.devio.takephoto.model.TResult
import unnamed.AppClickListener
import unnamed.ChatActivityObserver
import unnamed.ChatResponseObserver
import unnamed.ClickDispatchListener
import unnamed.ClickDispatcher
import unnamed.DispatchRunnable
import java.io.Serializable

/**
 * 聊天界面
 */
class ChatActivity : WrapTakePhotoActivity<ActivityChatBinding, HomeViewModel>() {

    /**
     * Copied onto every reply bean created here so replies show the assistant's avatar.
     */
    var headUrl: String? = null
    var chatTitle: String? = null

    /**
     * Assistant id, used as the session-id key, the history kind id and the tracking value.
     */
    var categoryId: Int = 0

    /**
     * 选中的附加选项类型
     */
    var optionType: Int = 0

    /**
     * 进入聊天页的来源类型
     */
    var fromType: Int = FROM_TYPE_FIGURE_PEOPLE
    /**
     * Sent as the assistantCode argument of requestChat for typed questions.
     */
    var role: String = ""
    var sessionId: String = ""
    /**
     * Set true by requestChat and checked by sendQuestion and takeSuccess, which refuse new input
     * while it is true.
     */
    var mQuestionSend: Boolean = false

    val chatFunction: ChatFunction = ChatFunction()

    /**
     * position is the list index of the loading reply bean, e.g. a 3-item list plus a user bean
     * and a reply bean gives size 5 and position 4, so ChatResponseObserver knows which item to
     * fill.
     */
    fun requestChat(position: Int, question: String?, assistantCode: String?, isImage: Int) {
        mQuestionSend = true
        chatFunction.requestTimes += 1
        mViewModel.createChat(
            position,
            categoryId,
            chatTitle ?: "",
            question,
            "",
            sessionId,
            assistantCode,
            isImage
        ).observe(
            this, ChatResponseObserver(this, position)
        )
    }

    override fun getLayoutId(): Int {
        // The status bar is set to dark font here, as a side effect of the layout lookup.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_chat
    }

    /**
     * Puts content into the send box (the reset icon empties it).
     */
    fun setInputContent(content: String) {
        // The safe calls make this a no-op while ChatFunction has no binding.
        chatFunction.binding?.etMsg?.setText(content)
    }

    /**
     * Uses the same key that initView reads back, and stores a null session id as an empty string.
     */
    fun saveSessionId(session_id: String?) {
        GlobalConfig.getInstance.sessionIdManager.put(
            categoryId.toString(),
            session_id ?: ""
        )
    }

    override fun initView() {
        speechContentAssistLiveData.value = ""
        // The holder is shared with ClickDispatchListener and the history callback so they all
        // read the same assistant object.
        val mAssistantsBean = Ref.ObjectRef<Serializable?>()
        mAssistantsBean.element = intent.getSerializableExtra("assistant")
        fromType = intent.getIntExtra("type", 0)
        // A missing extra closes the screen before anything is attached.
        if (mAssistantsBean.element == null) {
            ToastUtils.showShort("数据出错啦！")
            finish()
            return
        }
        // Throws ClassCastException if the extra is some other Serializable.
        val assistant = mAssistantsBean.element as CategoryBean
        // The third argument is 1004 when fromType is 1 or 3 and 1002 otherwise.
        chatFunction.attach(
            this, mDataBinding.recyclerView, mDataBinding.inSendEdit.llSendLayout,
            if (fromType == FROM_TYPE_CREATE_CUSTOM_ROLE_SUCCESS || fromType == FROM_TYPE_CUSTOM_ROLE) {
                1004
            } else {
                1002
            }
        )
        chatFunction.mHomeViewModel = mViewModel
        chatFunction.playVoiceRole = assistant.voice
        role = assistant.role.toString()
        categoryId = assistant.id

        // These SpeakerManager fields are shared and keep this assistant's voice and gender after
        // the screen closes.
        SpeakerManager.figurePeopleSpeak = assistant.voice
        SpeakerManager.gender = assistant.gender

        // Falls back to an empty session id when none has been saved for this category.
        sessionId = GlobalConfig.getInstance.sessionIdManager.get(categoryId.toString()) ?: ""
        chatTitle = assistant.title ?: "小说"
        mDataBinding.placeholder = assistant.placeholder
        headUrl = assistant.headUrl
        chatFunction.headerImg = headUrl
        mDataBinding.ivReset.setOnClickListener(
            ClickDispatchListener(this, mAssistantsBean)
        )
        //标题
        mDataBinding.titleBar.run {
            // The leading 00 alpha makes the title bar background fully transparent.
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle(chatTitle)
        }
        mDataBinding.titleBar.setBackOnClick(ClickDispatcher(this))
        // optionType 3 opens the collection screen; any other type is remembered and the picker is
        // limited to one image, whose result arrives in takeSuccess.
        chatFunction.picItemClickListener = { _, it ->
            if (it.optionType == 3) {
                //收藏
                CollectActivity.start(this)
            } else {
                //选中图片
                optionType = it.optionType
                takePhoto?.onPickMultiple(1)
            }
        }

        chatFunction.registerSendMsgListener { question, _ ->
            sendQuestion(question)
        }
        chatFunction.chatKindId = categoryId

        // The opening exchange is seeded only when the callback value is 0 or the screen came from
        // a newly created custom role, and only if the assistant has a preset question.
        chatFunction.loadChatHistory {
            runOnUiThread {
                val assistant = mAssistantsBean.element as CategoryBean

                // Figure-people chats reset the assistant's session through the view model on
                // every open.
                if (fromType == FROM_TYPE_FIGURE_PEOPLE) {
                    mViewModel.resetSessionId(assistant.id)
                }

                if (it == 0 || fromType == FROM_TYPE_CREATE_CUSTOM_ROLE_SUCCESS) {
                    if (assistant.question.isNullOrEmpty()) return@runOnUiThread
                    // For figure-people chats the preset question is not shown as a user bubble;
                    // only the reply bean is added.
                    if (fromType != FROM_TYPE_FIGURE_PEOPLE) {
                        //显示到列表
                        val bean = ChatContentBean()
                        bean.answer = assistant.question
                        bean.chatType = 2
                        chatFunction.addBean(bean)

                        // The quota is checked only when there is no preset answer, because only
                        // then is a network request needed.
                        if (assistant.answer.isNullOrEmpty()) {
                            if (handleFreeQuotaExhausted()) return@runOnUiThread
                            if (!hasFreeChance()) {
                                // A loading reply bean is added first so showNoFreeTimesHint has a
                                // last item to turn into the hint.
                                val responseBean = ChatContentBean()
                                responseBean.chatType = 1
                                responseBean.loading = true
                                responseBean.headUrl = assistant.headUrl
                                chatFunction.addBean(responseBean)
                                showNoFreeTimesHint()
                                return@runOnUiThread
                            }
                        }
                    }
                    val beanResponse = ChatContentBean()
                    beanResponse.chatType = 1
                    beanResponse.answer = assistant.answer
                    beanResponse.headUrl = assistant.headUrl
                    beanResponse.loading = true
                    //显示到列表
                    chatFunction.addBean(beanResponse)
                    beanResponse.loading = true

                    //埋点数据
                    TrackUtil.onEvent(this, "qianyan_personal", "personal_chat_consult", categoryId)
                    // An empty answer triggers a request whose position is the new reply bean's
                    // index; otherwise the preset answer is handed to DispatchRunnable after 500
                    // ms and the result event is tracked immediately.
                    if (beanResponse.answer.isNullOrEmpty()) {
                        //开始请求接口
                        requestChat(
                            chatFunction.mDataList.size - 1,
                            assistant.question,
                            assistant.role,
                            0
                        )
                    } else {
                        mDataBinding.recyclerView.postDelayed(
                            DispatchRunnable(beanResponse, this),
                            500
                        )
                        //聊天完成埋点
                        TrackUtil.onEvent(
                            this,
                            "qianyan_personal",
                            "personal_chat_result",
                            categoryId
                        )
                    }
                    chatFunction.notifyItemChanged()
                    chatFunction.smoothScrollToEnd()
                }
            }
        }

        // 监听删除布局状态
        ChatFunction.delLayoutListener.observe(
            this,
            ChatActivityObserver(this, 1)
        )
        // 点击取消删除
        mDataBinding.inDelLayout.tvCancel.setOnClickListener(AppClickListener.chatDelLayoutClick)
        // 点击删除
        mDataBinding.inDelLayout.tvDel.setOnClickListener(AppClickListener.chatDelLayoutExitClick)

        //初始化 false 状态
        ChatFunction.delLayoutListener.postValue(false)
    }

    /**
     * Checks run in this order: empty text, disclaimer, request in flight, exhausted quota, then
     * both beans are added before the free-chance check.
     */
    private fun sendQuestion(question: String?) {
        if (question.isNullOrEmpty()) {
            CustomToastUtils.showShort("问题不能为空")
            return
        }
        if (GlobalConfig.getInstance.showHuaWeiDisclaimer()) {
            // The dialog callback calls sendQuestion again, so every check repeats after the
            // disclaimer is accepted.
            DisclaimerDialog.show(this) { sendQuestion(question) }
        } else {
            if (mQuestionSend) {
                CustomToastUtils.showShort("正在回答，请稍后再试")
                return
            }

            if (handleFreeQuotaExhausted()) return

            //显示到列表
            val bean = ChatContentBean()
            bean.chatType = 2
            bean.answer = question
            chatFunction.addBean(bean)
            val responseBean = ChatContentBean()
            responseBean.chatType = 1
            responseBean.loading = true
            responseBean.headUrl = headUrl
            //显示到列表
            chatFunction.addBean(responseBean)

            // The reply bean is already in the list, so the hint replaces it instead of leaving a
            // spinner.
            if (!hasFreeChance()) {
                showNoFreeTimesHint()
                return
            }

            //埋点数据
            TrackUtil.onEvent(this, "qianyan_personal", "personal_chat_consult", categoryId)

            //开始请求接口
            requestChat(
                chatFunction.mDataList.size - 1,
                bean.answer,
                role,
                0
            )
            chatFunction.notifyItemChanged()
            chatFunction.smoothScrollToEnd()
        }
    }

    /**
     * True for a VIP or any positive free count, e.g. a count of 0 without VIP gives false and a
     * count of 2 gives true.
     */
    fun hasFreeChance(): Boolean {
        val freeCount = AdRewardManager.figureFreeCount
        return freeCount > 0 || GlobalConfig.getInstance.checkIsVip()
    }

    /**
     * Turns the last list item, expected to be the loading reply, into a chatType 4 hint, saves
     * history and opens the subscribe prompt; an empty list does nothing, and a cast failure is
     * caught and printed.
     */
    fun showNoFreeTimesHint() {
        try {
            if (chatFunction.mDataList.size > 0) {
                val bean = chatFunction.mDataList[chatFunction.mDataList.size - 1] as ChatContentBean
                bean.loading = false
                bean.chatType = 4
                bean.answer = getString(
                    R.string.str_chat_no_free_times_hint,
                    getString(R.string.app_name)
                )
                bean.showLookVideoView = AdIdManager.figureVideoSwitch
                bean.homeChat = false
                chatFunction.saveChatHistory()
                chatFunction.notifyItemChanged()
                chatFunction.smoothScrollToEnd()

                showSubscribePrompt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the retain flag is set or free chances remain, the screen closes at once; otherwise
     * RetainDialog decides, true opening the subscribe prompt and leaving the screen open, false
     * closing it.
     */
    fun showRetainOrExit() {
        if (hasClickChatRetain || hasFreeChance()) {
            finish()
        } else {
            RetainDialog.show(this, "chat") {
                if (it) {
                    showSubscribePrompt()
                } else {
                    finish()
                }
            }
        }
    }

    fun showSubscribePrompt() {
        // noFreeTimes is set on ChatFunction before the subscribe screen opens.
        chatFunction.noFreeTimes = true
        ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.FIGURE)
        ToastUtils.showLong("您的免费次数已用完，开通会员可获得无限次次数哦")
    }

    /**
     * 处理造型免费额度用完的情况，并且不是VIP
     */
    fun handleFreeQuotaExhausted(): Boolean {
        // Returns true only for a non-VIP whose last item has itemType 4 while figureFreeCount is
        // exactly 0; an empty list throws inside the try and yields false.
        try {
            if (GlobalConfig.getInstance.checkIsVip()) return false
            val bean = chatFunction.mDataList[chatFunction.mDataList.size - 1] as ChatContentBean

            val freeCount = AdRewardManager.figureFreeCount
            if (bean.itemType == 4 && freeCount == 0) {
                showSubscribePrompt()
                return true
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    /**
     * Back is always consumed, so only showRetainOrExit can close the screen from this key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                showRetainOrExit();true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * @param result 选图结果
     *
     * 图片发送
     */
    override fun takeSuccess(result: TResult?) {
        // Non-VIP users are sent to subscribe before any quota check; only the first picked image
        // is used, preferring the compressed path over the original.
        if (result == null) return
        if (mQuestionSend) {
            CustomToastUtils.showShort("正在回答，请稍后再试")
            return
        }
        //先判断是否是付费用户
        if (!GlobalConfig.getInstance.checkIsVip()) {
            CustomToastUtils.showLong("您还不是会员，没有发送图片的权益 开通会员可以享受此权益")
            ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.FIGURE)
        } else {
            if (handleFreeQuotaExhausted()) return

            val images = result.images
            if (images != null && images.isNotEmpty()) {
                //选择照片或者拍照
                val bean = ChatContentBean()
                bean.chatType = 3
                val imageItem = images[0]
                bean.imagePath =
                    if (imageItem.compressPath.isNullOrBlank()) imageItem.originalPath else imageItem.compressPath
                //显示到列表
                chatFunction.addBean(bean)
                chatFunction.picSendCallBack()
                if (!bean.imagePath.isNullOrBlank()) {
                    if (!hasFreeChance()) {
                        // This empty bean shadows the image bean and becomes the last item that
                        // showNoFreeTimesHint turns into the hint.
                        val bean = ChatContentBean()
                        //显示到列表
                        chatFunction.addBean(bean)
                        showNoFreeTimesHint()
                        return
                    }
                    // This is the image bean's path again, and ChatActivityObserver in mode 0
                    // handles the upload result.
                    mViewModel.uploadImage(bean.imagePath ?: "")
                        .observe(this, ChatActivityObserver(this, 0))
                }
            }
        }
    }

    companion object {
        /**
         * fromType defaults to this value in the field, but initView replaces it with the "type"
         * extra, whose fallback of 0 matches none of these constants.
         */
        const val FROM_TYPE_FIGURE_PEOPLE = 102

        const val FROM_TYPE_CREATE_CUSTOM_ROLE_SUCCESS = 1

        const val FROM_TYPE_CREATE_ROLE_NO_UPDATE = 2

        const val FROM_TYPE_CUSTOM_ROLE = 3
    }
}
