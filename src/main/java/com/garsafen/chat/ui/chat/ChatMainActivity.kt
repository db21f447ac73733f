/*
 * Runs the AI chat screen. It sets up the title bar, a bubble animation and voice input, plus a
 * ChatFunction that owns the message list. Typed questions and picked photos pass through
 * free-count and VIP checks before HomeViewModel is asked for a reply. Each text send appends a
 * question bean and then a placeholder answer bean to chatFunction.mDataList, and several methods
 * rely on the last entry being that placeholder. mQuestionSend is raised in requestChat and makes
 * new text and photo sends show a wait toast instead. Back presses from the title bar and the
 * hardware key both go through handleBackPress.
 */
package com.garsafen.chat.ui.chat

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.core.animation.doOnEnd
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logE
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityChatMainBinding
import com.garsafen.chat.dialog.DisclaimerDialog
import com.garsafen.chat.dialog.RetainDialog
import com.garsafen.chat.manager.hasClickChatRetain
import com.garsafen.chat.sdk.AdIdManager
import com.garsafen.chat.sdk.AdRewardManager
import com.garsafen.chat.ui.WrapTakePhotoActivity
import com.garsafen.chat.ui.collect.CollectActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.AnimUtil
import com.garsafen.chat.utils.CustomToastUtils
import com.garsafen.chat.view.ChatFunction
import com.garsafen.chat.viewmodel.HomeViewModel
import com.garsafen.speech.VoiceToText
import org.devio.takephoto.model.TResult
import unnamed.ActivityLauncher
import unnamed.AppClickListener
import unnamed.ChatMainObserver
import unnamed.ChatUpdateObserver

class ChatMainActivity : WrapTakePhotoActivity<ActivityChatMainBinding, HomeViewModel>() {
    
    /**
     * Raised in requestChat; read by sendQuestion and takeSuccess, and passed to addHeaderLayout
     * when the example header is built.
     */
    var mQuestionSend: Boolean = false
    /**
     * Holds the option type of the last tapped more-menu item, stored just before the photo picker
     * opens.
     */
    var optionType = 0
    val chatFunction = ChatFunction()
    /**
     * Tip words for the current answer; emptied at the start of every requestChat.
     */
    var tipWords: ArrayList<String> = ArrayList()
    
    companion object {
        // A null context does nothing; otherwise the launch goes through ActivityLauncher.
        fun start(context: Context?) {
            context?.let { ActivityLauncher.launchActivity(it, ChatMainActivity::class.java) }
        }
    }
    
    fun handleBackPress() {
        // Closes at once if the retain offer was already clicked or the user still has free uses
        // or VIP; otherwise the retain dialog's answer picks between the subscribe page and
        // closing.
        if (hasClickChatRetain || hasFreeOrVip()) {
            finish()
        } else {
            RetainDialog.show(this, "chat") { isRetain ->
                if (isRetain) {
                    openSubscribe()
                } else {
                    finish()
                }
            }
        }
    }
    
    private fun hasFreeOrVip(): Boolean {
        // A free count above 0 or VIP status counts as entitled; a count of 0 without VIP does
        // not.
        return AdRewardManager.figureFreeCount > 0 || GlobalConfig.getInstance.checkIsVip()
    }
    
    private fun openSubscribe() {
        // Flags the chat module as out of free uses before opening the subscribe page with the AI
        // chat entry.
        chatFunction.noFreeTimes = true
        ChatSubscribeActivity.startActivity(this@ChatMainActivity, SubscribeEntryEnum.AI_CHAT)
        ToastUtils.showLong("您的免费次数已用完，开通会员可获得无限次次数哦")
    }
    
