/*
 * Mutable result of a WeChat authorization. It holds a result code with error text on failure, and
 * tokens and ids on success. It also records whether the account was bound before, and keeps the
 * WeChat profile in the nested UserInfo. The getters and setters do no checks.
 */
package com.talratra.guang.base.beans.wx;

/**
 * 微信授权登录结果，resultCode 为 0 时成功
 */
public class WxLoginResult {

    private int resultCode;
    private String errMsg;
    private String accessToken;
    private String openId;
    private String unionId;
    private boolean hasBindBefore;
    /**
     * This is the nested WxLoginResult.UserInfo, not com.talratra.guang.base.beans.UserInfo. Code
     * that uses both types needs a qualified name for one of them.
     */
    private UserInfo userInfo;

    public boolean isSuccess() {
        // resultCode defaults to 0, so a new object reports success until a non-zero code is set.
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 微信账号信息
     */
    public static class UserInfo {

        /**
         * Profile fields only; any field left unset stays null or 0.
         */
        private String nickName;
        private String iconUrl;
        private int sex;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
