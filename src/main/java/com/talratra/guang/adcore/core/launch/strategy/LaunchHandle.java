package com.talratra.guang.adcore.core.launch.strategy;

import android.content.Context;

/**
 * Contract for one node in a linked chain of deeplink handlers, each able to pass work to the next
 * node.
 */
public interface LaunchHandle {

    /**
     * 下一节点
     */
    void setNextLaunchHandle(LaunchHandle nextLaunchHandle);

    /**
     * 获取下一节点
     */
    LaunchHandle getNextLaunchHandle();

    /**
     * 处理
     */
    boolean doLaunch(Context context, String deeplink);
}
