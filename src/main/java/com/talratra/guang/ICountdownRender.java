/*
 * Implementations decide how to draw the remaining whole seconds, including zero.
 */
package com.talratra.guang;

/**
 * 把剩余秒数显示出来
 */
public interface ICountdownRender {

    void render(int countdownTime);
}
