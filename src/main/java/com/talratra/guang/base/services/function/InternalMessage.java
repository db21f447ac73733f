package com.talratra.guang.base.services.function;

import android.content.Context;

import com.talratra.guang.base.services.function.common.CallBackListener;

/**
 * 站内信
 */
public interface InternalMessage {

    /** 是否有未读的新消息 */
    void hasNewMessage(CallBackListener<Boolean> listener);

    /** 打开站内信页面 */
    void launchInternalMessage(Context context);
}
