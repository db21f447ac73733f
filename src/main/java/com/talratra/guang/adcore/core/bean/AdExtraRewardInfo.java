/*
 * Plain holder for a rewarded video's extra reward, whose public fields are read back through
 * getters: verification flag, amount and name.
 */
package com.talratra.guang.adcore.core.bean;

/**
 * 激励视频的额外奖励信息
 */
public class AdExtraRewardInfo {

    public boolean rewardVerify;
    public int rewardAmount;
    public String rewardName;

    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
