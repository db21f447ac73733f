/*
 * Holds what one priority tier of an ad request needs: the holder doing the work, its listener and
 * context, product, position and strategy IDs, bidding and auto-strategy flags, and the configured
 * fill count. Lombok generates accessors and a no-arg constructor for the public fields. copy()
 * makes one duplicate per tier, while the nested CommonParams instance stays shared by all of
 * them. Fill counts and the request object written through any tier are therefore seen by every
 * other tier.
 */
package com.talratra.guang.adcore.ad.loader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.common.ad.YGAdRequest;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 参数广告加载分级组
 */
@Data
@NoArgsConstructor
public class AdGroupParams {
    /**
     * 广告加载对象
     */
    public YGAdHolder targetWorker;
    /**
     * 优先级
     */
    public int priorityS;
    /**
     * 产品ID
     */
    public String adProductID;
    /**
     * 广告位ID
     */
    public String adPositionID;
    /**
     * 广告监听器
     */
    @Nullable
    public IAdListener2 listener;
    /**
     * 上下文
     */
    public Context context;
    /**
     * 广告加载器配置参数
     */
    public YGAdHolderParams adWorkerParams;
    /**
     * 策略ID
     */
    public String stgId;
    /**
     * 广告位类型
     */
    public int adPositionType;

    /**
     * 会话ID
     */
    public String sessionId;

    /**
     * 是否使用自动策略
     */
    public boolean autoStrategy;

    /**
     * 自动策略 策略ID
     */
    public String autoStrategyId;

    /**
     * 自动策略 策略类型
     */
    public int autoStrategyType;

    /**
     * 是否竞价
     */
    public boolean isBidStrategy;

    /**
     * 配置素材填充次数
     */
    public int configFillCount;


    /**
     * Every copy made by copy() points at this same instance. Assigning a new object to this field
     * on one copy, rather than changing the shared one, cuts that copy off from the shared
     * counters.
     */
    public CommonParams commonParams;

    /**
     * Shallow copy: reference fields such as targetWorker, listener, context and adWorkerParams
     * point to the same objects as the source, so changing their contents shows in both groups.
     * Only primitive fields are independent.
     */
    public AdGroupParams copy() {
        // Fields are copied one by one. A field added to the class stays at its default in copies
        // until a line for it is added here.
        AdGroupParams group = new AdGroupParams();
        group.targetWorker = targetWorker;
        group.priorityS = priorityS;
        group.adProductID = adProductID;
        group.adPositionID = adPositionID;
        group.listener = listener;
        group.context = context;
        group.adWorkerParams = adWorkerParams;
        group.stgId = stgId;
        group.adPositionType = adPositionType;
        group.sessionId = sessionId;
        group.autoStrategy = autoStrategy;
        group.autoStrategyId = autoStrategyId;
        group.autoStrategyType = autoStrategyType;
        group.isBidStrategy = isBidStrategy;
        group.configFillCount = configFillCount;
        group.commonParams = commonParams;   //共享同一个对象
        return group;
    }

    /**
     * One instance is shared by a group and all its copies, so counts and request data written
     * through any copy are seen by all of them.
     */
    @Data
    @NoArgsConstructor
    public static class CommonParams {
        /**
         * 广告的填充次数
         */
        public volatile int wtfFillCount = 0;
        /**
         * 第几个开始回调的
         */
        public int wtfCallSuccessPriority;
        /**
         * 广告请求
         */
        public YGAdRequest sceneAdRequest;

        public long configTimeCost;

        /**
         * The volatile field only makes reads see the latest value. Incrementing it is a
         * read-then-write, so the lock keeps concurrent increments from being lost.
         */
        public synchronized void incrementWtfFillCount() {
            wtfFillCount++;
        }

    }

}
