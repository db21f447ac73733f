/*
 * Holds shared error constants: String messages used as failure reasons, plus a few int codes for
 * show failures. All of them are compile-time constants, so Java inlines their values into the
 * classes that read them, and changing one means recompiling those classes.
 */
package com.talratra.guang.adcore.core.bean;

public class ErrorCode {

    public static final String ERR_MSG_REPEAT_AND_CALLBACK_ERR = "素材重复/回调异常";

    public static final String ERR_MSG_REPEAT_ERROR = "请求号重复";

    public static final String MATERIAL_REPEAT_ERROR = "因请求号重复不填充";

    //********** s2s相关错误码开始 ***********

    public static final String SCENEAD_AD_S2S_API_ERROR = "S2S接口报错";

    public static final String SCENEAD_AD_S2S_PRICE_TIMEOUT = "S2S获取价格超时";

    public static final String SCENEAD_AD_S2S_PARES_FAIL = "S2S解析价格失败";

    //********** s2s相关错误码结束 ***********





    /**
     * 广告token为空
     */
    public static final String SCENEAD_AD_TOKEN_EMPTY = "token为空";
    /**
     * Message for a bid that won the auction but came in below the threshold value.
     */
    public static final String SCENEAD_AD_SHOW_BID_ECPM_LIMIT = "bid竟胜但低于门槛值";

    /**
     * 该广告位已经过期了
     */
    public static final String SCENEAD_AD_SHOW_IS_HAS_EXPIRED_MSG = "该广告位已经过期了";


    /**
     * 该广告位已经展示过了
     */
    public static final String SCENEAD_AD_SHOW_IS_HAS_SHOW_MSG = "该广告位已经展示过了";

    /**
     * 广告已经展示过
     */
    public static final int SCENEAD_AD_SHOW_IS_HAS_SHOW = 503;

    /**
     * 广告引用已置空
     */
    public static final String SCENEAD_AD_DESTROY_ERROR = "广告引用已置空";

    /**
     * 广告容器为空
     */
    public static final String SCENEAD_AD_CONTAINER_ERROR = "广告容器为空";

    /**
     * 广告展示正在加载
     */
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;

    /**
     * 广告展示错误
     */
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;

    /**
     * 广告展示无缓存广告
     */
    public static final int FAILED_SHOW_CACHE_NO_AD = 701;


    public static final int SCENEAD_AD_SHOW_BID_LIMIT = 515;


    /**
     * 所有广告源加载失败
     */
    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG = "所有广告源加载失败";
    /**
     * This _UPLOAD variant and the timeout one below each give a shorter alternate wording for the
     * same failure as the message just above them.
     */
    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG_UPLOAD = "没有广告填充";

    /**
     * 无瀑布流配置
     */
    public static final String SCENEAD_AD_CONFIG_EMPTY = "BID算法策略没有下发瀑布流配置";

    /**
     * Differs from SCENEAD_AD_CONFIG_EMPTY above: that one is specific to the BID strategy sending
     * no waterfall, while this one says no ad rule config exists at all.
     */
    public static final String SCENEAD_AD_CONFIG_EMPTY_ERROR = "没有广告规则配置";
    /**
     * 获取瀑布流超时
     */
    public static final String SCENEAD_AD_CONFIG_TIMEOUT = "BID算法策略获取瀑布流超时";





    /**
     * 广告源加载超时
     */
    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG = "广告源加载超时";
    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG_UPLOAD = "填充超时";


    /**
     * 未知错误
     */
    public static final int SCENEAD_AD_SHOW_UNKNOWN_ERROR = -500;

    public static final String SCENEAD_AD_WTF_GROUP_ERROR = "BID算法策略不能使用普通瀑布流组";

    /**
     * 激励失败
     */
    public static final String SCENEAD_AD_REWARD_FAILED = "激励失败";


}
