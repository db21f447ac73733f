/*
 * Passes close taps to the dialog's permission check, ignoring taps that checkAntiShake flags as
 * repeats on the same view ID.
 */
package com.garsafen.chat.dialog

import android.view.View
import com.garsafen.base.utils.checkAntiShake

/**
 * 关闭制作视频弹窗: without the make-video permission the retain dialog decides first.
 */
class CloseClickListener(private val dialog: MakeVideoCreatorDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (checkAntiShake(v.id)) return
        dialog.checkMakeVideoPermission()
    }
}
