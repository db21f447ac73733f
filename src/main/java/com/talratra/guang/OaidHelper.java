/*
 * Holds the callback that receives either an OAID string or an integer error code.
 */
package com.talratra.guang;

/**
 * OAID 读取的结果回调，超时后报错误码并清除
 */
public class OaidHelper {

    public interface Callback {
        void OnIdsAvalid(String oaid);

        void OnError(int code);
    }

    public Callback callback;

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }
}
