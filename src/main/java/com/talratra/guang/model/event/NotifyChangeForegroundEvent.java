/*
 * Carries whether the app moved to the foreground or to the background.
 */
package com.talratra.guang.model.event;

/**
 * 应用前后台切换事件（EventBus）
 */
public class NotifyChangeForegroundEvent {

    /** 切到前台 */
    public static final int FOREGROUND = 1;
    /** 切到后台 */
    public static final int BACKGROUND = 2;

    /**
     * Holds FOREGROUND (1) or BACKGROUND (2); the constructor takes any int without checking it.
     */
    public final int what;

    public NotifyChangeForegroundEvent(int what) {
        this.what = what;
    }
}
