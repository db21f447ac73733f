/*
 * Pairs a step type with its payload and optional progress.
 */
package com.garsafen.chat.ui.aipaint

/**
 * 绘画请求的一步：type 0 完成（或已受理），1 失败或被拒，2 进行中，3 无应答；
 * o 为这一步的作品，progress 为进度（0~100）
 */
class AiPaintEvent<T>(private val type: Int, val o: T, val progress: Int? = null) {

    fun getType(): Int = type
}
