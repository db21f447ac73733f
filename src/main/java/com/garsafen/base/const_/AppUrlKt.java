/*
 * Collects, as string constants, the address of every server endpoint and web page the app
 * requests. Most are the private HTTP_HEAD base joined to a relative path, so moving the API host
 * means editing one field. The H5 page, customer-service, agreement and chat-link addresses are
 * complete literals and will not follow that change. A few end in a query separator or an open
 * parameter, so a value can be appended to them. Every field is a compile-time constant, so javac
 * copies its value into each class that reads it, and changing one means recompiling those classes
 * too.
 */
package com.garsafen.base.const_;

import org.jetbrains.annotations.NotNull;

/**
 * 请求地址信息
 */
public final class AppUrlKt {
    /**
     * 域名地址
     */
    @NotNull
    public static final String HTTP_H5_MAI_XUE = "https://h5.partner.example/koc/h5/cooperation/qw/index.html?";
    /**
     * Ends in a slash while each appended path starts without one, so each joined address gets
     * exactly one separator between host and path. The field is private and constant, so only the
     * folded results of the concatenations below ever exist at run time, never this value on its
     * own.
     */
    private static final String HTTP_HEAD = "https://api.service.example/";

    /**
     * List of invite records under the invite path, which HTTP_INVITE_HOME, HTTP_INVITE_FRIEND and
     * HTTP_INVITE_WITHDRAW also use.
     */
    public static final String HTTP_INVITE_FRIEND_RECORD = HTTP_HEAD + "app/v1/invite/info";

    /**
     * Is the HTTP_INVITE_WITHDRAW path with one extra segment appended, so if the withdraw path
     * moves, both constants must change together.
     */
    public static final String HTTP_INVITE_WITHDRAW_RECORD = HTTP_HEAD + "app/v1/invite/cashOut/info";

    /**
     * 全局配置
     */
    public static final String HTTP_GLOBAL_CONFIG_URL = HTTP_HEAD + "app/v1/common/config ";
    /**
     * 是否显示ai创作
     */
    public static final String HTTP_AI_VIDEO_SQUARE_CATEGORY_LIST = HTTP_HEAD + "app/v1/video/square/home";
    /**
     * 广场标签
     */
    public static final String HTTP_AI_VIDEO_SQUARE_CATEGORY = HTTP_HEAD + "app/v1/video/square/cat/list";
    /**
     * 是否显示AI画图
     */
    public static final String HTTP_GET_AI_PAINT_WORKS_SQUARE_TAB = HTTP_HEAD + "app/v1/img/cat/list";
    /**
     * 底部TAB上报
     */
    public static final String HTTP_REPORT_MATERIAL = HTTP_HEAD + "app/v1/common/tab/loc";

    /**
     * Event-tracking endpoint under the event path. It is separate from HTTP_PAY_INTENTION_TRACE,
     * which sits under the common path, so the two constants are not interchangeable.
     */
    public static final String HTTP_REPORT_TRACE = HTTP_HEAD + "app/v1/event/track";

    /**
     * Tracking endpoint that shares the common path with HTTP_GLOBAL_CONFIG_URL,
     * HTTP_REPORT_MATERIAL and HTTP_COMMON_LABEL_REPORT.
     */
    public static final String HTTP_PAY_INTENTION_TRACE = HTTP_HEAD + "app/v1/common/track";

    /**
     * 获取反馈配置
     */
    public static final String HTTP_FEEDBACK_CONFIG = HTTP_HEAD + "app/v1/feedback/config";

    /**
     * 提交反馈
     */
    public static final String HTTP_FEEDBACK_SUBMIT = HTTP_HEAD + "app/v1/feedback/submit";

    /**
     * 上传图片文件
     */
    public static final String HTTP_FILE_UPLOAD = HTTP_HEAD + "app/v1/upload";

    /**
     * 公共打标上报
     */
    public static final String HTTP_COMMON_LABEL_REPORT = HTTP_HEAD + "app/v1/common/label/report";

    /**
     * 请求课程分类
     */
    public static final String HTTP_COURSE_CATEGORY = HTTP_HEAD + "app/v1/course/cat/list";

    /**
     * 请求课程列表
     */
    public static final String HTTP_COURSE_LIST = HTTP_HEAD + "app/v1/course/cat/info";

    /**
     * 请求文案转视频模板
     */
    public static final String HTTP_COURSE_TEXT_TO_VIDEO_LIST = HTTP_HEAD + "app/v1/text2video/list";

