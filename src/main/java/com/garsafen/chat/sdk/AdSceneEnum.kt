package com.garsafen.chat.sdk

/**
 * 激励视频场景；scene 为上报奖励时服务端识别的场景值
 */
enum class AdSceneEnum(val scene: Int) {
    // ai聊天
    CHAT(1),
    // 形象
    FIGURE(2),
    // 创作中心
    CREATION(3),
    // 作品广场
    WORKS_SQUARE(4),
    // 积分墙
    INTEGRAL_TASK(5)
}
