/*
 * Implementers supply only show(); invoke ignores every code except 0.
 */
package com.garsafen.chat.ui.guide

/**
 * 新手引导6的按钮：0 保存视频时调 show()，其余按钮只关掉引导
 */
interface ShowNewbieListener : (Int) -> Unit {

    fun show()

    override fun invoke(code: Int) {
        if (code == 0) {
            show()
        }
    }
}