    /**
     * 广告配置id原端
     */
    public static final String HTTP_GET_AD_ID_CONFIG = HTTP_HEAD + "app/v1/ad/config";

    /**
     * 广告看视频奖励(app服务端奖励)
     */
    public static final String HTTP_GET_LOOK_VIDEO_REPORT = HTTP_HEAD + "app/v1/ad/reward";

    /**
     * 广告看视频奖励（OC服务端奖励）
     */
    public static final String HTTP_GET_LOOK_VIDEO_REPORT_ECPM = HTTP_HEAD + "app/v1/ad/reward/ecpm";

    /**
     * 推广服务
     */
    public static final String HTTP_INVITE_BROADCAST = HTTP_HEAD + "app/v1/invite/broadcast";

    /**
     * 二维码登录
     */
    public static final String HTTP_QR_CODE_LOGIN = HTTP_HEAD + "app/v1/qr/ack";

    /**
     * 邀请好友配置
     */
    public static final String HTTP_INVITE_HOME = HTTP_HEAD + "app/v1/invite/main";

    /**
     * 邀请好友
     */
    public static final String HTTP_INVITE_FRIEND = HTTP_HEAD + "app/v1/invite/friend";

    /**
     * 提现
     */
    public static final String HTTP_INVITE_WITHDRAW = HTTP_HEAD + "app/v1/invite/cashOut";


    /**
     * 客服
     */
    public static final String HTTP_CUSTOMER_SERVICE = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID...fromUrl=http://";


    /**
     * 用户服务协议
     */
    public static final String HTTP_USER_AGREEMENT = "https://agreement.platform.example/scenead-frontend/agreement?type=2&prdId=YOUR_PRODUCT_ID&channel=62";
    /**
     * Same agreement page and type value as HTTP_USER_AGREEMENT. The two differ only in the
     * channel query value, so which one a screen uses decides the channel the page receives.
     */
    public static final String HTTP_USER_AGREEMENT2 = "https://agreement.platform.example/scenead-frontend/agreement?type=2&prdId=YOUR_PRODUCT_ID&channel=0";

    /**
     * 隐私协议
     */
    public static final String HTTP_PRIVACY_AGREEMENT = "https://agreement.platform.example/scenead-frontend/agreement?type=1&prdId=YOUR_PRODUCT_ID&channel=62";
    /**
     * Privacy counterpart of HTTP_USER_AGREEMENT2: it keeps the type value of
     * HTTP_PRIVACY_AGREEMENT and changes only the channel value, the same way the two
     * user-agreement constants differ.
     */
    public static final String HTTP_PRIVACY_AGREEMENT2 = "https://agreement.platform.example/scenead-frontend/agreement?type=1&prdId=YOUR_PRODUCT_ID&channel=0";

    /**
     * 版本信息
     */
    public static final String HTTP_APK_INFO = HTTP_HEAD + "app/v1/upgrade";

    /**
     * 登录信息
     */
    public static final String HTTP_LOGIN_INFO = HTTP_HEAD + "app/v1/user/info";
    /**
     * Sibling of HTTP_LOGIN_INFO under the same user path, pointing at the vip resource instead of
     * the info resource.
     */
    public static final String HTTP_LOGIN_INFO_HUA_WEI = HTTP_HEAD + "app/v1/user/vip";


    /**
     * 获取对话id
     */
    public static final String HTTP_API_SERVICE_URL = "https://api.service.example/api/chat/h5/chatLink.html?uniqueId=";

    /**
     * 搜索
     */
    public static final String HTTP_SEARCH_URL = HTTP_HEAD + "app/v1/cat/search";

    /**
     * 搜索聚合
     */
    public static final String HTTP_CATEGORY_SEARCH_AGG = HTTP_HEAD + "app/v1/cat/agg/search";

    /**
     * 对话创作
     */
    public static final String HTTP_CREATION_NOVEL_V2_URL = HTTP_HEAD + "app/v1/chat/send";

    /**
     * 对话创作引导问题打点
     */
    public static final String HTTP_CONFIG_EXAMPLE_QUESTION_DOT = HTTP_HEAD + "app/v1/chat/trigger";

    /**
     * Chat tip endpoint on the chat path it shares with HTTP_CREATION_NOVEL_V2_URL,
     * HTTP_CONFIG_EXAMPLE_QUESTION_DOT, HTTP_DELETED_HISTORY_URL and HTTP_QUERY_HISTORY_URL.
     */
    public static final String HTTP_CHAT_TIP = HTTP_HEAD + "app/v1/chat/tip";

