/*
 * These are in-memory counters only, so they restart at 0 with the process. checkAiPaintWaitNum is
 * true while either count is above 0.
 */
package com.garsafen.chat.manager

/**
 * 等待中的绘画：正在生成的四合一次数、后台生成的单张图次数及其 id。
 * 有等待的绘画时，首页轮询已完成作品数
 */
object AiPaintWaitTimesManager {

    private var fourInOneNum = 0
    private var drawSingleNum = 0
    private val waitImageIds = LinkedHashSet<String>()

    fun addFourInOne() {
        fourInOneNum++
    }

    fun minusFourInOne() {
        // Never goes below 0: extra calls do nothing.
        if (fourInOneNum > 0) {
            fourInOneNum--
        }
    }

    fun addDrawSingle() {
        drawSingleNum++
    }

    fun waitAiPaintImage(id: String?) {
        if (!id.isNullOrEmpty()) {
            waitImageIds.add(id)
        }
    }

    /**
     * The image with this id is made: it is no longer waited for.
     */
    fun finishAiPaintImage(id: String?) {
        // An unknown or already finished id changes nothing. Example: addDrawSingle twice,
        // waitAiPaintImage("a"), then finishAiPaintImage("a") leaves drawSingleNum at 1, so
        // waiting goes on.
        if (id != null && waitImageIds.remove(id) && drawSingleNum > 0) {
            drawSingleNum--
        }
    }

    fun checkAiPaintWaitNum(): Boolean {
        return fourInOneNum > 0 || drawSingleNum > 0
    }
}
