/*
 * Shows a points-short dialog and reports the user's choice through callback. The balance is read
 * from GlobalConfig when build runs, not when the object is made. Nothing is shown until build is
 * called.
 */
package com.garsafen.chat.ui.aipaint

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.garsafen.chat.config.GlobalConfig

/**
 * 积分不足的提醒：本次需要 needIntegral 积分，而余额不够。
 * 回调 0 为仍然生成（由服务端按余额决定），1 为去充值
 */
class MakePaintStrengthen(
    private val context: Context,
    private val needIntegral: Int,
    private val callback: (Int) -> Unit
) {

    fun build() {
        val count = GlobalConfig.getInstance.aiPaintAccountIntegral()
        AlertDialog.Builder(context)
            .setTitle("积分不足")
            .setMessage("本次需要${needIntegral}积分，您当前有${count}积分，充值后可继续生成")
            .setNegativeButton("继续生成") { _, _ -> callback(0) }
            .setPositiveButton("去充值") { _, _ -> callback(1) }
            .show()
    }
}