    /**
     * 积分明细与积分配置
     */
    public static final String HTTP_GET_INTEGRAL_STATEMENT = HTTP_HEAD + "app/v1/user/score/list";
    /**
     * Covered by the comment above together with HTTP_GET_INTEGRAL_STATEMENT. Unlike that one, it
     * is not under the user path, so the two do not share a prefix.
     */
    public static final String HTTP_GET_INTEGRAL_CONFIG = HTTP_HEAD + "app/v1/score/config";

    /**
     * 清除历史记录
     */
    public static final String HTTP_DELETED_HISTORY_URL = HTTP_HEAD + "app/v1/chat/clear";

    /**
     * 查询历史记录
     */
    public static final String HTTP_QUERY_HISTORY_URL = HTTP_HEAD + "app/v1/chat/history";

    /**
     * 创建群聊
     */
    public static final String HTTP_CREATE_BATCH = HTTP_HEAD + "app/v1/chat/role/send/batch";

    /**
     * 剧情接龙
     */
    public static final String HTTP_ROLE_CREATE = HTTP_HEAD + "app/v1/chat/role/send";

    /**
     * 重置会话id
     */
    public static final String HTTP_RESET_SESSION_ID = HTTP_HEAD + "app/v1/chat/reset";

    /**
     * 请求查看剧情的剩余使用次数
     */
    public static final String HTTP_QUERY_CREATE_HISTORY_URL = HTTP_HEAD + "app/v1/chat/role/surplus";

    /**
     * 请求可创作的分类
     */
    public static final String HTTP_CATEGORY_URL = HTTP_HEAD + "app/v1/cat/list";

    /**
     * 请求AI创作的分类详情(即模板具体信息)
     */
    public static final String HTTP_CATEGORY_DETAIL_URL = HTTP_HEAD + "app/v1/cat/detail";

    /**
     * 请求AI绘图
     */
    public static final String HTTP_CREATION_URL = HTTP_HEAD + "app/ctmoss/v1/drawer/create";

    /**
     * 请求AI绘图状态
     */
    public static final String HTTP_QUERY_DRAWING_URL = HTTP_HEAD + "app/ctmoss/v1/drawer/query";

    /**
     * 订阅
     */
    public static final String HTTP_SUBSCRIBE_URL = HTTP_HEAD + "app/v1/pay/config/v2";

    /**
     * 优惠券
     */
    public static final String HTTP_SUBSCRIBE_COUPON = HTTP_HEAD + "app/v1/coupon/check";
    /**
     * Shares the coupon path with HTTP_SUBSCRIBE_COUPON but addresses the receive resource rather
     * than the check resource, so they are two distinct endpoints.
     */
    public static final String HTTP_GET_SUBSCRIBE_COUPON = HTTP_HEAD + "app/v1/coupon/receive";

    /**
     * 一键成片模板
     */
    public static final String HTTP_AI_AI_ALBUM_STYLE_LIST = HTTP_HEAD + "app/v1/album/tmpl/info";

    /**
     * 一键成片-上传图片
     */
    public static final String HTTP_AI_AI_ALBUM_UPLOAD_IMAGE = HTTP_HEAD + "app/v1/album/upload";

    /**
     * 一键成片-第一步
     */
    public static final String HTTP_AI_AI_ALBUM_STEP_ONE = HTTP_HEAD + "app/v1/album/step1";

    /**
     * 一键成片-第二步
     */
    public static final String HTTP_AI_AI_ALBUM_STEP_TWO = HTTP_HEAD + "app/v1/album/step2";

    /**
     * 一键成片-第二步获取脚本
     */
    public static final String HTTP_AI_AI_ALBUM_STEP_TWO_IMAGE_DIFF = HTTP_HEAD + "app/v1/album/img/diff";

    /**
     * 一键成片-第三步
     */
    public static final String HTTP_AI_AI_ALBUM_STEP_THREE = HTTP_HEAD + "app/v1/album/step3";

    /**
     * 一键成片-获取成品进度
     */
    public static final String HTTP_AI_AI_ALBUM_PROGRESS = HTTP_HEAD + "app/v1/album/progress";

    /**
     * 一键成片-获取我的作品进度
     */
    public static final String HTTP_AI_AI_ALBUM_MY_WORKS_MAKE_STATUS = HTTP_HEAD + "app/v1/user/album/progress";

