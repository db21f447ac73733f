/*
 * Lets the host app decide whether a prejudged result counts as natural traffic. The SDK passes
 * the bean to confirm, and the app answers through callbackResult, possibly later.
 */
package com.talratra.guang.deviceActivate.callback;

import com.talratra.guang.deviceActivate.PrejudgeNatureBean;

/**
 * 接入方自定义归因：SDK 拿到预判结果后交给接入方确认是否按自然量处理
 */
public interface CustomAttributionController {

    void confirm(PrejudgeNatureBean bean, CustomAttributionCallback callback);

    interface CustomAttributionCallback {

        /**
         * @param logicNature 逻辑上是否自然量
         */
        void callbackResult(boolean logicNature);
    }
}
