/*
 * Checks ExceptionUtil.showException. A server answer with code 201 yields its own message, while
 * code -1 and a non-HTTP exception both yield the same fixed retry text.
 */
package com.garsafen.chat.dialog;

import static org.junit.Assert.assertEquals;

import com.garsafen.network.exception.HttpResponseException;

import org.junit.Test;

/**
 * A list that failed to load tells the server's reason when the server answered, and offers a
 * retry of the network otherwise.
 */
public class ExceptionUtilTest {

    @Test
    public void tellsTheServersReasonOrTheNetwork() {
        assertEquals("积分不足，请先充值", ExceptionUtil.INSTANCE.showException(new HttpResponseException(201, "积分不足，请先充值")));
        // Code -1 is treated like a non-HTTP exception: its message is not passed through.
        assertEquals("网络异常，点此重新获取", ExceptionUtil.INSTANCE.showException(new HttpResponseException(-1, "网络异常")));
        assertEquals("网络异常，点此重新获取", ExceptionUtil.INSTANCE.showException(new IllegalStateException("boom")));
    }
}
