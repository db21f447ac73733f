/* Stand-in server (see StandInServer): the bundled SDK's endpoints. */
package standin;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The SDK's endpoints: paths are the service name and the api path. Requests must carry a
 * header that the signature check lets through. Each answer is {"code": 0, "msg": "", "data":
 * ...} or a refusal with another code: AES-encrypted for the requests that send an encrypted
 * body, plain for the others; the protobuf endpoints wrap their message in NetProtobuf.Response.
 * Users, codes, statuses and ad positions are the server's own state; tests set it through the
 * static methods below.
 */
public final class SdkRoutes {

    /** Refusal codes the SDK's request classes know: server error, business error. */
    static final int SERVER_ERROR = -1;
    static final int BUSINESS_ERROR = -2;

    /** User id by device id; user JSON by user id. */
    static final Map<String, String> USER_BY_DEVICE = new ConcurrentHashMap<>();
    static final Map<String, JSONObject> USERS = new ConcurrentHashMap<>();
    static final AtomicLong NEXT_USER_ID = new AtomicLong(100001);
    /** The code issued to each phone, until it is used. */
    static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    /** Cancelled accounts: user id to whether the cancellation may still be undone. */
    static final Map<String, Boolean> CANCELLED = new ConcurrentHashMap<>();
    /** Ad configuration by position. */
    static final Map<String, AdConfigProto.AdConfigResp> AD_CONFIGS = new ConcurrentHashMap<>();
    /** Statistics events and other reports, in the order they came. */
    static final List<JSONObject> EVENTS = Collections.synchronizedList(new ArrayList<>());
    static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<>());

    static volatile boolean operationStopped;
    static volatile String noticeTitle = "";
    static volatile String noticeContent = "";
    /** The current version of the privacy agreement. */
    static final String PRIVACY_VERSION = "1";

    private static final SecureRandom RANDOM = new SecureRandom();

    private SdkRoutes() {
    }

    interface Handler {
        Object answer(SdkProtocol.SdkCall call, JSONObject body) throws Exception;
    }

    interface ProtoHandler {
        Message answer(SdkProtocol.SdkCall call) throws Exception;
    }

    static void register(StandInServer server) {
        String account = "/commerce_account_service";
        String attribution = "/commerce_attribution_service";
        String common = "/commerce_common_service";
        encrypted(server, account + "/api/account/deviceLogin", SdkRoutes::deviceLogin);
        encrypted(server, account + "/api/sms/sendCode", SdkRoutes::sendCode);
        encrypted(server, account + "/api/sms/login", SdkRoutes::smsLogin);
        encrypted(server, attribution + "/api/sdk/appStartNew", SdkRoutes::attribution);
        encrypted(server, attribution + "/api/sdk/predictAttributionNew", SdkRoutes::attribution);
        encrypted(server, attribution + "/api/risk/listPkgNames", (call, body) -> riskPackages());
        encrypted(server, attribution + "/api/risk/uploadPkgName", SdkRoutes::report);
        encrypted(server, attribution + "/api/callback/commonLabel", SdkRoutes::report);
        plain(server, attribution + "/api/callback/common", SdkRoutes::report);
        plain(server, attribution + "/api/callback/commonBehavior", SdkRoutes::report);
        encrypted(server, common + "/api/privacy/agreementVersion", SdkRoutes::privacyVersion);
        plain(server, common + "/api/account/checkStatus", SdkRoutes::accountStatus);
        plain(server, common + "/api/account/cancelAccount", SdkRoutes::cancel);
        plain(server, common + "/api/account/restoreAccount", SdkRoutes::restoreAccount);
        plain(server, common + "/api/common/statistics", SdkRoutes::statistics);
        plain(server, common + "/api/common/uploadShenceData", SdkRoutes::sensorsData);
        plain(server, common + "/api/common/uploadShenceUserProperty", SdkRoutes::report);
        for (String path : new String[]{"/api/pb/ruleList", "/api/pb/groupRuleList"}) {
            proto(server, "/commerce_adp_service" + path, SdkRoutes::adConfig);
        }
        for (String prefix : new String[]{"/api/ad/group/config/", "/api/ad/config/v2/"}) {
            encrypted(server, "/commerce_adp_service" + prefix + "posList", (call, body) -> positionList());
        }
        encrypted(server, "/commerce_adp_service/api/ad/group/config/preLoad", (call, body) -> preloadList());
        encrypted(server, "/commerce_adp_service/api/ad/config/v2/preLoadList", (call, body) -> preloadList());
        plain(server, "/commerce_pay_service/api/innerBuy/order", (call, body) -> PayRoutes.order(body));
        proto(server, "/commerce_adp_assist_service/api/pb/globalConfig",
                call -> GlobalConfigBeanPb.Resp.getDefaultInstance());
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** Forgets every user, code, status, position and report. */
    public static void reset() {
        USER_BY_DEVICE.clear();
        USERS.clear();
        SMS_CODES.clear();
        CANCELLED.clear();
        AD_CONFIGS.clear();
        EVENTS.clear();
        REPORTS.clear();
        operationStopped = false;
        noticeTitle = "";
        noticeContent = "";
    }

    /** Stops (or resumes) the app's operation, with the notice its users see. */
    public static void setOperationStopped(boolean stopped, String title, String content) {
        operationStopped = stopped;
        noticeTitle = title == null ? "" : title;
        noticeContent = content == null ? "" : content;
    }

    /** Whether a user's account is cancelled. */
    public static boolean isCancelled(String userId) {
        return CANCELLED.containsKey(userId);
    }

    /** Appends one source to a position's waterfall. */
    public static void addAdSource(String position, String platform, String codeId, int adType) {
        AD_CONFIGS.compute(position, (key, old) -> {
            AdConfigProto.AdConfigResp.Builder builder = old == null
                    ? AdConfigProto.AdConfigResp.newBuilder().setAdPosName(key).setCpAdPosId(key)
                    : old.toBuilder();
            int sort = builder.getConfigsCount() + 1;
            builder.addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                    .setAdId(codeId).setAdPlatform(platform).setAdType(adType)
                    .setAdName(platform + "-" + codeId).setOutSort(sort).setInSort(sort));
            return builder.setStgId(key + "-" + builder.getConfigsCount()).build();
        });
    }

    /** The code last issued to a phone and not yet used, or null. */
    public static String smsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** The user id given to a device, or null before its first login. */
    public static String userIdOf(String deviceId) {
        return USER_BY_DEVICE.get(deviceId);
    }

    /** The statistics events uploaded so far, in order. */
    public static List<JSONObject> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    // ---- routes -----------------------------------------------------------------------------

    /** The device's user, made on its first login. */
    private static Object deviceLogin(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        if (call.deviceId.isEmpty()) {
            throw new SdkProtocol.Refused("缺少设备号");
        }
        JSONObject user = userOfDevice(call.deviceId);
        return new JSONObject(user.toString()).put("currentTimeStamp", System.currentTimeMillis());
    }

    private static JSONObject userOfDevice(String deviceId) {
        String userId = USER_BY_DEVICE.computeIfAbsent(deviceId, device -> {
            String id = String.valueOf(NEXT_USER_ID.getAndIncrement());
            try {
                USERS.put(id, new JSONObject().put("userId", id).put("deviceId", device)
                        .put("accessToken", Long.toHexString(RANDOM.nextLong()))
                        .put("ctime", System.currentTimeMillis()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return id;
        });
        return USERS.get(userId);
    }

    /** Issues a six-digit code to an eleven-digit phone number. */
    private static Object sendCode(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        String phone = body.optString("phone");
        if (!phone.matches("1\\d{10}")) {
            return refusal(BUSINESS_ERROR, "手机号格式错误");
        }
        // Unlike a real SMS service, which sends the code to the phone, this stub sends no text
        // message. The code is only kept in SMS_CODES, where smsLogin checks it and tests read it
        // through smsCode; a second request for the same phone replaces the earlier code.
        SMS_CODES.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return new JSONObject().put("phone", phone);
    }

    /** Accepts only the code issued to the phone (once), and binds the phone to the device's user. */
    private static Object smsLogin(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        String phone = body.optString("phone");
        String issued = SMS_CODES.get(phone);
        if (issued == null || !issued.equals(body.optString("code"))) {
            return refusal(BUSINESS_ERROR, "验证码错误");
        }
        SMS_CODES.remove(phone);
        JSONObject user = userOfDevice(call.deviceId);
        user.put("phone", phone);
        return new JSONObject().put("userId", user.getString("userId")).put("phone", phone);
    }

    /**
     * Attribution of the calling device: the stand-in runs no ad campaigns, so every install is
     * organic, in the channel it reports; then the operation and account state.
     */
    private static Object attribution(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        String userId = call.userId.isEmpty() ? USER_BY_DEVICE.get(call.deviceId) : call.userId;
        Boolean canUndo = userId == null ? null : CANCELLED.get(userId);
        return new JSONObject()
                .put("activityChannel", call.head.optString("channel"))
                .put("isNatureChannel", true)
                .put("isAttributionSuccess", false)
                .put("attributionType", 0)
                .put("isShowNotice", operationStopped)
                .put("noticeTitle", noticeTitle)
                .put("noticeContent", noticeContent)
                .put("isCancelAccount", canUndo != null)
                .put("isCanCancel", canUndo != null && canUndo);
    }

    /** No package is known as a risk. */
    private static Object riskPackages() throws JSONException {
        return new JSONObject().put("pkgNames", new JSONArray());
    }

    /** Whether the agreement the user accepted is older than the current one. */
    private static Object privacyVersion(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        String accepted = body.optString("version");
        String current = PRIVACY_VERSION;
        boolean changed = !accepted.isEmpty() && !accepted.equals(current);
        return new JSONObject().put("version", current).put("notice", changed)
                .put("message", changed ? "隐私政策已更新至第" + current + "版，请阅读后继续使用" : "");
    }

    private static Object accountStatus(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        Boolean canUndo = CANCELLED.get(call.userId);
        return new JSONObject().put("status", canUndo != null).put("isCanCancel", canUndo != null && canUndo);
    }

    /** The caller cancels its own account, which it may still restore; answers the new status. */
    private static Object cancel(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        if (call.userId.isEmpty()) {
            return refusal(BUSINESS_ERROR, "未登录");
        }
        CANCELLED.put(call.userId, true);
        return accountStatus(call, body);
    }

    private static Object restoreAccount(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        Boolean canUndo = CANCELLED.get(call.userId);
        if (canUndo != null && !canUndo) {
            return refusal(BUSINESS_ERROR, "账号已注销，无法恢复");
        }
        CANCELLED.remove(call.userId);
        return new JSONObject().put("status", false);
    }

    /** A batch of events ({"data": [...]}), kept in order. */
    private static Object statistics(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        JSONArray data = body.optJSONArray("data");
        if (data == null) {
            return refusal(BUSINESS_ERROR, "缺少事件");
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject event = data.optJSONObject(i);
            if (event != null) {
                EVENTS.add(event);
            }
        }
        return null;
    }

    /** One event whose properties come encrypted in "body" (or plain in "params"). */
    private static Object sensorsData(SdkProtocol.SdkCall call, JSONObject body) throws Exception {
        JSONObject properties = body.optJSONObject("params");
        if (body.optBoolean("flag")) {
            String plain = SdkProtocol.decryptData(body.optString("body"));
            if (plain == null) {
                return refusal(BUSINESS_ERROR, "事件解密失败");
            }
            properties = new JSONObject(plain);
        }
        EVENTS.add(new JSONObject().put("eventName", body.optString("eventName"))
                .put("properties", properties == null ? new JSONObject() : properties));
        return null;
    }

    private static Object report(SdkProtocol.SdkCall call, JSONObject body) {
        REPORTS.add(body.toString());
        return null;
    }

    /** The position's waterfall; a position nobody configured gets one with no sources. */
    private static Message adConfig(SdkProtocol.SdkCall call) throws Exception {
        AdConfigProto.AdConfigRequest request;
        try {
            request = AdConfigProto.AdConfigRequest.parseFrom(call.body);
        } catch (InvalidProtocolBufferException e) {
            throw new SdkProtocol.Refused("请求体格式错误");
        }
        AdConfigProto.AdConfigResp config = AD_CONFIGS.get(request.getPosition());
        return config != null ? config : AdConfigProto.AdConfigResp.newBuilder()
                .setAdPosName(request.getPosition()).build();
    }

    /** Each configured position, under its own id: product id and position id are the same here. */
    private static Object positionList() throws JSONException {
        JSONArray configs = new JSONArray();
        for (String position : AD_CONFIGS.keySet()) {
            configs.put(new JSONObject().put("productId", position).put("positionId", position));
        }
        return new JSONObject().put("configs", configs);
    }

    /** Nothing is loaded ahead. */
    private static Object preloadList() throws JSONException {
        return new JSONObject().put("positionList", new JSONArray()).put("adLoadQueueSize", 1);
    }

    // ---- answers ----------------------------------------------------------------------------

    /** A refusal a route returns instead of its data. */
    private static final class Refusal {
        final int code;
        final String msg;

        Refusal(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    private static Refusal refusal(int code, String msg) {
        return new Refusal(code, msg);
    }

    private static String envelope(Object data) throws JSONException {
        if (data instanceof Refusal) {
            return new JSONObject().put("code", ((Refusal) data).code).put("msg", ((Refusal) data).msg).toString();
        }
        return new JSONObject().put("code", 0).put("msg", "").put("data", data == null ? new JSONObject() : data).toString();
    }

    private static void encrypted(StandInServer server, String path, Handler handler) {
        server.route(path, call -> {
            Object data;
            try {
                SdkProtocol.SdkCall sdkCall = SdkProtocol.read(call);
                data = handler.answer(sdkCall, SdkProtocol.encryptedJson(sdkCall));
            } catch (SdkProtocol.Refused e) {
                data = refusal(SERVER_ERROR, e.getMessage());
            }
            return text(SdkProtocol.encryptBody(envelope(data)));
        });
    }

    private static void plain(StandInServer server, String path, Handler handler) {
        server.route(path, call -> {
            Object data;
            try {
                SdkProtocol.SdkCall sdkCall = SdkProtocol.read(call);
                data = handler.answer(sdkCall, SdkProtocol.plainJson(sdkCall));
            } catch (SdkProtocol.Refused e) {
                data = refusal(SERVER_ERROR, e.getMessage());
            }
            return StandInServer.Answer.json(envelope(data));
        });
    }

    private static void proto(StandInServer server, String path, ProtoHandler handler) {
        server.route(path, call -> {
            NetProtobuf.Response.Builder response = NetProtobuf.Response.newBuilder();
            try {
                response.setData(handler.answer(SdkProtocol.read(call)).toByteString());
            } catch (SdkProtocol.Refused e) {
                response.setCode(SERVER_ERROR).setMsg(e.getMessage());
            }
            return new StandInServer.Answer(200, "application/x-protobuf", response.build().toByteArray());
        });
    }

    private static StandInServer.Answer text(String body) {
        return new StandInServer.Answer(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
