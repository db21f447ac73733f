/*
 * Callback with one run method taking and returning nothing.
 */
package com.talratra.guang.adcore.logout;

/**
 * 弹出注销提示页之前由接入方执行的动作
 */
public interface IBeforeLogoutHint {

    void run();
}
