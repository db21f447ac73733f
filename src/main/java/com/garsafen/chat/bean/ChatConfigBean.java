/*
 * Holds remote configuration as a flat record that Gson fills from one JSON object, with each
 * field matched to the key named in its @SerializedName. Parsing writes the fields directly, so
 * the getters and setters play no part in reading the JSON; they only expose or replace values
 * afterwards. Fields with an initializer keep that value when their key is absent, while the
 * others fall back to false, 0 or null. Each getter returns the stored value or reference as is,
 * and each setter stores its argument unchanged with no checks or copies, so an instance is shared
 * mutable state for every holder.
 */
package com.garsafen.chat.bean;

import com.google.gson.annotations.SerializedName;
import com.garsafen.base.bean.BaseBean;
import com.garsafen.speech.bean.SpeaksBean;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * No constructor is declared, so the class gets an implicit public no-argument constructor that
 * Gson can call, and that constructor runs the field initializers before parsing; this is how
 * defaults such as showMJPaint = true survive a response that lacks those keys. No
 * serialVersionUID is declared either, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field makes bytes written under the earlier shape unreadable.
 * Serializing an instance also writes the nested beans and list elements, so their types must be
 * serializable too.
 */
public final class ChatConfigBean extends BaseBean implements Serializable {
    /**
     * A nested object that Gson decodes through SpeaksBean's own fields; it stays null when the
     * key is missing or holds JSON null, so callers must check before use.
     */
    @SerializedName("voices")
    @Nullable
    private SpeaksBean voices;

    @SerializedName("customRoleVoices")
    @Nullable
    private CustomRoleVoiceBean customRoleVoices;

    @SerializedName("tabFigureName")
    @Nullable
    private String tabFigureName;
    /**
     * Here and in several fields below, the Java name differs from the JSON key (wx_secret,
     * permissions, tabs2, ju_liang_app_id, guide_video_url, subscribe_yes_items and others). Gson
     * goes only by the annotation string, so renaming a field leaves parsing intact, but editing
     * the string changes which key is read.
     */
    @SerializedName("wx_app_id")
    @Nullable
    private String wxAppId;
    @SerializedName("wx_secret")
    @Nullable
    private String wxAppSecret;
    @SerializedName("test_user")
    @Nullable
    private String testUser;
    @SerializedName("pay_user")
    @Nullable
    private String payUser;
    @SerializedName("user_agreement")
    @Nullable
    private String userAgreement;
    @SerializedName("privacy_agreement")
    @Nullable
    private String privacyAgreement;
    @SerializedName("web_version_url")
    @Nullable
    private String webVersionUrl;
    /**
     * This is a primitive boolean with no initializer, so an absent key leaves it false, and its
     * getter can never return null, unlike the String fields.
     */
    @SerializedName("huaWeiDisclaimer")
    private boolean huaWeiDisclaimer;
    @SerializedName("vipExplainUrl")
    @Nullable
    private String vipExplainUrl;
    @SerializedName("vipRenewExplainUrl")
    @Nullable
    private String vipRenewExplainUrl;
    @SerializedName("vipPrivacyUrl")
    @Nullable
    private String vipPrivacyUrl;// 会员隐私协议网址
    @SerializedName("userServiceUrl")
    @Nullable
    private String userServiceUrl;// 用户服务协议网址
    /**
     * The true initializer means a response without this key still reads true, and only an
     * explicit false from the server turns the flag off. The same rule holds for the other flags
     * given true below: showQrSweepEntrance, showIntegralEntrance, showBindPhoneEntrance,
     * showWXPayEntrance, showMJPaint, showAiAlbum, vipItemStyleSwitch and showVideoSquare.
     */
    @SerializedName("isShowSubscribe")
    private boolean isShowSubscribe = true;
    @SerializedName("bindPhoneIgnoreSdk")
    private boolean bindPhoneIgnoreSdk;
    @SerializedName("mXFloatActionBtnIsShow")
    private boolean mXFloatActionBtnIsShow;
    @SerializedName("mXFloatActionBtnUrl")
    @Nullable
    private String mXFloatActionBtnUrl;
    /**
     * The JSON key is singular (mXShowDialogDay) while the field name ends in Days. A response
     * that spells the key mXShowDialogDays does not match, and the value stays 0.
     */
    @SerializedName("mXShowDialogDay")
    private int mXShowDialogDays;
    /**
     * Gson builds each element from the list's generic type, PermissionBean. An absent key leaves
     * null rather than an empty list, so iterating the getter's result needs a null check first.
     */
    @SerializedName("permissions")
    @Nullable
    private List<PermissionBean> permissionBeans;
    @SerializedName("csjAppId")
    @Nullable
    private String csjAppId;
    @SerializedName("gdtAppId")
    @Nullable
    private String gdtAppId;
    @SerializedName("ju_liang_app_id")
    @Nullable
    private String jlAppId;
    @SerializedName("kuaiShouAppId")
    @Nullable
    private String kuaiShouAppId;
    @SerializedName("chat_examples")
    @Nullable
    private List<ChatExamplesBean> chatExamples;
    /**
     * The keys tabsNature2 and tabs2 fill tabsNature and tabs. Elements are parsed as Integer, so
     * a JSON number such as 1.5 makes the whole parse fail instead of being truncated, and a
     * missing key gives null.
     */
    @SerializedName("tabsNature2")
    @Nullable
    private List<Integer> tabsNature;
    @SerializedName("tabs2")
    @Nullable
    private List<Integer> tabs;

