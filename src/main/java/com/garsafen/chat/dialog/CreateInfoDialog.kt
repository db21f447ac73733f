/*
 * Shows a notice whose text is colored in three ranges, dark, then red, then dark again, with a
 * close button and a confirm button that both only dismiss. show stores the text before the dialog
 * is displayed, and initView builds the colored string from it.
 */
package com.garsafen.chat.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogCreateInfoBinding

class CreateInfoDialog : AbstractFragmentDialog<DialogCreateInfoBinding>(false,false) {

    private var infoText = ""

    override fun getLayoutId(): Int = R.layout.dialog_create_info

    override fun isUseDataBinding(): Boolean = true


    override fun initView() {
      try {
          // The red range runs from index 5 up to the first occurrence of this character, and the
          // final dark range runs from there to the end of the text.
          val lastNameIndex = infoText.indexOf("信")
          val spannableString = SpannableString(infoText)

          // 设置第一种颜色
          spannableString.setSpan(
              ForegroundColorSpan(Color.parseColor("#22293D")),
              0,
              5,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          // 设置第二种颜色
          spannableString.setSpan(
              ForegroundColorSpan(0xFFFF525D.toInt()),
              5,
              lastNameIndex,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          // 设置第三种颜色
          spannableString.setSpan(
              ForegroundColorSpan(Color.parseColor("#22293D")),
              lastNameIndex,
              infoText.length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          mDataBinding?.dialogDes?.text = spannableString
      }catch (e:Exception){
          e.printStackTrace()
      }

        mDataBinding?.apply {
            dialogCloaseBtn.setOnClickListener {
                disMissDialog()
            }
            tvSure.setOnClickListener {
                disMissDialog()
            }
        }
    }
    companion object{
        fun show(
            activity: FragmentActivity?,des:String
        ) {
            activity?.takeUnless { it.isFinishing }?.apply {
                CreateInfoDialog().apply {
                   infoText = des
                }.show(this.supportFragmentManager, "CreateInfoDialog")
            }
        }
    }
}
