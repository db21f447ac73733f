/*
 * Backs the subscription screen in three ways. It exposes the model's subscription data lazily,
 * forwards pay-intention reports, and turns the agreement text into tappable links. The two
 * agreement titles are matched as literal substrings in the text, and each is given its own span
 * type.
 */
package com.garsafen.chat.viewmodel

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.model.ChatSubscribeModel

class ChatSubscribeViewModel : BaseViewModel<ChatSubscribeModel>() {

    override fun createModel(): ChatSubscribeModel {
        return ChatSubscribeModel()
    }

    /**
     * 订阅页数据：第一次读取时请求，失败时为 null
     */
    val subscribeData: MutableLiveData<SubscribeBean> by lazy {
        // Because of by lazy, the model is asked only on the first read of subscribeData, and
        // every later read returns that same LiveData.
        mModel.getSubscribeData()
    }

    /**
     * 付费意向上报
     */
    fun tracePayIntention(code: Int) {
        mModel.tracePayIntention(code)
    }

    /**
     * 协议文案中的《付费会员服务协议》《自动续费服务协议》可点击打开对应协议
     */
    fun setDealSpan(textView: TextView, text: String) {
        val spannable = SpannableString(text)
        setSpan(spannable, text, "《付费会员服务协议》", UserAgreementSpan(textView.context, textView))
        setSpan(spannable, text, "《自动续费服务协议》", AutoRenewAgreementSpan(textView.context, textView))
        textView.text = spannable
        // LinkMovementMethod routes taps on the text to the click spans set on it.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setSpan(spannable: SpannableString, text: String, deal: String, span: Any) {
        // Only the first occurrence of a title is linked, and a title missing from the text is
        // skipped. In "同意《付费会员服务协议》", start is 2 and the span covers index 2 up to 12.
        val start = text.indexOf(deal)
        if (start < 0) return
        spannable.setSpan(span, start, start + deal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
