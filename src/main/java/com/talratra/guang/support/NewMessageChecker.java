/*
 * Answers whether there are new internal messages, reusing a cached answer from the same day and
 * otherwise asking the server through MessageFetcher. ResponseDispatcher receives this checker
 * together with the listener, and VolleyErrorDispatcher receives the listener alone.
 * launchInternalMessage clears the cache fields before opening the message screen, so the next
 * check goes to the server.
 */
package com.talratra.guang.support;

import android.content.Context;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.services.function.InternalMessage;
import com.talratra.guang.base.services.function.common.CallBackListener;
import com.talratra.guang.support.functions.FunctionEntrance;

import unnamed.ResponseDispatcher;
import unnamed.VolleyErrorDispatcher;

/**
 * 小红点请求，内部消息请求
 */
public class NewMessageChecker implements InternalMessage {

    public Boolean hasNew;   // 缓存是否有新值
    public boolean hasCache = false;  // 缓存是否可用
    public long hasCacheTime = 0;   // 缓存生效的时间

    @Override
    public void hasNewMessage(final CallBackListener<Boolean> listener) {
        // 如果有缓存，且缓存时间和当前时间在同一天内则直接返回缓存的值
        if (hasCache && hasNew != null && hasCacheTime > 0) {
            long now = System.currentTimeMillis();
            // 按整天（毫秒）取整后比较是否为同一天
            if (now - now % 86400000L == hasCacheTime - hasCacheTime % 86400000L && listener != null) {
                listener.onSuccess(hasNew);
                return;
            }
        }

        MessageFetcher fetcher = new MessageFetcher(YGSdk.getApplication());
        fetcher.requestNewMessage(new ResponseDispatcher(this, listener), new VolleyErrorDispatcher(listener));

    }

    @Override
    public void launchInternalMessage(Context context) {
        // 此时就不会使用缓存
        this.hasCache = false;
        this.hasNew = null;
        this.hasCacheTime = 0;
        FunctionEntrance.launchInternalMessage(context);
    }
}
