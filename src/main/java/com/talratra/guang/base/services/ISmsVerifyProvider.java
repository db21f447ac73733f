package com.talratra.guang.base.services;

import org.json.JSONObject;

/**
 * 短信验证码登录
 */
public interface ISmsVerifyProvider {

    /**
     * 发送验证码、验证码登录的结果
     */
    interface Callback {

        /**
         * @param success 是否成功
         * @param code    结果码，成功为 "0"
         * @param msg     提示信息
         * @param data    服务端返回的数据，失败时可为空
         */
        void onResult(boolean success, String code, String msg, JSONObject data);
    }
}
