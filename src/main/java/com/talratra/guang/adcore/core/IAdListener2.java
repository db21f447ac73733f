/*
 * Widens the basic ad callbacks with ErrorInfo for show failures and failed incentives, plus
 * delivery of extra reward details.
 */
package com.talratra.guang.adcore.core;

import com.talratra.guang.adcore.core.bean.AdExtraRewardInfo;
import com.talratra.guang.adcore.core.bean.ErrorInfo;

/**
 * 带错误信息的广告回调
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);

    /** 激励未达成（例如服务端校验未通过） */
    void onStimulateFail(ErrorInfo errorInfo);

    /** 额外奖励 */
    void onAdExtraReward(AdExtraRewardInfo rewardInfo);
}
