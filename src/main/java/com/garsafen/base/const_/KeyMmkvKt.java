/*
 * Holds the string keys under which values are stored in MMKV, so the readers and writers of one
 * setting agree on a single slot. Each key is only a string, so two constants with the same value
 * would share a slot. Changing a value leaves data saved under the old key unreachable. Prefixes
 * differ between groups, so a key cannot be derived from its constant name.
 */
package com.garsafen.base.const_;

/**
 * MMKV存储键
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public final class KeyMmkvKt {
    // Read by JsonUtils.getCommonParamJSONObject to fill its deviceId cache when that field is
    // empty.
    public static final String MM_KV_DEVICES_ID = "key_mm_kv_devices_id";
    // Same role for the hkId field in JsonUtils.
    public static final String MM_KV_HK_ID = "key_mm_kv_hk_id";
    /**
     * 渠道ID
     */
    public static final String MM_KV_MARGET_PLATFORM = "key_mm_kv_market_platform";

    /**
     * 服务协议
     */
    public static final String MM_KV_USER_AGREEMENT = "key_mm_kv_user_agreement";

    /**
     * 隐私协议
     */
    public static final String MM_KV_PRIVACY_AGREEMENT = "key_mm_kv_privacy_agreement";

    /**
     * app请求的TOKEN
     */
    public static final String MM_KV_TOKEN = "key_mm_kv_token";

    /**
     * 用户id
     */
    public static final String MM_KV_USER_ID = "key_mm_kv_user_id";

    /**
     * 邀请人ID
     */
    public static final String MM_KV_INVITER_ID = "key_mm_kv_inviter_id";

    /**
     * 同意协议的状态
     */
    public static final String MM_KV_AGREE = "key_mm_kv_agree_deal";

    // Paired with MM_KV_DIALOG_SHOW_DAY below; like it, this key lacks the mm_kv prefix used
    // above.
    public static final String MM_KV_DIALOG_LAST_SHOW_TIMING= "key_dialog_last_show_timing";
    public static final String MM_KV_DIALOG_SHOW_DAY= "key_dialog_show_day";

    /**
     * 邀请入口弹框显示时间
     */
    public static final String MM_KV_INVITE_ENTRY_SHOW_TIME = "key_invite_dialog_entry_show_time";

    /**
     * 配置信息
     */
    public static final String MM_KV_AD_ID_CONFIG = "key_mm_ad_id_config";
    // Key for the cached feedback config, using the same key_mm prefix as MM_KV_AD_ID_CONFIG
    // above.
    public static final String MM_KV_FEEDBACK_CONFIG = "key_mm_feedback_config";

    /**
     * 用户信息
     */
    public static final String MM_KV_USER_BEAN = "key_mm_user_bean";

    /**
     * 对话创作会话ID
     */
    public static final String MM_KV_CACHE_HOME = "key_cache_home_chat";

    /**
     * 即查即用会话ID
     */
    public static final String MM_KV_CACHE_ASSIST = "key_cache_assist_chat";

    /**
     * 底部TAB类型
     */
    public static final String MM_KV_MATERIAL_TAB = "key_mm_kv_tab";

    /**
     * 底部TAB获取时候的广告位
     */
    public static final String MM_KV_MATERIAL_ID = "key_mm_kv_material_id";

    /**
     * 底部TAB获取的帐号ID
     */
    public static final String MM_KV_MATER_ACCOUNT_ID = "key_mm_kv_material_account_id";

    /**
     * 当前已显示的插屏广告次数
     */
    public static final String MM_KV_AD_INTERSTITIAL_SHOW_COUNT = "ad_interstitial_count";

    /**
     * 最后一次显示插屏广告时间
     */
    public static final String MM_KV_AD_INTERSTITIAL_LAST_SHOW_TIME = "ad_interstitial_last_show_time";

    /**
     * AI画图提交后的接口次数
     */
    public static final String MM_KV_AI_PAINT_WAIT_NUM = "key_ai_paint_wait_times";

    /**
     * AI画图单张提交后的接口次数
     */
    public static final String MM_KV_AI_PAINT_SINGLE_WAIT_NUM = "key_ai_paint_single_wait_times";

    /**
     * 缓存的全局配置
     */
    public static final String MM_KV_CACHE_GLOBAL_CONFIG = "key_mm_cache_global_config";

    public static final String MM_KV_SUBSCRIBE_TIMING = "key_subscribe_timing";
    public static final String MM_KV_PHONE_NUM = "key_phone_num";
    // Paired with MM_KV_MX_PAY_TIME. Both keys share one pay prefix, but each is its own slot.
    public static final String MM_KV_MX_PAY_PRICE = "key_mx_pay_price";
    public static final String MM_KV_MX_PAY_TIME = "key_mx_pay_time";
    public static final String MM_HUA_WEI_CHANNEL_DISCLAIMER = "key_hua_wei_disclaimer";
    public static final String MM_KV_MX_AD_NON_VIP_CD_TIME = "key_non_vip_cd_time";
    // First of three newbie keys, one per step named in the constant, each a separate slot.
    public static final String MM_KV_NEWBIE_FOUR_SHOWED = "key_newbie_four_showed";
    public static final String MM_KV_NEWBIE_ONE_SHOWED = "key_newbie_one_showed";
    public static final String MM_KV_NEWBIE_HOT_VIDEO_SHOWED = "key_newbie_hot_video_showed";
    public static final String MM_KV_VOICE_ACTOR = "key_voice_actor";
    public static final String MM_KV_MAKE_VIDEO_FAKE_PEOPLES= "key_make_video_fake_peoples";
    public static final String MM_KV_COLLECT_LIST = "key_collect_list";

    // Shares its constant name with HTTP_MAKE_VIDEO_CONFIG in AppUrlKt, but the two are unrelated
    // strings: one is a storage key, the other an address.
    public static final String MM_KV_MAKE_VIDEO_CONFIG = "key_mm_make_video_config";

    public static final String MM_KV_ENTRANCE_SUBSCRIBE_TIMES = "key_mm_entrance_subscribe_times";
    // Unlike most keys here, this one has no mm prefix, so a search for that prefix will not find
    // it.
    public static final String MM_KV_SEARCH_HISTORY = "key_search_history";
}
