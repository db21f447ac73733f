/* Stand-in server (see StandInServer): the app's endpoints of login, user info, settings, feedback, QR login, app update. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account login of the Huawei channel (user/vip), feedback (its question types, picture
 * uploads and the feedback itself), the QR login of another device (qr/ack) and the app's update
 * check with the APK download. SMS codes and phone login are the SDK's (SdkRoutes).
 */
public final class AccountRoutes {

    static final int CODE_REFUSED = 400;

    /** Feedback received, in order. */
    public static final List<JSONObject> FEEDBACKS = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded files by the address the upload answered. */
    public static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    /** QR codes shown on the other device: the code and the user who confirmed it ("" while open). */
    private static final Map<String, String> QR_CODES = new ConcurrentHashMap<>();

    /** The newest release ({@link #publishRelease}); none means the app is up to date. */
    private static volatile JSONObject release;
    /** Whether the next update check fails ({@link #failNextUpgrade}). */
    private static volatile boolean upgradeFails;

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        String p = AppRoutes.PREFIX;
        server.route(p + "user/vip", call -> AppRoutes.ok(AppRoutes.user(AppRoutes.body(call))));
        server.route(p + "feedback/config", call -> AppRoutes.ok(feedbackConfig()));
        server.route(p + "feedback/submit", call -> submit(AppRoutes.body(call)));
        server.route(p + "upload", AccountRoutes::upload);
        server.route(p + "qr/ack", call -> qrAck(AppRoutes.body(call)));
        server.route(p + "upgrade", call -> {
            boolean fails = upgradeFails;
            upgradeFails = false;
            return fails ? AppRoutes.fail(500, "服务繁忙") : AppRoutes.ok(upgrade(AppRoutes.body(call)));
        });
        server.route(p + "upgrade/apk", call -> apk());
    }

    /**
     * Test hook: a newer version of the app is out, with an APK to download.
     */
    public static void publishRelease(String packageName, int versionCode, String versionName, String info, boolean force)
            throws JSONException {
        release = new JSONObject()
                .put("package_name", packageName)
                .put("version_code", versionCode)
                .put("version_name", versionName)
                .put("upgrade_info", info)
                .put("force_upgrade", force ? 1 : 0)
                .put("apk_url", "https://api.example" + AppRoutes.PREFIX + "upgrade/apk?version=" + versionCode);
    }

    /** Test hook: the next update check answers a server error. */
    public static void failNextUpgrade() {
        upgradeFails = true;
    }

    /** Whether the failure of {@link #failNextUpgrade} is still to come. */
    public static boolean upgradeFailurePending() {
        return upgradeFails;
    }

    /**
     * Test hook: the code the other device shows in its QR code, open until a user confirms it.
     */
    public static String issueQrCode() {
        String code = UUID.randomUUID().toString().replace("-", "");
        QR_CODES.put(code, "");
        return code;
    }

    /** The user who confirmed the QR code, "" while none did, null for a code never issued. */
    public static String qrCodeUser(String code) {
        return QR_CODES.get(code);
    }

    /**
     * The question types; a type about an order asks for its number.
     */
    private static JSONObject feedbackConfig() throws JSONException {
        return new JSONObject().put("categories", new JSONArray()
                .put(new JSONObject().put("category", "功能异常").put("description", "").put("is_show_order", false))
                .put(new JSONObject().put("category", "会员与支付").put("description", "请输入订单号")
                        .put("is_show_order", true))
                .put(new JSONObject().put("category", "产品建议").put("description", "").put("is_show_order", false)));
    }

    private static StandInServer.Answer submit(JSONObject body) throws JSONException {
        String question = body.optString("question", "").trim();
        if (question.isEmpty()) {
            return AppRoutes.fail(CODE_REFUSED, "反馈内容不能为空");
        }
        JSONArray images = body.optJSONArray("img_urls");
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                if (!UPLOADS.containsKey(images.optString(i))) {
                    return AppRoutes.fail(CODE_REFUSED, "图片不存在");
                }
            }
        }
        FEEDBACKS.add(new JSONObject()
                .put("user_id", AppRoutes.user(body).optString("user_id"))
                .put("category", body.optString("category"))
                .put("question", question)
                .put("order_no", body.optString("order_no", ""))
                .put("img_urls", images == null ? new JSONArray() : images));
        return AppRoutes.ok(null);
    }

    /**
     * One file as multipart/form-data; the answer names the address the file is kept under, taken
     * from its content.
     */
    private static StandInServer.Answer upload(StandInServer.Call call) throws JSONException {
        String type = call.header("Content-Type");
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        if (boundaryAt < 0) {
            return AppRoutes.fail(CODE_REFUSED, "不是文件上传");
        }
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(boundaryAt + "boundary=".length());
        int headerEnd = text.indexOf("\r\n\r\n");
        int end = text.indexOf("\r\n" + boundary, headerEnd);
        if (!text.startsWith(boundary) || headerEnd < 0 || end < 0) {
            return AppRoutes.fail(CODE_REFUSED, "不是文件上传");
        }
        String headers = text.substring(0, headerEnd);
        int nameAt = headers.indexOf("filename=\"");
        String fileName = nameAt < 0 ? "" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
        byte[] content = text.substring(headerEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        int dot = fileName.lastIndexOf('.');
        String url = "https://upload.example/files/" + sha1(content) + (dot < 0 ? "" : fileName.substring(dot));
        UPLOADS.put(url, content);
        return StandInServer.Answer.json(new JSONObject().put("code", 0).put("msg", "").put("image_url", url).toString());
    }

    private static StandInServer.Answer qrAck(JSONObject body) throws JSONException {
        String code = body.optString("auth_code", "");
        String userId = AppRoutes.user(body).optString("user_id");
        // Only an open code is confirmed, once.
        if (userId.isEmpty() || !QR_CODES.replace(code, "", userId)) {
            return AppRoutes.fail(CODE_REFUSED, "二维码已失效，请刷新后重试");
        }
        return AppRoutes.ok(null);
    }

    /**
     * The newest version: the published release, else the version the app runs (no update).
     */
    private static JSONObject upgrade(JSONObject body) throws JSONException {
        JSONObject current = release;
        if (current != null) {
            return current;
        }
        JSONObject payload = body.optJSONObject("payload");
        return new JSONObject()
                .put("package_name", payload == null ? "" : payload.optString("package_name"))
                .put("version_code", payload == null ? 0 : payload.optInt("version_code"))
                .put("force_upgrade", 0);
    }

    private static StandInServer.Answer apk() {
        JSONObject current = release;
        if (current == null) {
            return new StandInServer.Answer(404, "text/plain", "no release".getBytes(StandardCharsets.UTF_8));
        }
        // A plain archive naming the release; nothing installs it on the JVM.
        byte[] content = ("PK release " + current.optString("package_name") + " "
                + current.optInt("version_code")).getBytes(StandardCharsets.UTF_8);
        return new StandInServer.Answer(200, "application/vnd.android.package-archive", content);
    }

    private static String sha1(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
