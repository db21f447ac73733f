package com.talratra.guang.adcore.core;

/**
 * 激励视频额外奖励参数的构造（接入方在参数中传入）
 */
public interface IExtraRewardParamCreator {
}
