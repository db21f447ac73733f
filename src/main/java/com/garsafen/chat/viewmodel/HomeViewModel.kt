/*
 * Holds the home chat screen's example questions and forwards chat, upload, update and session
 * calls to a HomeModel. getExampleBeans flattens the configured example groups into one list and
 * picks the first five to show. addHeaderLayout draws those five in the adapter header, and its
 * change button asks refreshExampleBeanList for another batch of up to five. Both example methods
 * share the same currentItemList instance, so a batch returned earlier changes in place when a
 * later call clears and refills it. The remaining methods build request parameters, fire tracking
 * events or open other screens.
 */
package com.garsafen.chat.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logE
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.SettingActivity
import com.garsafen.chat.bean.AppUpdateBean
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.ChatExamplesBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.AnimUtil
import com.garsafen.chat.utils.CustomToastUtils
import com.garsafen.chat.utils.span.TextSpanUtils
import com.garsafen.chat.view.ChatFunction
import unnamed.ListShuffler

class HomeViewModel : BaseViewModel<HomeModel>() {

    /**
     * Every example item across all groups, filled by getExampleBeans.
     */
    private val examplesBeanItemList by lazy {
        ArrayList<ChatExamplesBean.ItemBean>()
    }
    /**
     * The batch currently shown; returned by reference, not copied.
     */
    private val currentItemList by lazy {
        ArrayList<ChatExamplesBean.ItemBean>()
    }

    /**
     * Picks the next batch from the items not on screen. With 12 items and 5 shown, 7 remain, and
     * 5 of them are taken after shuffling. With 8 items, only 3 remain, and all 3 become the
     * batch. With 5 or fewer items in total, the current batch is returned untouched.
     */
    private fun refreshExampleBeanList(): ArrayList<ChatExamplesBean.ItemBean> {
        return try {
            if (examplesBeanItemList.size <= 5) {
                return currentItemList
            }
            // This must run before the clear below; otherwise nothing would be excluded and the
            // same items could reappear.
            val elements = examplesBeanItemList - currentItemList.toSet()
            currentItemList.clear()
            if (elements.size <= 5) {
                currentItemList.addAll(elements)
            } else {
                ListShuffler.shuffled(elements).take(5).forEach { currentItemList.add(it) }

            }
            currentItemList
        } catch (e: Exception) {
            currentItemList
        }
    }

    @SuppressLint("NotifyDataSetChanged", "InflateParams", "SetTextI18n")
    fun addHeaderLayout(context: Context, mChatFunction: ChatFunction, list: List<ChatExamplesBean.ItemBean>, isReply: Boolean) {
        val headerLayout = mChatFunction.mAdapter.headerLayout
        val inflate = LayoutInflater.from(context).inflate(R.layout.home_chat_adapter_header, null)
        val llItem = inflate.findViewById<LinearLayoutCompat>(R.id.ll_item)
        if (headerLayout == null) {
            mChatFunction.mAdapter.addHeaderView(inflate)
        } else {
            headerLayout.removeAllViews()
            headerLayout.addView(inflate)
        }
        val tvChange = inflate.findViewById<TextView>(R.id.tv_change)
        tvChange.setOnClickListener {
            addHeaderLayout(context, mChatFunction, refreshExampleBeanList(),isReply)
        }
        list.forEach {
            try {
                val childItemLayout = LayoutInflater.from(context).inflate(R.layout.home_chat_adapter_header_child_tem, null)
                val ivImage = childItemLayout.findViewById<ImageView>(R.id.iv_image)
                val question = childItemLayout.findViewById<TextView>(R.id.tv_question)
                // A non-empty title gets a fixed suffix, for example "Travel" becomes "TravelAIA".
                // A null or empty title gives an empty hint.
                val hint = it.title?.let { title ->
                    if(title.isEmpty().not()){
                        "${title}AIA"
                    }else{
                        ""
                    }
                } ?:  ""
                question.text = TextSpanUtils.headerBlankPlace(it.question, hint)

                val tvTitle = childItemLayout.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = it.title

                it.icon?.let { icon ->
                    GlideUtils.loadImageView(context, icon, ivImage)
                }
                // Taps are dropped in this order: when checkAntiShake returns true for this view
                // id within 500 ms, while the delete layout is showing, or while a reply is in
                // progress (with a toast).
                childItemLayout.setOnClickListener { view ->
                    if(checkAntiShake(view.id,500)){
                        return@setOnClickListener
                    }
                    if (mChatFunction.isShowDelLayout) {
                        return@setOnClickListener
                    }

                    if (isReply) {
                        CustomToastUtils.showShort("正在回答，请稍后再试")
                        return@setOnClickListener
                    }

                    // The question is recorded, the picture callback runs, and then the question
                    // and its answer go to the send callback, followed by three tracking events.
                    exampleQuestionDot(it.question)
                    mChatFunction.picSendCallBack()
                    mChatFunction.mSendMsgCallBack(it.question, it.answer)
                    TrackUtil.onEvent(context,"qianyan_aichat", "aichat_sort_question")
                    TrackUtil.onEvent(context,"qianyan_aichat", "aichat_sort_consult")
                    TrackUtil.onEvent(context,"qianyan_aichat", "aichat_sort_result")
                }
                llItem.addView(childItemLayout)
            } catch (e: Exception) {
                logE(e)
            }
        }
    }

