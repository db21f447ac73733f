/*
 * Pairs a string with a millisecond timestamp that is set in the constructor; both fields are
 * public and can be changed.
 */
package com.talratra.guang.adcore.core;

public class TimedString {

    public long timeMillis;
    public String content;

    public TimedString(String content, long timeMillis) {
        this.content = content;
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getContent() {
        return content;
    }
}
