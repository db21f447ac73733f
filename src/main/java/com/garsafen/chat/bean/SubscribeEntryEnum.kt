package com.garsafen.chat.bean

/**
 * Where the subscribe screen was opened from.
 */
enum class SubscribeEntryEnum {
    // AI 聊天
    AI_CHAT,
    // 数字人
    FIGURE,
    // 创作
    CREATION,
    // 视频
    VIDEO,
    // 开屏引导
    GUIDE,
    // 优惠券使用
    COUPON_USE
}