    /**
     * 我的作品-作品数量
     */
    public static final String HTTP_AI_AI_ALBUM_CONFIG_STATUS = HTTP_HEAD + "app/v1/album/home";

    /**
     * 我的作品-一键删除海报
     */
    public static final String HTTP_AI_AI_ALBUM_DEL_PROGRESS_IMAGE = HTTP_HEAD + "app/v1/album/progress/del";

    /**
     * 我的作品-成片列表
     */
    public static final String HTTP_AI_AI_ALBUM_LIST = HTTP_HEAD + "app/v1/user/album/list";

    /**
     * Holds exactly the same address as HTTP_AI_ALBUM_SAVE_MULTI_IMAGE, so requests through either
     * constant reach one endpoint. Editing this value does not update the other.
     */
    public static final String HTTP_AI_ALBUM_SAVE_SINGLE_IMAGE = HTTP_HEAD + "app/v1/album/img/progress";

    /**
     * Equal as a string to HTTP_AI_ALBUM_SAVE_SINGLE_IMAGE, so code that compares request
     * addresses cannot tell the single and multi saves apart by URL alone.
     */
    public static final String HTTP_AI_ALBUM_SAVE_MULTI_IMAGE = HTTP_HEAD + "app/v1/album/img/progress";

    /**
     * Deletes an album work on the user album path also used by HTTP_AI_AI_ALBUM_LIST and
     * HTTP_AI_AI_ALBUM_MY_WORKS_MAKE_STATUS.
     */
    public static final String HTTP_AI_PAINT_DEL_ALBUM_PRODUCT = HTTP_HEAD + "app/v1/user/album/del";

    /**
     * Counterpart of HTTP_AI_PAINT_DEL_ALBUM_PRODUCT for drawings, on the user img path that
     * HTTP_GET_AI_PAINT_MY_WORKS also uses.
     */
    public static final String HTTP_AI_PAINT_DEL_DRAW_PRODUCT = HTTP_HEAD + "app/v1/user/img/del";

    /**
     * AI绘图-获取风格列表
     */
    public static final String HTTP_GET_AI_PAINT_CATEGORY_STYLE = HTTP_HEAD + "app/v1/img/sd/style";

    /**
     * AI绘图-获取作品进度接口
     */
    public static final String HTTP_GET_AI_PAINT_CHECK_WORKS_PROGRESS = HTTP_HEAD + "app/v1/img/sd/progress";

    /**
     * AI绘图-获取作品数量剩余
     */
    public static final String HTTP_GET_AI_PAINT_COMPLETE_NUM = HTTP_HEAD + "app/v1/img/notice";

    /**
     * AI绘图-四张模板绘图
     */
    public static final String HTTP_GET_AI_PAINT_CREATE_FOUR_IN_ONE = HTTP_HEAD + "app/v1/img/create";

    /**
     * AI绘图-单张模板绘图
     */
    public static final String HTTP_GET_AI_PAINT_CREATE_SINGLE = HTTP_HEAD + "app/v1/img/action";

    /**
     * AI绘图-获取以图绘图配置
     */
    public static final String HTTP_GET_AI_PAINT_SD_MODEL_CONFIG = HTTP_HEAD + "app/v1/img/sd/tmpl";

    /**
     * AI绘图-获取以词绘图描述词
     */
    public static final String HTTP_GET_AI_PAINT_STYLE_DESCRIPTION_WORDS = HTTP_HEAD + "app/v1/img/refresh";

    /**
     * AI绘图-获取以图绘图描述词
     */
    public static final String HTTP_GET_AI_PAINT_SD_MODEL_STYLE_DESCRIPTION_WORDS = HTTP_HEAD + "app/v1/img/sd/refresh";

    /**
     * AI绘图-以图绘图-多张
     */
    public static final String HTTP_GET_AI_PAINT_SD_MODEL_DRAW_BATCH = HTTP_HEAD + "app/v1/img/sd/create";

    /**
     * AI绘图-以图绘图-单张
     */
    public static final String HTTP_GET_AI_PAINT_SD_MODEL_DRAW_SINGLE = HTTP_HEAD + "app/v1/img/sd/createOne";

    /**
     * AI绘图-获取作品广场数据
     */
    public static final String HTTP_GET_AI_PAINT_WORKS_SQUARE = HTTP_HEAD + "app/v1/img/square";

    /**
     * AI绘图-获取以词绘图配置
     */
    public static final String HTTP_GET_AI_PAINT_WORD_CREATE_IMAGE_CONFIG = HTTP_HEAD + "app/v1/img/tmpl";

