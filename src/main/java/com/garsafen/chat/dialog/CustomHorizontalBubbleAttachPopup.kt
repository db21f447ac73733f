/*
 * Supplies the layout that the XPopup library shows in a bubble placed beside an anchor view.
 */
package com.garsafen.chat.dialog

import android.content.Context
import com.garsafen.chat.R
import com.lxj.xpopup.core.HorizontalAttachPopupView

/**
 * The bubble beside the painting tab's hint icon that explains it.
 */
class CustomHorizontalBubbleAttachPopup(context: Context) : HorizontalAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.custom_attach_popup
}