    @SerializedName("textToVideoTopImgUrl")
    @Nullable
    private String textToVideoTopImgUrl;// 文本成视频Banner url
    /**
     * URL fields are kept as raw strings. Nothing here checks their format, so whatever string the
     * server sends reaches callers unchanged.
     */
    @SerializedName("maiXueAdNonVipBgUrl")
    @Nullable
    private String maiXueAdNonVipBgUrl;// 未开会员广告背景图网址
    @Nullable
    private String maiXueAdNonVipLinkUrl;// 未开会员广告跳转网址
    /**
     * This int has no initializer, so an absent key gives 0. Neither parsing nor the setter checks
     * its range, so negative numbers pass through as well.
     */
    @SerializedName("maiXueAdNonVipCountdownTime")
    private int maiXueAdNonVipCountdownTime;// 未开会员广告倒计时时间

    @SerializedName("aiExplainGifDialog")
    private boolean aiExplainGifDialog;// AI科普弹框Gif是否显示

    @SerializedName("integralExplainUrl")
    @Nullable
    private String integralExplainUrl;// 积分说明网页地址

    @SerializedName("integralDealDefaultSelect")
    private boolean integralDealDefaultSelect;// 积分充值协议默认选中

    @SerializedName("subscribeDealDefaultSelect")
    private boolean subscribeDealDefaultSelect;// 会员协议默认选中

    @SerializedName("showQrSweepEntrance")
    private boolean showQrSweepEntrance = true;// 扫码入口显示与否

    @SerializedName("showIntegralEntrance")
    private boolean showIntegralEntrance = true;// 积分充值页面入口显示与否

    /**
     * The list's element type, AdBypassBean, drives how each JSON array entry is decoded. An
     * absent key yields null, not an empty list.
     */
    @SerializedName("ad_bypass")
    @Nullable
    private List<AdBypassBean> adByPass;// 广告旁路列表

    @SerializedName("isOpenMaiXueBypass")
    private boolean isOpenMaiXueBypass;// 是否打开免广告