    /**
     * AI绘图-同款
     */
    public static final String HTTP_GET_AI_PAINT_DRAW_SAME = HTTP_HEAD + "app/v1/img/dramsame";

    /**
     * AI绘图-我的作品
     */
    public static final String HTTP_GET_AI_PAINT_MY_WORKS = HTTP_HEAD + "app/v1/user/img/list";

    /**
     * Despite the AI_PAINT part of its name, this path lies under the video square prefix shared
     * with HTTP_AI_VIDEO_SQUARE_CATEGORY_LIST, HTTP_AI_VIDEO_SQUARE_CATEGORY and the like and same
     * endpoints below.
     */
    public static final String HTTP_GET_AI_PAINT_VIDEO_SQUARE_LIST = HTTP_HEAD + "app/v1/video/square/list";

    /**
     * Like action on the video square path, next to the list endpoint above.
     */
    public static final String HTTP_VIDEO_SQUARE_CLICK_LIKE = HTTP_HEAD + "app/v1/video/square/like";

    /**
     * Make-same action on the video square path. Compare HTTP_GET_AI_PAINT_DRAW_SAME, which sits
     * on the img path.
     */
    public static final String HTTP_VIDEO_SQUARE_MAKE_SAME = HTTP_HEAD + "app/v1/video/square/same";

    /**
     * AI矩阵创作-自定义模板列表
     */
    public static final String HTTP_USER_CUSTOM_ROLE_LIST = HTTP_HEAD + "app/v1/role/list";

    /**
     * AI矩阵创作-编辑自定义模板
     */
    public static final String HTTP_EDIT_CUSTOM_ROLE = HTTP_HEAD + "app/v1/role/upsert";

    /**
     * AI矩阵创作-自定义模板
     */
    public static final String HTTP_USER_CUSTOM_ROLE = HTTP_HEAD + "app/v1/role/create";

    /**
     * 加入收藏
     */
    public static final String HTTP_COLLECT = HTTP_HEAD + "app/v1/chat/mark";

    /**
     * 收藏列表
     */
    public static final String HTTP_COLLECT_LIST = HTTP_HEAD + "app/v1/chat/mark/list";

    /**
     * AI口播视频-获取配置
     */
    public static final String HTTP_MAKE_VIDEO_CONFIG = HTTP_HEAD + "app/v1/video/config";

    /**
     * AI口播视频-创建视频
     */
    public static final String HTTP_MAKE_VIDEO_CREATE = HTTP_HEAD + "app/v1/video/create";

    /**
     * AI口播视频-重试创建视频
     */
    public static final String HTTP_MAKE_VIDEO_CREATE_RETRY = HTTP_HEAD + "app/v1/video/retry";

    /**
     * AI口播视频-获取列表
     */
    public static final String HTTP_MAKE_VIDEO_CREATOR_LIST = HTTP_HEAD + "app/v1/video/list/v2";

    /**
     * Chat-create endpoint placed under the video path rather than the chat path used by
     * HTTP_CREATION_NOVEL_V2_URL. HTTP_UPDATE_ARTICLE and HTTP_QUERY_SINGLE_HISTORY_INFO share
     * this video chat prefix.
     */
    public static final String HTTP_MAKE_VIDEO_CREATOR_GENERATE = HTTP_HEAD + "app/v1/video/chat/create";

    /**
     * Edit endpoint on the same video chat prefix as HTTP_MAKE_VIDEO_CREATOR_GENERATE.
     */
    public static final String HTTP_UPDATE_ARTICLE = HTTP_HEAD + "app/v1/video/chat/edit";

    /**
     * Deletes a video on the plain video path, alongside HTTP_MAKE_VIDEO_CREATE and
     * HTTP_MAKE_VIDEO_CREATE_RETRY.
     */
    public static final String HTTP_MAKE_VIDEO_DEL = HTTP_HEAD + "app/v1/video/del";

    /**
     * Queries a single entry on the video chat prefix, beside the create and edit endpoints above.
     */
    public static final String HTTP_QUERY_SINGLE_HISTORY_INFO = HTTP_HEAD + "app/v1/video/chat/sel";

    /**
     * Guide submission endpoint on the video path, set apart from the other video endpoints by its
     * guide segment.
     */
    public static final String HTTP_NEWBIE_GUIDE_SECOND_MAKE_VIDEO = HTTP_HEAD + "app/v1/video/guide/submit";
}