    /**
     * Returns true and opens the subscribe page only for non-VIP users whose last entry has
     * itemType 4 while the free count is 0. For example, an itemType 4 bean with count 0 gives
     * true, and the same bean with count 1 gives false. An empty list (index -1) or a last entry
     * that is not a ChatContentBean throws, so the catch returns false.
     */
    fun checkFreeLimit(): Boolean {
        try {
            if (!GlobalConfig.getInstance.checkIsVip()) {
                val bean = chatFunction.mDataList[chatFunction.mDataList.size - 1] as ChatContentBean
                val freeCount = AdRewardManager.figureFreeCount
                if (bean.itemType == 4 && freeCount == 0) {
                    openSubscribe()
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }
    
    @SuppressLint("NotifyDataSetChanged", "InflateParams")
    fun showExampleHeader() {
        mViewModel.addHeaderLayout(this@ChatMainActivity, chatFunction, mViewModel.getExampleBeans(), mQuestionSend)
    }
    
    override fun getLayoutId(): Int {
        // Sets dark status bar text as a side effect of supplying the layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_chat_main
    }
    
    fun showNoFreeTimesHint() {
        try {
            // Does nothing on an empty list. Otherwise it rewrites the last entry, normally the
            // placeholder answer, into the no-free-times message.
            if (chatFunction.mDataList.isNotEmpty()) {
                val bean = chatFunction.mDataList[chatFunction.mDataList.size - 1] as ChatContentBean
                bean.loading = false
                bean.chatType = 4
                bean.answer = getString(R.string.str_chat_no_free_times_hint, getString(R.string.app_name))
                // Whether the watch-video option is shown follows the ad video switch.
                bean.showLookVideoView = AdIdManager.figureVideoSwitch
                bean.homeChat = false
                // History is saved before the list refreshes and scrolls, so the hint is kept; the
                // subscribe page opens last.
                chatFunction.saveChatHistory()
                chatFunction.notifyItemChanged()
                chatFunction.smoothScrollToEnd()
                openSubscribe()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun initView() {
        mDataBinding.titleBar.apply {
            // The leading 00 alpha makes the title bar background fully transparent.
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("")
            setBackOnClick { handleBackPress() }
        }
        mDataBinding.vm = mViewModel
        // 创建属性动画
        val scaleXAnimator = AnimUtil.tada(mDataBinding.inBubble.llBubble, 1f)
        scaleXAnimator.apply {
            //循环俩次
            repeatCount = 2
            start()
        }
        // After 10000 ms the bubble fades from alpha 1 to 0 over 500 ms, then is set GONE so it no
        // longer takes space.
        mDataBinding.inBubble.llBubble.postDelayed({
            val alpha = ObjectAnimator.ofFloat(mDataBinding.inBubble.llBubble, "alpha", 1f, 0f)
            alpha.duration = 500
            alpha.start()
            alpha.doOnEnd {
                mDataBinding.inBubble.llBubble.visibility = View.GONE
            }
        }, 10000)
        //初始化语音模块
        VoiceToText.getInstance.init(this)
        //初始化文字聊天功能模块
        chatFunction.attach(this, mDataBinding.recyclerView, mDataBinding.inSendEdit.llSendLayout, 1001)
        chatFunction.mHomeViewModel = mViewModel
        // Each send from the input first clears the tip words on the current last entry, then goes
        // through sendQuestion.
        chatFunction.registerSendMsgListener { question, answer ->
            clearTipWords()
            sendQuestion(question, answer)
        }
        // 更多按钮功能点击
        chatFunction.picItemClickListener = setPicItemClickListener@{ _, bean ->
            if (bean.optionType == 3) {//收藏列表
                CollectActivity.start(this)
                TrackUtil.onEvent(this, "qianyan_aichat", "aichat_collect")
                return@setPicItemClickListener
            }
            when (bean.optionType) {
                1 -> TrackUtil.onEvent(
                    this,
                    "qianyan_aichat",
                    "aichat_photo"
                )

                2 -> TrackUtil.onEvent(
                    this,
                    "qianyan_aichat",
                    "aichat_txt"
                )
            }
            optionType = bean.optionType;
            // Asks for a single image; the result arrives in takeSuccess. Nothing happens when
            // takePhoto is null.
            takePhoto?.onPickMultiple(1)
        }
        chatFunction.loadChatHistory()
        // With no cached example beans, the header waits for the global config observer; otherwise
        // it is shown at once.
        val chatExampleBeans = GlobalConfig.getInstance.getChatExampleBeans()
        if (chatExampleBeans == null || chatExampleBeans.isEmpty()) {
            mViewModel.getGlobalConfig().observe(this, ChatMainObserver(this, 1))
        } else {
            showExampleHeader()
        }
        //长按删除回调
        ChatFunction.delLayoutListener.observe(this, ChatMainObserver(this, 2))
        mDataBinding.inDelLayout.tvCancel.setOnClickListener(AppClickListener.chatMainDelLayoutClick)
        mDataBinding.inDelLayout.tvDel.setOnClickListener(AppClickListener.chatMainDelLayoutClickAlt)
        // Posting false sets the delete layout's starting state through the observer registered
        // above.
        ChatFunction.delLayoutListener.postValue(false)
    }
    
    //清空最后一条数据的清单
    private fun clearTipWords() {
        try {
            // An empty list (index -1) or a non-ChatContentBean last entry only logs the
            // exception.
            val lastBean = chatFunction.mDataList[chatFunction.mDataList.size - 1] as ChatContentBean
            lastBean.tipWords = null
            chatFunction.notifyDataSetChangedLast()
        } catch (e: Exception) {
            logE(e)
        }
    }
    
    private fun sendQuestion(question: String?, answer: String?) {
        if (question.isNullOrEmpty()) {
            CustomToastUtils.showShort("问题不能为空")
            return
        }
        // While the disclaimer must be shown, the send waits for the dialog callback, which calls
        // sendQuestion again with the same arguments.
        if (GlobalConfig.getInstance.showHuaWeiDisclaimer()) {
            DisclaimerDialog.show(this) { sendQuestion(question, answer) }
        } else if (mQuestionSend) {
            CustomToastUtils.showShort("正在回答，请稍后再试")
        } else {
            //是否有免费次数机会
            if (answer.isNullOrEmpty() && checkFreeLimit()) return
            //发送
            val questionBean = ChatContentBean()
            // chatType 2 marks the user's question and 1 the answer; the answer bean starts with
            // loading set to true.
            questionBean.chatType = 2
            questionBean.answer = question
            chatFunction.addBean(questionBean)
            //answer
            val answerBean = ChatContentBean()
            answerBean.chatType = 1
            answerBean.answer = answer
            answerBean.loading = true
            chatFunction.addBean(answerBean)
            // Without free uses or VIP, the placeholder just added becomes the no-free-times hint
            // and no request is made.
            if (answer.isNullOrEmpty()) {
                //判断是否是会员
                if (!hasFreeOrVip()) {
                    showNoFreeTimesHint()
                    return
                }
            }
            // A non-empty answer is a preset reply: it skips the free-count check and the network
            // request, and only clears the loading state, saves history and refreshes the list after 700 ms.
            if (answer.isNullOrEmpty()) {
                // The answer was added last, so its index is size - 1. With 3 earlier entries, the
                // question sits at 3 and the answer at 4, so 4 is passed.
                requestChat(chatFunction.mDataList.size - 1, answerBean, question, 0)
            } else {
                mDataBinding.recyclerView.postDelayed({
                    answerBean.loading = false
                    answerBean.chatType = 1
                    chatFunction.saveChatHistory()
                    chatFunction.notifyItemChanged()
                }, 700)
            }
            chatFunction.notifyItemChanged()
            chatFunction.smoothScrollToEnd()
            //统计
            TrackUtil.onEvent(this, "qianyan_aichat", "aichat_consult_question")
        }
    }

    /**
     * Fetches tip words alongside only when loadTipWord is set, counts the request and raises
     * mQuestionSend. The createChat result is observed by a ChatUpdateObserver bound to the given
     * bean and index; mode is passed as picType.
     */
    fun requestChat(index: Int, bean: ChatContentBean, question: String?, mode: Int) {
        tipWords.clear()
        if (chatFunction.loadTipWord) {
            tipWords.clear()
            //获取tips
            mViewModel.getChatTips(question).observe(this@ChatMainActivity, ChatMainObserver(this@ChatMainActivity, 3))
        }
        chatFunction.requestTimes++
        mQuestionSend = true
        mViewModel.createChat(index, 0, "", question, "", ChatContentBean.globalSessionId, picType = mode)
            .observe(this@ChatMainActivity, ChatUpdateObserver(this@ChatMainActivity, bean, index))
    }

    override fun takeSuccess(result: TResult?) {
        result ?: return
        // A pending request blocks the photo. Non-VIP users get a toast and the subscribe page,
        // because sending images needs VIP, and VIP users still go through checkFreeLimit.
        if (mQuestionSend) {
            CustomToastUtils.showShort("正在回答，请稍后再试")
            return
        }
        //判断是否是会员
        if (!GlobalConfig.getInstance.checkIsVip()) {
            CustomToastUtils.showLong("您还不是会员，没有发送图片的权益 开通会员可以享受此权益")
            ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.AI_CHAT)
            return
        } else {
            if (checkFreeLimit()) return
        }
        //发送
        val mImageList = result.images ?: return
        if (mImageList.isEmpty()) {
            return
        }
        //发送sendBean
        val imageBean = ChatContentBean()
        imageBean.chatType = 3
        val image = mImageList[0]
        // Prefers the compressed path and falls back to the original when the compressed one is
        // null or blank.
        imageBean.imagePath = if (image.compressPath.isNullOrBlank()) image.originalPath else image.compressPath
        chatFunction.addBean(imageBean)
        chatFunction.picSendCallBack()
        val imagePath = imageBean.imagePath
        // With a blank path the image bean stays in the list but nothing is uploaded.
        if (imagePath.isNullOrBlank()) {
            return
        }
        if (!hasFreeOrVip()) {
            // An empty answer bean is added first, so showNoFreeTimesHint, which rewrites the last
            // entry, turns it into the hint instead of the image bean.
            val answerBean = ChatContentBean()
            chatFunction.addBean(answerBean)
            showNoFreeTimesHint()
            return
        }
        //发送图片
        mViewModel.uploadImage(imagePath).observe(this@ChatMainActivity, ChatMainObserver(this@ChatMainActivity, 0))
    }
    
    /**监听返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key so the system does not finish the activity;
        // handleBackPress decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
    
}