    @SerializedName("maiXueBypassUrl")
    @Nullable
    private String maiXueBypassUrl;// 免广告下载跳转网址
    /**
     * The default of 60 applies only when the key is absent; an explicit value replaces it
     * unchecked. For example, {} yields 60, but {"aiPaintLoopTimeInterval":0} yields 0, so code
     * that treats it as an interval has to handle zero or negative values itself.
     */
    @SerializedName("aiPaintLoopTimeInterval")
    private int aiPaintLoopTimeInterval = 60;// AI绘图页面轮询间隔时间

    @SerializedName("maiXueBypassDialogBgUrl")
    @Nullable
    private String maiXueBypassDialogBgUrl;// 免广告弹框背景图Url

    @SerializedName("forceBindPhone")
    private boolean forceBindPhone;// 绑定手机是否强制

    @SerializedName("huaweiChannelAccountLogin")
    private boolean huaweiChannelAccountLogin;// 华为渠道无手机号时先账号登录

    @SerializedName("showBindPhoneEntrance")
    private boolean showBindPhoneEntrance = true;// 绑定手机入口显示与否

    @SerializedName("guide_video_url")
    @Nullable
    private String newbieVideoUrl;// 新人视频网址

    @SerializedName("inviteEntranceGif")
    @Nullable
    private String inviteEntranceGif;// 邀请入口Gif网址

    @SerializedName("guideSkipSubscribe")
    private boolean guideSkipSubscribe;// 开场去除会员促销页跳转

    /**
     * An integer list like tabs: a fractional element fails the parse, and a missing key leaves
     * null.
     */
    @SerializedName("videoCoursePermissions")
    @Nullable
    private List<Integer> videoCoursePermissions;// 视频教程权限

    @SerializedName("showWXPayEntrance")
    private boolean showWXPayEntrance = true;// 微信充值入口显示与否

    /**
     * This list and otherAppDescriptions below are filled independently from subscribe_yes_items
     * and subscribe_no_items. Either one can be null while the other is set, and neither getter
     * falls back to the other.
     */
    @SerializedName("subscribe_yes_items")
    @Nullable
    private List<String> mineAppDescriptions;// 自己渠道的会员权益描述

    @SerializedName("subscribe_no_items")
    @Nullable
    private List<String> otherAppDescriptions;// 其他渠道的会员权益描述

    /**
     * Filled from the hot_search key. Order follows the JSON array, and duplicates are kept as
     * sent.
     */
    @SerializedName("hot_search")
    @Nullable
    private List<String> hotSearchList;// 热门搜索列表

    @SerializedName("showMJPaint")
    private boolean showMJPaint = true;// 是否显示MJ绘画

    @SerializedName("showAiAlbum")
    private boolean showAiAlbum = true;// Ai绘画相册入口是否显示

    @SerializedName("vipItemStyleSwitch")
    private boolean vipItemStyleSwitch = true;// 会员购买项背景变化开关(true 开启 false 关闭)

    @SerializedName("showVideoSquare")
    private boolean showVideoSquare = true;// 视频广场入口是否显示

    @Nullable
    public final String getTabFigureName() {
        return tabFigureName;
    }

    @Nullable
    public final SpeaksBean getVoices() {
        return voices;
    }

    /**
     * Stores the reference as given, including null, after which getVoices returns null.
     */
    public final void setVoices(@Nullable SpeaksBean voices) {
        this.voices = voices;
    }

    @Nullable
    public final CustomRoleVoiceBean getCustomRoleVoices() {
        return customRoleVoices;
    }

    public final void setCustomRoleVoices(@Nullable CustomRoleVoiceBean customRoleVoices) {
        this.customRoleVoices = customRoleVoices;
    }


    public final void setTabFigureName( @Nullable String tabFigureName) {
        this.tabFigureName = tabFigureName;
    }

    @Nullable
    public final String getWxAppId() {
        return wxAppId;
    }

    public final void setWxAppId(@Nullable String wxAppId) {
        this.wxAppId = wxAppId;
    }

    @Nullable
    public final String getWxAppSecret() {
        return wxAppSecret;
    }

