/*
 * Adds a countdown display call to the native render.
 */
package com.talratra.guang.pack.view.style;

/**
 * 插屏样式：另有倒计时
 */
public interface IInteractionAdRender extends INativeAdRender {

    void renderCountdownTime(int countdownTime);
}
