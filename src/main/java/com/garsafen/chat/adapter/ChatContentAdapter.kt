/*
 * Binds chat rows of four types: init picks a layout for each type, and convert picks a bind path
 * from holder.itemViewType. Every row first gets its check box from bindSelect. Select mode, the
 * fallback head image, the function type and tip taps all come from the shared ChatFunction.
 * Streaming updates arrive as payload notifications and change only the answer text, while a full
 * notify rebinds everything.
 */
package com.garsafen.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.utils.glide.GlideUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.view.ChatFunction

/**
 * 聊天列表
 * The rows of a chat: 1 an answer (with its voice, copy and collect actions and the suggested
 * follow-up questions), 2 a question, 3 a picture sent, 4 the no-free-times hint. In select mode
 * each row shows its check box. A partial update (payload) rewrites the streaming answer's text
 * only.
 */
class ChatContentAdapter(private val chatFunction: ChatFunction, data: MutableList<ChatContentBean>) :
    BaseMultiItemQuickAdapter<ChatContentBean, BaseViewHolder>(data) {

    /**
     * These numbers must match each item's type as read by the multi-item base adapter.
     */
    init {
        addItemType(1, R.layout.chat_item_chat_content_left)
        addItemType(2, R.layout.chat_item_chat_content_right)
        addItemType(3, R.layout.item_chat_img)
        addItemType(4, R.layout.chat_item_chat_content_no_free_times)
        addChildClickViewIds(
            R.id.fl_left_play_voice, R.id.tv_copy, R.id.tv_collect, R.id.fl_right_copy,
            R.id.tv_open_vip, R.id.fl_obtain_free_times
        )
    }

    override fun convert(holder: BaseViewHolder, item: ChatContentBean) {
        bindSelect(holder, item)
        when (holder.itemViewType) {
            1 -> bindAnswer(holder, item)
            2 -> holder.setText(R.id.tv_chat_content_right, item.answer)
            3 -> bindImage(holder, item)
            4 -> {
                holder.setText(R.id.tv_content, item.answer)
                // The button for getting free times shows only when the item asks for it.
                holder.setGone(R.id.fl_obtain_free_times, !item.showLookVideoView)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChatContentBean, payloads: List<Any>) {
        // A streaming answer: only its text changes.
        if (holder.itemViewType == 1) {
            // Hidden on every payload, unlike in bindAnswer, so once text starts streaming the
            // loading view stays hidden.
            holder.setGone(R.id.loading_view, true)
            holder.setText(R.id.tv_chat_content_left, item.answer)
        } else {
            // Other row types ignore the payload and are rebound in full.
            convert(holder, item)
        }
    }

    private fun bindSelect(holder: BaseViewHolder, item: ChatContentBean) {
        // Answer rows use a different check box id, and a layout with neither id returns early.
        val checkId = if (holder.itemViewType == 1) R.id.cb_left else R.id.cb_select
        val checkBox = holder.getViewOrNull<CheckBox>(checkId) ?: return
        checkBox.visibility = if (chatFunction.selectMode) View.VISIBLE else View.GONE
        // Only selectStatus 1 counts as checked; any other value leaves the box unchecked.
        checkBox.isChecked = item.selectStatus == 1
    }

    private fun bindAnswer(holder: BaseViewHolder, item: ChatContentBean) {
        // The spinner shows only while the answer is loading and has no text yet. Example: loading
        // with an empty answer shows the spinner; loading with partial text hides it.
        val loading = item.loading && item.answer.isNullOrEmpty()
        holder.setGone(R.id.loading_view, !loading)
        holder.setText(R.id.tv_chat_content_left, item.answer)
        // The item's own head image comes first, the ChatFunction head is the fallback, and with
        // neither the built-in robot head is shown.
        val head = item.headUrl ?: chatFunction.headerImg
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        if (head.isNullOrEmpty()) {
            ivHead.setImageResource(R.mipmap.icon_robot_head)
        } else {
            GlideUtils.loadImageView(context, head, ivHead)
        }
        // The actions appear once the answer is complete; favourites are not collected again.
        val finished = !item.loading && !item.isStartLoading && !item.answer.isNullOrEmpty()
        // The action bar is hidden while the answer is incomplete and throughout select mode.
        holder.setGone(R.id.layout_bottom, !finished || chatFunction.selectMode)
        holder.setGone(R.id.tv_collect, chatFunction.functionType == ChatFunction.FUNCTION_COLLECT)
        // playStatus 1 shows the playing icon; any other value shows the play icon.
        holder.setImageResource(
            R.id.iv_left_play_voice,
            if (item.playStatus == 1) R.mipmap.chat_icon_voice2 else R.mipmap.chat_icon_play_voice
        )
        bindTipWords(holder.getView(R.id.ll_tip_word), item)
    }

    private fun bindTipWords(layout: LinearLayout, item: ChatContentBean) {
        // Old tips are removed first, because a recycled row still holds the tip views of an
        // earlier item.
        layout.removeAllViews()
        val tipWords = item.tipWords
        // Hidden in select mode even when tips exist, so tapping a row cannot send a question
        // while rows are being selected.
        if (tipWords.isNullOrEmpty() || chatFunction.selectMode) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        // Each tip is inflated with the layout as parent for its layout params but not attached;
        // addView attaches it.
        tipWords.forEach { word ->
            val tip = LayoutInflater.from(context).inflate(R.layout.adapter_chat_tips, layout, false) as TextView
            tip.text = word
            // Each listener captures its own word.
            tip.setOnClickListener { chatFunction.sendTipWord(word) }
            layout.addView(tip)
        }
    }

    private fun bindImage(holder: BaseViewHolder, item: ChatContentBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        val path = item.imagePath
        // An empty path clears the image, so a recycled row does not show an earlier picture.
        if (path.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            Glide.with(context).load(path).into(imageView)
        }
    }
}
