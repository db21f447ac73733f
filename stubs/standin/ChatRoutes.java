/* Stand-in server (see StandInServer): the app's endpoints of chat with the assistant and digital humans, custom roles, favourites. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Chat: a question is answered with plain text made from the question and the conversation
 * (its session and how many questions it had), streamed as the app reads it: a JSON line with
 * the session, then "answer:" lines, then "answer:[done]". A user who is not a member spends a
 * free use of the reward videos (PayRoutes) per answer; without one a question is refused with
 * code 201. Also the suggested follow-up questions, the example-question and favourite reports,
 * the reset of a conversation and the user's own roles. A picture question is answered from the file uploaded (AccountRoutes);
 * the digital humans are the assistants of the template catalogue (CreatorRoutes).
 */
public final class ChatRoutes {

    /** The reward-video scene whose free uses the chats spend (see PayRoutes). */
    private static final int FIGURE_SCENE = 2;

    private static final int CHUNK = 6;
    private static final long ANSWER_DELAY_MS = 500;

    /** Sessions by id ("s" and a number): the user, the assistant (0 the AI assistant) and the questions asked. */
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    /** Favourites by user, in the order they were collected. */
    public static final Map<String, List<JSONObject>> MARKS = new ConcurrentHashMap<>();
    /** Example questions asked, in order. */
    public static final List<String> TRIGGERS = Collections.synchronizedList(new ArrayList<>());
    /** The user's own roles, by user. */
    private static final Map<String, List<JSONObject>> ROLES = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(10000);

    private static final class Session {
        final String userId;
        final int type;
        int questions;

        Session(String userId, int type) {
            this.userId = userId;
            this.type = type;
        }
    }

    private ChatRoutes() {
    }

    static void register(StandInServer server) {
        String prefix = AppRoutes.PREFIX;
        server.route(prefix + "chat/send", call -> send(AppRoutes.body(call)));
        server.route(prefix + "chat/tip", call -> AppRoutes.ok(tips(AppRoutes.body(call).optString("question"))));
        server.route(prefix + "chat/trigger", call -> {
            TRIGGERS.add(AppRoutes.body(call).optString("question"));
            return AppRoutes.ok(null);
        });
        server.route(prefix + "chat/reset", call -> reset(AppRoutes.body(call)));
        server.route(prefix + "chat/mark", call -> mark(AppRoutes.body(call)));
        server.route(prefix + "role/list", call -> AppRoutes.ok(new JSONArray(roles(userId(AppRoutes.body(call))))));
        server.route(prefix + "role/create", call -> createRole(AppRoutes.body(call)));
        server.route(prefix + "role/upsert", call -> changeRole(AppRoutes.body(call)));
    }

    private static String userId(JSONObject body) {
        JSONObject payload = body.optJSONObject("payload");
        return payload == null ? "" : payload.optString("user_id");
    }