    public final void setWxAppSecret(@Nullable String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    @Nullable
    public final String getTestUser() {
        return testUser;
    }

    public final void setTestUser(@Nullable String testUser) {
        this.testUser = testUser;
    }

    @Nullable
    public final String getPayUser() {
        return payUser;
    }

    public final void setPayUser( @Nullable String payUser) {
        this.payUser = payUser;
    }

    @Nullable
    public final String getUserAgreement() {
        return userAgreement;
    }

    public final void setUserAgreement(@Nullable String userAgreement) {
        this.userAgreement = userAgreement;
    }

    @Nullable
    public final String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public final void setPrivacyAgreement(@Nullable String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    @Nullable
    public final String getWebVersionUrl() {
        return webVersionUrl;
    }

    public final void setWebVersionUrl(@Nullable String webVersionUrl) {
        this.webVersionUrl = webVersionUrl;
    }

    /**
     * Most boolean accessors here use the get prefix. Gson reads fields, not accessors, so this
     * naming has no effect on parsing.
     */
    public final boolean getHuaWeiDisclaimer() {
        return huaWeiDisclaimer;
    }

    public final void setHuaWeiDisclaimer(boolean huaWeiDisclaimer) {
        this.huaWeiDisclaimer = huaWeiDisclaimer;
    }

    @Nullable
    public final String getVipExplainUrl() {
        return vipExplainUrl;
    }

    public final void setVipExplainUrl( @Nullable String vipExplainUrl) {
        this.vipExplainUrl = vipExplainUrl;
    }

    @Nullable
    public final String getVipRenewExplainUrl() {
        return vipRenewExplainUrl;
    }

    public final void setVipRenewExplainUrl( @Nullable String vipRenewExplainUrl) {
        this.vipRenewExplainUrl = vipRenewExplainUrl;
    }

    @Nullable
    public final String getVipPrivacyUrl() {
        return vipPrivacyUrl;
    }

    public final void setVipPrivacyUrl(@Nullable String vipPrivacyUrl) {
        this.vipPrivacyUrl = vipPrivacyUrl;
    }

    @Nullable
    public final String getUserServiceUrl() {
        return userServiceUrl;
    }

    public final void setUserServiceUrl(@Nullable String userServiceUrl) {
        this.userServiceUrl = userServiceUrl;
    }

    /**
     * The field, the JSON key and this getter all carry the is prefix, but the matching setter is
     * setShowSubscribe. Tools that pair accessors by bean naming may therefore see the property as
     * showSubscribe.
     */
    public final boolean isShowSubscribe() {
        return isShowSubscribe;
    }

    public final void setShowSubscribe(boolean isShowSubscribe) {
        this.isShowSubscribe = isShowSubscribe;
    }

    public final boolean getBindPhoneIgnoreSdk() {
        return bindPhoneIgnoreSdk;
    }

    public final void setBindPhoneIgnoreSdk(boolean bindPhoneIgnoreSdk) {
        this.bindPhoneIgnoreSdk = bindPhoneIgnoreSdk;
    }

    public final boolean getMXFloatActionBtnIsShow() {
        return mXFloatActionBtnIsShow;
    }

    public final void setMXFloatActionBtnIsShow(boolean mXFloatActionBtnIsShow) {
        this.mXFloatActionBtnIsShow = mXFloatActionBtnIsShow;
    }

    @Nullable
    public final String getMXFloatActionBtnUrl() {
        return mXFloatActionBtnUrl;
    }

    public final void setMXFloatActionBtnUrl( @Nullable String mXFloatActionBtnUrl) {
        this.mXFloatActionBtnUrl = mXFloatActionBtnUrl;
    }

    /**
     * Returns 0 when the key was absent, because the field has no initializer. The unit of the
     * number is not set here.
     */
    public final int getMXShowDialogDays() {
        return mXShowDialogDays;
    }

    public final void setMXShowDialogDays(int mXShowDialogDays) {
        this.mXShowDialogDays = mXShowDialogDays;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or clearing it through this getter
     * changes the config for every other holder of this instance, and the same applies to every
     * List getter below.
     */
    @Nullable
    public final List<PermissionBean> getPermissionBeans() {
        return permissionBeans;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list also appear
     * through getPermissionBeans.
     */
    public final void setPermissionBeans( @Nullable List<PermissionBean> permissionBeans) {
        this.permissionBeans = permissionBeans;
    }

    @Nullable
    public final String getCsjAppId() {
        return csjAppId;
    }

    public final void setCsjAppId( @Nullable String csjAppId) {
        this.csjAppId = csjAppId;
    }

    @Nullable
    public final String getGdtAppId() {
        return gdtAppId;
    }

    public final void setGdtAppId( @Nullable String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    @Nullable
    public final String getJlAppId() {
        return jlAppId;
    }

    public final void setJlAppId( @Nullable String jlAppId) {
        this.jlAppId = jlAppId;
    }

    @Nullable
    public final String getKuaiShouAppId() {
        return kuaiShouAppId;
    }

    public final void setKuaiShouAppId( @Nullable String kuaiShouAppId) {
        this.kuaiShouAppId = kuaiShouAppId;
    }

    @Nullable
    public final List<ChatExamplesBean> getChatExamples() {
        return chatExamples;
    }

    public final void setChatExamples( @Nullable List<ChatExamplesBean> chatExamples) {
        this.chatExamples = chatExamples;
    }

    @Nullable
    public final List<Integer> getTabsNature() {
        return tabsNature;
    }

    public final void setTabsNature( @Nullable List<Integer> tabsNature) {
        this.tabsNature = tabsNature;
    }

    @Nullable
    public final List<Integer> getTabs() {
        return tabs;
    }

    public final void setTabs( @Nullable List<Integer> tabs) {
        this.tabs = tabs;
    }

    @Nullable
    public final String getTextToVideoTopImgUrl() {
        return textToVideoTopImgUrl;
    }

    public final void setTextToVideoTopImgUrl( @Nullable String textToVideoTopImgUrl) {
        this.textToVideoTopImgUrl = textToVideoTopImgUrl;
    }

    @Nullable
    public final String getMaiXueAdNonVipBgUrl() {
        return maiXueAdNonVipBgUrl;
    }

    public final void setMaiXueAdNonVipBgUrl( @Nullable String maiXueAdNonVipBgUrl) {
        this.maiXueAdNonVipBgUrl = maiXueAdNonVipBgUrl;
    }

    @Nullable
    public final String getMaiXueAdNonVipLinkUrl() {
        return maiXueAdNonVipLinkUrl;
    }

    public final void setMaiXueAdNonVipLinkUrl( @Nullable String maiXueAdNonVipLinkUrl) {
        this.maiXueAdNonVipLinkUrl = maiXueAdNonVipLinkUrl;
    }

    /**
     * Returns 0 if the key was absent; the value is not clamped.
     */
    public final int getMaiXueAdNonVipCountdownTime() {
        return maiXueAdNonVipCountdownTime;
    }

    public final void setMaiXueAdNonVipCountdownTime(int maiXueAdNonVipCountdownTime) {
        this.maiXueAdNonVipCountdownTime = maiXueAdNonVipCountdownTime;
    }

    public final boolean getAiExplainGifDialog() {
        return aiExplainGifDialog;
    }

    public final void setAiExplainGifDialog(boolean aiExplainGifDialog) {
        this.aiExplainGifDialog = aiExplainGifDialog;
    }

    @Nullable
    public final String getIntegralExplainUrl() {
        return integralExplainUrl;
    }

    public final void setIntegralExplainUrl( @Nullable String integralExplainUrl) {
        this.integralExplainUrl = integralExplainUrl;
    }

    public final boolean getIntegralDealDefaultSelect() {
        return integralDealDefaultSelect;
    }

    public final void setIntegralDealDefaultSelect(boolean integralDealDefaultSelect) {
        this.integralDealDefaultSelect = integralDealDefaultSelect;
    }

    public final boolean getSubscribeDealDefaultSelect() {
        return subscribeDealDefaultSelect;
    }

    public final void setSubscribeDealDefaultSelect(boolean subscribeDealDefaultSelect) {
        this.subscribeDealDefaultSelect = subscribeDealDefaultSelect;
    }

    public final boolean getShowQrSweepEntrance() {
        return showQrSweepEntrance;
    }

    public final void setShowQrSweepEntrance(boolean showQrSweepEntrance) {
        this.showQrSweepEntrance = showQrSweepEntrance;
    }

    public final boolean getShowIntegralEntrance() {
        return showIntegralEntrance;
    }

    public final void setShowIntegralEntrance(boolean showIntegralEntrance) {
        this.showIntegralEntrance = showIntegralEntrance;
    }

    @Nullable
    public final List<AdBypassBean> getAdByPass() {
        return adByPass;
    }

    public final void setAdByPass( @Nullable List<AdBypassBean> adByPass) {
        this.adByPass = adByPass;
    }

    /**
     * Follows the same is-prefixed pattern as isShowSubscribe: field and JSON key are both
     * isOpenMaiXueBypass, and the setter drops the is.
     */
    public final boolean isOpenMaiXueBypass() {
        return isOpenMaiXueBypass;
    }

    public final void setOpenMaiXueBypass(boolean isOpenMaiXueBypass) {
        this.isOpenMaiXueBypass = isOpenMaiXueBypass;
    }

    @Nullable
    public final String getMaiXueBypassUrl() {
        return maiXueBypassUrl;
    }

    public final void setMaiXueBypassUrl( @Nullable String maiXueBypassUrl) {
        this.maiXueBypassUrl = maiXueBypassUrl;
    }

    /**
     * Returns 60 only if neither the JSON nor setAiPaintLoopTimeInterval supplied a value.
     */
    public final int getAiPaintLoopTimeInterval() {
        return aiPaintLoopTimeInterval;
    }

    /**
     * Accepts any int, including 0 and negatives, and overwrites the default permanently for this
     * instance.
     */
    public final void setAiPaintLoopTimeInterval(int aiPaintLoopTimeInterval) {
        this.aiPaintLoopTimeInterval = aiPaintLoopTimeInterval;
    }

    @Nullable
    public final String getMaiXueBypassDialogBgUrl() {
        return maiXueBypassDialogBgUrl;
    }

    public final void setMaiXueBypassDialogBgUrl( @Nullable String maiXueBypassDialogBgUrl) {
        this.maiXueBypassDialogBgUrl = maiXueBypassDialogBgUrl;
    }

    public final boolean getForceBindPhone() {
        return forceBindPhone;
    }

    public final void setForceBindPhone(boolean forceBindPhone) {
        this.forceBindPhone = forceBindPhone;
    }

    public final boolean getHuaweiChannelAccountLogin() {
        return huaweiChannelAccountLogin;
    }

    public final void setHuaweiChannelAccountLogin(boolean huaweiChannelAccountLogin) {
        this.huaweiChannelAccountLogin = huaweiChannelAccountLogin;
    }

    public final boolean getShowBindPhoneEntrance() {
        return showBindPhoneEntrance;
    }

    public final void setShowBindPhoneEntrance(boolean showBindPhoneEntrance) {
        this.showBindPhoneEntrance = showBindPhoneEntrance;
    }

    @Nullable
    public final String getNewbieVideoUrl() {
        return newbieVideoUrl;
    }

    public final void setNewbieVideoUrl( @Nullable String newbieVideoUrl) {
        this.newbieVideoUrl = newbieVideoUrl;
    }

    @Nullable
    public final String getInviteEntranceGif() {
        return inviteEntranceGif;
    }

    public final void setInviteEntranceGif( @Nullable String inviteEntranceGif) {
        this.inviteEntranceGif = inviteEntranceGif;
    }

    public final boolean getGuideSkipSubscribe() {
        return guideSkipSubscribe;
    }

    public final void setGuideSkipSubscribe(boolean guideSkipSubscribe) {
        this.guideSkipSubscribe = guideSkipSubscribe;
    }

    @Nullable
    public final List<Integer> getVideoCoursePermissions() {
        return videoCoursePermissions;
    }

    public final void setVideoCoursePermissions( @Nullable List<Integer> videoCoursePermissions) {
        this.videoCoursePermissions = videoCoursePermissions;
    }

    public final boolean getShowWXPayEntrance() {
        return showWXPayEntrance;
    }

    public final void setShowWXPayEntrance(boolean showWXPayEntrance) {
        this.showWXPayEntrance = showWXPayEntrance;
    }

    @Nullable
    public final List<String> getMineAppDescriptions() {
        return mineAppDescriptions;
    }

    public final void setMineAppDescriptions( @Nullable List<String> mineAppDescriptions) {
        this.mineAppDescriptions = mineAppDescriptions;
    }

    @Nullable
    public final List<String> getOtherAppDescriptions() {
        return otherAppDescriptions;
    }

    public final void setOtherAppDescriptions( @Nullable List<String> otherAppDescriptions) {
        this.otherAppDescriptions = otherAppDescriptions;
    }

    @Nullable
    public final List<String> getHotSearchList() {
        return hotSearchList;
    }

    public final void setHotSearchList( @Nullable List<String> hotSearchList) {
        this.hotSearchList = hotSearchList;
    }

    public final boolean getShowMJPaint() {
        return showMJPaint;
    }

    public final void setShowMJPaint(boolean showMJPaint) {
        this.showMJPaint = showMJPaint;
    }

    public final boolean getShowAiAlbum() {
        return showAiAlbum;
    }

    public final void setShowAiAlbum(boolean showAiAlbum) {
        this.showAiAlbum = showAiAlbum;
    }

    public final boolean getVipItemStyleSwitch() {
        return vipItemStyleSwitch;
    }

    public final void setVipItemStyleSwitch(boolean vipItemStyleSwitch) {
        this.vipItemStyleSwitch = vipItemStyleSwitch;
    }

    public final boolean getShowVideoSquare() {
        return showVideoSquare;
    }

    public final void setShowVideoSquare(boolean showVideoSquare) {
        this.showVideoSquare = showVideoSquare;
    }


    /**
     * Declared after the accessors but mapped the same way. Gson collects every non-static,
     * non-transient field, whatever its position in the class body.
     */
    @SerializedName("showCouponDialog")
    private boolean showCouponDialog;// 是否显示优惠券提示弹框

    public final boolean getShowCouponDialog() {
        return showCouponDialog;
    }

    public final void setShowCouponDialog(boolean showCouponDialog) {
        this.showCouponDialog = showCouponDialog;
    }

    /**
     * The 30 applies when the key is missing. For example, {"showCouponDialogTimeInterval":5}
     * gives 5 and {} gives 30, while showCouponDialog itself defaults to false.
     */
    @SerializedName("showCouponDialogTimeInterval")
    private int showCouponDialogTimeInterval = 30;// 优惠券弹框时间间隔

    public final int getShowCouponDialogTimeInterval() {
        return showCouponDialogTimeInterval;
    }

    /**
     * No range check: a zero or negative interval is stored as is, and callers of the getter must
     * handle it.
     */
    public final void setShowCouponDialogTimeInterval(int showCouponDialogTimeInterval) {
        this.showCouponDialogTimeInterval = showCouponDialogTimeInterval;
    }

}
