/*
 * Carries the full activation (attribution) result. It adds to the prejudge fields: ad source
 * details, which behavior codes to report back, secondary attribution timing, shutdown notice text
 * and account cancellation state.
 */
package com.talratra.guang.deviceActivate;

import java.util.List;

/**
 * 设备激活（归因）结果
 */
public class DeviceActivateBean extends PrejudgeNatureBean {

    /** 获客id */
    public String winningIdea;
    public String materialId;
    public String materialAccountId;
    public String marketingPlatform;
    /** 业务域定制回传的行为code，为空时全部回传 */
    public List<String> customizeCodeList;
    public SecondaryAttribution secondaryAttribution;

    /** 是否停止运营（显示停服公告） */
    public boolean isShowNotice;
    public String noticeTitle;
    public String noticeContent;

    /** 账号是否已注销 */
    public boolean isCancelAccount;
    /** 注销是否可撤回 */
    public boolean isCanCancel;
    /**
     * A boxed Long, so it stays null when the response has no application time.
     */
    public Long applyCancelTime;

    /**
     * 二次归因
     */
    public static class SecondaryAttribution {
        /** 再次回传的时间 */
        public long reCallTime;
    }
}
