/*
 * Adapter for the creation form: init maps six item types to layouts, and convert binds each row
 * by its type. Input rows (3, 4, 5) share bindInput, which writes typed text back into the item as
 * it changes, so the items themselves hold the form's answers. Hints live in an identity map keyed
 * by item object, so each input keeps its original title as a hint after the title is overwritten
 * with typed text, and two items with equal fields still keep separate hints.
 */
package com.garsafen.chat.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.CreatorDetailBean
import com.garsafen.chat.databinding.CreatorDetailItemEditBinding
import com.garsafen.chat.databinding.CreatorDetailItemNumberEditBinding
import java.util.IdentityHashMap
import kotlin.jvm.internal.Ref
import unnamed.EditTextTouchListener

/**
 * 创作表单: group titles (1), tags (2), text inputs (3), custom tag inputs (4), number inputs (5)
 * and the footer (6). A filled-in input counts as chosen and its text becomes the cell's title;
 * an emptied one goes back to its hint.
 */
class CreatorDetailAdapter(dataList: MutableList<CreatorDetailBean>) :
    BaseMultiItemQuickAdapter<CreatorDetailBean, BaseViewHolder>(dataList) {

    // 输入框的提示语，按单元保存
    private val hints = IdentityHashMap<CreatorDetailBean, String?>()

    init {
        addItemType(1, R.layout.creator_detail_item_title)
        addItemType(2, R.layout.creator_detail_item_content)
        addItemType(3, R.layout.creator_detail_item_edit)
        addItemType(4, R.layout.creator_detail_item_custom_edit)
        addItemType(5, R.layout.creator_detail_item_number_edit)
        addItemType(6, R.layout.creator_detail_item_vip_batch)
    }

    override fun convert(holder: BaseViewHolder, item: CreatorDetailBean) {
        when (item.itemType) {
            1 -> holder.setText(R.id.tv_title, item.title)
            2 -> holder.getView<TextView>(R.id.tv_tag).apply {
                text = item.title
                // Both the tag's selected state and its text colour follow isSelect.
                isSelected = item.isSelect
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.isSelect) R.color.make_video_bgm_select_color else R.color.make_video_bgm_normal_color
                    )
                )
            }
            3, 4, 5 -> bindInput(holder.getView(R.id.edit_text_tv), item)
            else -> {}
        }
    }

    // The text boxes of text and number inputs scroll inside the list.
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        when (viewType) {
            // Listeners are set once per created holder, not on every bind, so a recycled row
            // keeps a single listener; custom tag inputs (4) get none.
            3 -> viewHolder.getView<EditText>(R.id.edit_text_tv).setOnTouchListener(
                EditTextTouchListener(Ref.FloatRef(), CreatorDetailItemEditBinding.bind(viewHolder.itemView))
            )
            5 -> viewHolder.getView<EditText>(R.id.edit_text_tv).setOnTouchListener(
                EditTextTouchListener(Ref.FloatRef(), CreatorDetailItemNumberEditBinding.bind(viewHolder.itemView))
            )
            else -> {}
        }
    }

    /**
     * The watcher left by the row's previous item is removed first; otherwise the setText below,
     * and any later typing, would write into that other item.
     */
    private fun bindInput(editText: EditText, item: CreatorDetailBean) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The hint is fixed the first time an item is bound: an unchosen item's title becomes its
        // hint, and a chosen item gets no hint. Example: an unselected item titled Style gets the
        // hint Style and an empty box.
        if (!hints.containsKey(item)) {
            hints[item] = if (item.isSelect) null else item.title
        }
        editText.hint = hints[item]
        // Runs before the new watcher is attached, so filling the box here does not change the
        // item.
        editText.setText(if (item.isSelect) item.title else "")
        editText.inputType =
            if (item.itemType == 5) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        // A limit of 0 or less means no length cap.
        editText.filters =
            if (item.customTagLimit > 0) arrayOf(InputFilter.LengthFilter(item.customTagLimit)) else arrayOf()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim() ?: ""
                // Text made only of spaces counts as empty, so clearing the box or typing only
                // spaces unchooses the item and restores the hint as its title.
                item.isSelect = text.isNotEmpty()
                item.title = if (text.isNotEmpty()) text else hints[item]
            }
        }
        // Kept in the view's tag so that the next bindInput on this view can find the watcher and
        // remove it.
        editText.tag = watcher
        editText.addTextChangedListener(watcher)
    }
}
