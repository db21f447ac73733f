/*
 * Lists the ad formats a source can have, splash to video.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告形式
 */
public enum AdSourceType {
    ERROR,
    SPLASH,
    BANNER,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    OTHER
}