    private static StandInServer.Answer send(JSONObject body) throws JSONException, InterruptedException {
        JSONObject user = AppRoutes.user(body);
        String userId = user.optString("user_id");
        String question = body.optString("question").trim();
        if (question.isEmpty()) {
            return AppRoutes.fail(400, "问题不能为空");
        }
        if (user.optInt("vip_type") <= 0) {
            // A user who is not a member asks with the free uses that reward videos gave.
            JSONObject free = PayRoutes.rewardState(userId, FIGURE_SCENE);
            synchronized (free) {
                if (free.optInt("free_num") <= 0) {
                    return AppRoutes.fail(201, "您的免费次数已用完");
                }
                free.put("free_num", free.optInt("free_num") - 1);
            }
        }
        int type = body.optInt("id");
        String sessionId = body.optString("session_id", "");
        Session session = SESSIONS.get(sessionId);
        if (session == null || !session.userId.equals(userId) || session.type != type) {
            // Without a session of its own the question goes on with the user's conversation with
            // this assistant, until a reset ends it.
            sessionId = latestSession(userId, type);
            session = sessionId == null ? null : SESSIONS.get(sessionId);
            if (session == null) {
                sessionId = "s" + IDS.incrementAndGet();
                session = new Session(userId, type);
                SESSIONS.put(sessionId, session);
            }
        }
        session.questions++;
        String answer = answer(body, question, session.questions);
        // Writing the answer takes a moment, as it does on the real server: the follow-up
        // questions asked at the same time come first.
        Thread.sleep(ANSWER_DELAY_MS);
        StringBuilder stream = new StringBuilder();
        stream.append(new JSONObject().put("code", 0).put("msg", "")
                .put("data", new JSONObject().put("session_id", sessionId))).append('\n');
        String[] paragraphs = answer.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            if (p > 0) {
                // A line without the marker is a line break of the answer.
                stream.append('\n');
            }
            String text = paragraphs[p];
            for (int i = 0; i < text.length(); i += CHUNK) {
                stream.append("answer:").append(text, i, Math.min(text.length(), i + CHUNK)).append('\n');
            }
        }
        stream.append("answer:[done]\n");
        return new StandInServer.Answer(200, "text/event-stream; charset=utf-8",
                stream.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The answer: a digital human or role introduces itself by the title the app sends, a picture
     * question describes the uploaded file, any other question is repeated with its place in the
     * conversation.
     */
    private static String answer(JSONObject body, String question, int number) {
        StringBuilder answer = new StringBuilder();
        if (body.optInt("id") != 0) {
            answer.append("我是").append(body.optString("title")).append("。\n");
        }
        int picType = body.optInt("pic_type");
        if (picType != 0) {
            byte[] file = AccountRoutes.UPLOADS.get(question);
            if (file == null) {
                return answer.append("没有找到这张图片。").toString();
            }
            String name = question.substring(question.lastIndexOf('/') + 1);
            return answer.append(picType == 2 ? "图片" + name + "中的文字：" + new String(file, StandardCharsets.UTF_8).trim()
                    : "这是一张图片（" + name + "，" + file.length + "字节）。").toString();
        }
        return answer.append("关于「").append(question).append("」：这是本次对话的第").append(number)
                .append("个问题，你问的是").append(question).append("。").toString();
    }

    private static JSONArray tips(String question) {
        JSONArray tips = new JSONArray();
        if (question.trim().isEmpty()) {
            return tips;
        }
        return tips.put(question + "的详细解释").put(question + "有哪些例子").put("换个说法讲讲" + question);
    }

    private static String latestSession(String userId, int type) {
        String latest = null;
        for (Map.Entry<String, Session> entry : SESSIONS.entrySet()) {
            Session session = entry.getValue();
            if (session.userId.equals(userId) && session.type == type
                    && (latest == null || number(entry.getKey()) > number(latest))) {
                latest = entry.getKey();
            }
        }
        return latest;
    }

    private static int number(String sessionId) {
        return Integer.parseInt(sessionId.substring(1));
    }

    private static StandInServer.Answer reset(JSONObject body) throws JSONException {
        String userId = userId(body);
        int type = body.optInt("type");
        SESSIONS.values().removeIf(session -> session.userId.equals(userId) && session.type == type);
        return AppRoutes.ok(null);
    }

    private static StandInServer.Answer mark(JSONObject body) throws JSONException {
        String content = body.optString("content");
        if (content.isEmpty()) {
            return AppRoutes.fail(400, "收藏内容不能为空");
        }
        MARKS.computeIfAbsent(userId(body), id -> Collections.synchronizedList(new ArrayList<>()))
                .add(new JSONObject().put("content", content).put("type", body.optInt("type")));
        return AppRoutes.ok(null);
    }

    // ---- the user's own roles ----

    private static List<JSONObject> roles(String userId) {
        return ROLES.computeIfAbsent(userId, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static StandInServer.Answer createRole(JSONObject body) throws JSONException {
        String title = body.optString("title").trim();
        if (title.isEmpty()) {
            return AppRoutes.fail(400, "角色名称不能为空");
        }
        int id = IDS.incrementAndGet();
        JSONObject role = new JSONObject()
                .put("id", id)
                .put("classify", "role")
                .put("role", "custom_" + id)
                .put("is_user_custom", true)
                .put("answer", "");
        fillRole(role, body);
        roles(userId(body)).add(role);
        return AppRoutes.ok(role);
    }

    private static StandInServer.Answer changeRole(JSONObject body) throws JSONException {
        List<JSONObject> roles = roles(userId(body));
        int id = body.optInt("id");
        synchronized (roles) {
            for (JSONObject role : roles) {
                if (role.optInt("id") != id) {
                    continue;
                }
                if (body.optInt("is_del") == 1) {
                    roles.remove(role);
                    return AppRoutes.ok(role);
                }
                if (body.optString("title").trim().isEmpty()) {
                    return AppRoutes.fail(400, "角色名称不能为空");
                }
                fillRole(role, body);
                return AppRoutes.ok(role);
            }
        }
        return AppRoutes.fail(404, "角色不存在");
    }

    private static void fillRole(JSONObject role, JSONObject body) throws JSONException {
        String title = body.optString("title").trim();
        String firstSentence = body.optString("first_sentence");
        role.put("title", title)
                .put("head_url", body.optString("head_url"))
                .put("gender", body.optInt("gender"))
                .put("voice", body.optString("voice"))
                .put("description", body.optString("description"))
                .put("first_sentence", firstSentence)
                .put("question", firstSentence)
                .put("placeholder", "和" + title + "聊聊")
                .put("role_info", new JSONObject().put("relative", body.optString("relative")));
    }
}
