/*
 * Holds the prejudged attribution result. Until a response fills it, isNatureChannel is true and
 * every other field is zero, false or null.
 */
package com.talratra.guang.deviceActivate;

/**
 * 预判归因结果
 * <p>
 * code: 200 成功，-1 无网络，-2 登录失败，500 接口报错
 */
public class PrejudgeNatureBean {

    public int code;
    public String activityChannel;
    public boolean isNatureChannel = true;
    public int attributionType;
    public boolean isAttributionSuccess;
    /**
     * 自定义归因控制器给出的逻辑自然量结果，没有时为空
     */
    public Boolean isLogicNature;
    /**
     * 同盾黑盒等待超时（毫秒）
     */
    public long tongDunTimeout;

    /**
     * 是否自然量：有逻辑自然量结果时以它为准
     */
    public boolean isNature() {
        // An explicit controller answer overrides the channel flag. For example, isLogicNature
        // false makes isNature false even when isNatureChannel is true.
        if (isLogicNature != null) {
            return isLogicNature;
        }
        return isNatureChannel;
    }
}
