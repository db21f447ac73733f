/* Stand-in server (see StandInServer): the app's own endpoints. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's endpoints. Each request body is the app's JSON with the common "payload" (user_id,
 * device_id, package_name, channel, version_code, os); each answer is
 * {"code": 0, "msg": "", "data": ...} or a refusal with another code.
 */
public final class AppRoutes {

    static final String PREFIX = "/app/v1/";

    /** Users by user id: the fields the app's user bean reads. */
    static final Map<String, JSONObject> USERS = new ConcurrentHashMap<>();
    /** Tracking reports, in the order they came: the path and the body. */
    static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<>());

    private static StandInServer server;

    /** Whether the config sends non-members from the start to the subscribe page; tests set it. */
    private static volatile boolean guideSkipSubscribe;

    private AppRoutes() {
    }

    public static void setGuideSkipSubscribe(boolean skip) {
        guideSkipSubscribe = skip;
    }

    static void register(StandInServer server) {
        AppRoutes.server = server;
        server.route(PREFIX + "common/config", call -> ok(CourseRoutes.config(PayRoutes.config(config()))));
        server.route(PREFIX + "user/info", call -> ok(userInfo(body(call))));
        for (String report : new String[]{"event/track", "common/track", "common/label/report"}) {
            server.route(PREFIX + report, call -> {
                body(call);
                REPORTS.add(call.path + " " + call.text());
                return ok(null);
            });
        }
        // The stand-in runs no ad campaigns, so no material names a tab: the app keeps its own.
        server.route(PREFIX + "common/tab/loc", call -> {
            body(call);
            return ok(new JSONObject());
        });
        VideoRoutes.register(server);
        ChatRoutes.register(server);
        CreatorRoutes.register(server);
        PaintRoutes.register(server);
        AlbumRoutes.register(server);
        PayRoutes.register(server);
        AccountRoutes.register(server);
        CourseRoutes.register(server);
    }

    static JSONObject body(StandInServer.Call call) throws JSONException {
        return new JSONObject(call.text().isEmpty() ? "{}" : call.text());
    }

    static StandInServer.Answer ok(Object data) throws JSONException {
        return StandInServer.Answer.json(new JSONObject().put("code", 0).put("msg", "")
                .put("data", data == null ? JSONObject.NULL : data).toString());
    }

    static StandInServer.Answer fail(int code, String msg) throws JSONException {
        return StandInServer.Answer.json(new JSONObject().put("code", code).put("msg", msg).toString());
    }

    /**
     * The user of the request's payload, made on first sight: a new user is not a member.
     */
    static JSONObject user(JSONObject body) throws JSONException {
        JSONObject payload = body.optJSONObject("payload");
        String userId = payload == null ? "" : payload.optString("user_id");
        return USERS.computeIfAbsent(userId, id -> {
            try {
                return new JSONObject().put("user_id", id).put("vip_type", 0).put("user_pay_time", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static JSONObject userInfo(JSONObject body) throws JSONException {
        JSONObject user = PaintRoutes.points(user(body));
        String mobile = body.optString("mobile", "");
        if (!mobile.isEmpty() && !"null".equals(mobile)) {
            user.put("mobile", mobile);
        }
        if (body.has("inviter") && !body.isNull("inviter")) {
            user.put("inviter", body.optString("inviter"));
        }
        return user;
    }

    /**
     * The app's settings: its tabs (0 AI video, 1 video square, 3 writing, 4 painting, 5 digital
     * humans), the agreement pages, the newbie guide's video, the chat examples (groups of
     * questions, one with the answer it is given at once) and hot searches.
     */
    private static JSONObject config() throws JSONException {
        JSONArray tabs = new JSONArray().put(0).put(1).put(3).put(4).put(5);
        return new JSONObject()
                .put("tabs2", tabs)
                .put("tabsNature2", tabs)
                .put("user_agreement", "https://h5.partner.example/agreement/user.html")
                .put("privacy_agreement", "https://h5.partner.example/agreement/privacy.html")
                .put("guide_video_url", server.url() + VideoRoutes.GUIDE_VIDEO)
                .put("hot_search", new JSONArray().put("写一首诗").put("周报").put("数字人"))
                .put("chat_examples", new JSONArray()
                        .put(new JSONObject().put("title", "写作").put("items", new JSONArray()
                                .put(new JSONObject().put("question", "帮我写一段产品介绍"))))
                        .put(new JSONObject().put("title", "生活").put("items", new JSONArray()
                                .put(new JSONObject().put("question", "今天适合做什么运动").put("answer", "散步或慢跑都适合。")))))
                .put("isShowSubscribe", true)
                .put("showAiAlbum", true)
                .put("showVideoSquare", true)
                .put("guideSkipSubscribe", guideSkipSubscribe);
    }
}