    /**
     * Rebuilds both lists from the global config. Each item takes its group's icon and title,
     * which mutates the shared item objects. The first five items become the current batch. On an
     * error, a new empty list is returned instead of currentItemList.
     */
    fun getExampleBeans(): ArrayList<ChatExamplesBean.ItemBean> {
        examplesBeanItemList.clear()
        currentItemList.clear()
        return try {

            GlobalConfig.getInstance.getChatExampleBeans()?.forEach {
                it.items?.forEach { itemBean ->
                    itemBean.apply {
                        this.icon = it.icon
                        this.title = it.title
                        examplesBeanItemList.add(itemBean)
                    }
                }
            }
            examplesBeanItemList.take(5).forEach { currentItemList.add(it) }

            currentItemList
        } catch (e: Exception) {
            ArrayList()
        }
    }

    override fun createModel(): HomeModel {
        return HomeModel()
    }

    /**
     * Builds the request JSON on top of the common parameters. classify is always 1, a null
     * refinement_question is sent as an empty string, and sex goes to the model separately rather
     * than into the JSON.
     */
    fun createChat(
        sex: Int,
        cid: Int,
        title: String,
        refinement_question: String?,
        type: String,
        sessionId: String,
        role: String? = "",
        picType:Int = 0
    ): MutableLiveData<ChatContentBean> {
        val commonParamJSONObject = JsonUtils.getCommonParamJSONObject()
        commonParamJSONObject.put("title", title)
        commonParamJSONObject.put("type", type)
        commonParamJSONObject.put("classify", 1)
        commonParamJSONObject.put("id", cid)
        // session_id is included only when non-empty, so an empty sessionId sends no session key
        // at all.
        if (sessionId.isNullOrEmpty().not()) {
            commonParamJSONObject.put("session_id", sessionId)
        }
        commonParamJSONObject.put("pic_type",picType)
        commonParamJSONObject.put("role", role)
        commonParamJSONObject.put("question", refinement_question ?: "")
        return mModel.onCreationNovelData(commonParamJSONObject.toString(),sex)
    }

    fun getGlobalConfig(): MutableLiveData<Int> {

        return mModel.getGlobalConfig()
    }

    /**
     * Does nothing when the model has no flow request.
     */
    fun cancelFlowRequest() {
        mModel.flowRequest?.cancel()
    }

    fun getChatTips(text: String?): MutableLiveData<List<String>> {
        return mModel.getChatTips(text)
    }


    fun uploadImage(imagePath: String): MutableLiveData<UploadFileResultBean> {
        return mModel.uploadImage(imagePath)
    }

    fun checkUpdate(): MutableLiveData<AppUpdateBean?> {
        return mModel.checkUpdate()
    }

    fun exampleQuestionDot(question: String?) {
        mModel.exampleQuestionDot(question)
    }


    fun getAiPaintCompleteNum() {
        mModel.getAiPaintCompleteNum()
    }

    fun collectChatContent(content: String, type: Int) {
        mModel.collectChatContent(content, type)
    }

    fun resetSessionId(type: Int = 0) {
        mModel.resetSessionId(type)
    }

    fun goSetting(view: View) {
        view.context.startActivity(Intent(view.context, SettingActivity::class.java))
    }

    fun qrCodeLogin(qrcodeStr: String?) {
        mModel.qrCodeLogin(qrcodeStr)
    }

    fun goChatSubscribe(view: View) {
        ChatSubscribeActivity.startActivity(view.context, SubscribeEntryEnum.AI_CHAT)
        TrackUtil.onEvent(view.context,"qianyan_aichat", "aichat_vip_button")
    }

    /**
     * Only type 0 sends the reset tracking event. The view is rotated before the session is reset.
     */
    fun resetSessionId(view: View,type: Int = 0) {
        if(type == 0 ){
            TrackUtil.onEvent(ContextHolder.getApplication(),"qianyan_aichat", "aichat_reset")
        }
        AnimUtil.rotateAnim(view, 2) { }
        resetSessionId(type)
    }

    /**
     * Opens a fixed customer-service chat page in the web screen.
     */
    fun goServiceView(it: View) {
        MMKVUtil.getLongInformation(
            "key_mm_kv_user_id",
            0
        )
        val url2 =
            "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID...fromUrl=http://"
        WebViewActivity.start(it.context, "在线客服", url2)


    }

    
}
