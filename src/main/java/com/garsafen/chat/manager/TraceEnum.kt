package com.garsafen.chat.manager

/**
 * 事件埋点类型
 * What a trace report (event/track) counts: ctegory is sent as the report's "category".
 */
enum class TraceEnum(val ctegory: String) {
    // 数字人点击
    FIGURE("figure"),
    // 作品广场点击
    WORKS_SQUARE("works_square")
}
