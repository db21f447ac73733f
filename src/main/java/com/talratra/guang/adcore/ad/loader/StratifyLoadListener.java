package com.talratra.guang.adcore.ad.loader;

/**
 * 竞价分层组（BiddingStratifyGroup）的加载流程回调，按加载方式（竞价、自动策略、普通）各有实现
 */
public interface StratifyLoadListener {

    /**
     * 分层组超时任务
     */
    Runnable createTimeoutTask();

    /**
     * 开始加载前检查竞价加载器是否可用
     *
     * @return false 时不加载本组
     */
    boolean checkBidLoadersAvailable();

    /**
     * 竞价组有了结果（填充或比价完成）
     */
    void requestBidConfig();

    /**
     * 竞价组全部拿到价格
     */
    void onAllBiddingPriced();

    /**
     * 竞价组全部加载失败
     */
    void onGroupLoadFinished();

    /**
     * 加载下一层
     */
    void fillOrNextLayer();
}
