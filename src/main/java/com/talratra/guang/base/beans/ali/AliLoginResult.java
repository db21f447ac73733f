/*
 * Carries only the Alipay user id from authorization; it stays null until set.
 */
package com.talratra.guang.base.beans.ali;

/**
 * 支付宝授权结果
 */
public class AliLoginResult {

    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
