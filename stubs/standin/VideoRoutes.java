/* Stand-in server (see StandInServer): the app's endpoints of AI videos from templates, the video square, my videos. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The make-video settings, the users' made videos (made from the request's content: a plain file
 * the server serves, its text derived from the input), the video square with its likes, and "make
 * the same". The video templates are in CreatorRoutes' catalogue (module "video"). Making a video
 * needs the user's make-video permission, the newbie guide's second video a membership: a test's
 * own call grants them.
 */
public final class VideoRoutes {

    /** Where the made videos and the audio samples are served. */
    static final String FILES = "/files/video/";
    /** The newbie guide's video. */
    static final String GUIDE_VIDEO = FILES + "guide.mp4";
    /** Status of a made video: being made, made, failed. */
    static final int MAKING = 1;
    static final int DONE = 2;
    static final int FAILED = 3;

    private static final String[] DUBS = {"温柔女声", "沉稳男声"};
    private static final String[] BGMS = {"轻快", "舒缓"};
    private static final String[] SQUARE_CATEGORIES = {"口播", "带货"};

    /** Made videos by user id, in the order they were made. */
    static final Map<String, List<JSONObject>> VIDEOS = new ConcurrentHashMap<>();
    /** The square's works by id. */
    static final Map<Integer, JSONObject> SQUARE = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The works each user likes. */
    private static final Map<String, Set<Integer>> LIKES = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_VIDEO_ID = new AtomicInteger(1000);
    private static StandInServer server;

    private VideoRoutes() {
    }

    static void register(StandInServer standIn) {
        server = standIn;
        String prefix = AppRoutes.PREFIX;
        standIn.route(prefix + "video/config", call -> AppRoutes.ok(config()));
        standIn.route(prefix + "video/chat/create", call -> makeFromTemplate(AppRoutes.body(call)));
        standIn.route(prefix + "video/list/v2", call -> list(AppRoutes.body(call)));
        standIn.route(prefix + "video/del", call -> delete(AppRoutes.body(call)));
        standIn.route(prefix + "video/retry", call -> retry(AppRoutes.body(call)));
        standIn.route(prefix + "video/square/cat/list", call -> AppRoutes.ok(new JSONArray(SQUARE_CATEGORIES)));
        standIn.route(prefix + "video/square/list", call -> squareList(AppRoutes.body(call)));
        standIn.route(prefix + "video/square/like", call -> like(AppRoutes.body(call)));
        standIn.route(prefix + "video/square/same", call -> makeSame(AppRoutes.body(call)));
        standIn.route(prefix + "video/guide/submit", call -> newbieSecondVideo(AppRoutes.body(call)));
        serve(GUIDE_VIDEO, "newbie guide");
        for (String name : DUBS) {
            serve(audioPath("dub", name), "dub " + name);
        }
        for (String name : BGMS) {
            serve(audioPath("bgm", name), "bgm " + name);
        }
        try {
            seedSquare(standIn);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The square's works, made once: two categories, the most liked first; their files are served
     * by this server.
     */
    private static void seedSquare(StandInServer standIn) throws JSONException {
        synchronized (SQUARE) {
            if (SQUARE.isEmpty()) {
                for (int i = 0; i < 4; i++) {
                    String title = SQUARE_CATEGORIES[i % SQUARE_CATEGORIES.length] + "作品" + (i + 1);
                    JSONObject work = new JSONObject().put("id", i + 1).put("like", 10 * (4 - i))
                            .put("type_name", SQUARE_CATEGORIES[i % SQUARE_CATEGORIES.length])
                            .put("title", title);
                    SQUARE.put(i + 1, work);
                }
            }
            for (JSONObject work : SQUARE.values()) {
                String path = FILES + "square-" + work.getInt("id") + ".mp4";
                serve(path, "video " + work.getString("title"));
                work.put("video_url", standIn.url() + path);
            }
        }
    }

    /**
     * A test's own call: gives the user the right to make videos (a paid state).
     */
    public static void grantMakeVideo(String userId) throws JSONException {
        AppRoutes.USERS.computeIfAbsent(userId, id -> new JSONObject()).put("user_id", userId)
                .put("has_make_video_permission", true);
    }

    /** The videos the user has made, newest last, each with what it was asked with. */
    public static List<JSONObject> videos(String userId) {
        return VIDEOS.computeIfAbsent(userId, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Test hook: a video the user asked for earlier; one without content fails to be made. */
    public static void addVideo(String userId, String content) throws JSONException {
        newVideo(userId, content.trim(), content.trim().isEmpty() ? FAILED : DONE, "video");
    }

    private static JSONObject config() throws JSONException {
        JSONArray dubs = new JSONArray();
        for (String name : DUBS) {
            dubs.put(new JSONObject().put("value", name).put("audio_url", server.url() + audioPath("dub", name)));
        }
        JSONArray bgms = new JSONArray();
        for (String name : BGMS) {
            bgms.put(new JSONObject().put("value", name).put("audio_url", server.url() + audioPath("bgm", name)));
        }
        JSONArray broadcasts = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> entry : VIDEOS.entrySet()) {
            String userId = entry.getKey();
            String shortId = userId.length() > 4 ? userId.substring(userId.length() - 4) : userId;
            broadcasts.put("用户" + shortId + "生成了" + entry.getValue().size() + "个视频");
        }
        if (broadcasts.length() == 0) {
            broadcasts.put("快来生成你的第一个AI视频");
        }
        return new JSONObject()
                .put("dub_list", dubs)
                .put("bgm_list", bgms)
                .put("style_list", new JSONArray().put(new JSONObject().put("value", "写实"))
                        .put(new JSONObject().put("value", "动漫")))
                .put("ratio_list", new JSONArray().put(new JSONObject().put("width", 9).put("height", 16))
                        .put(new JSONObject().put("width", 16).put("height", 9)))
                .put("broadcast_list", broadcasts)
                .put("select_pic_min", 1)
                .put("select_pic_max", 9)
                .put("interval_time_min", 2)
                .put("interval_time_max", 5);
    }

    private static String audioPath(String kind, String name) {
        return FILES + kind + "-" + Math.abs(name.hashCode()) + ".mp3";
    }

    /**
     * 一键成片: needs the make-video permission and the template's content; the video keeps the
     * template and the dialog's music, picture style, ratio and subtitles it was asked with.
     */
    private static StandInServer.Answer makeFromTemplate(JSONObject body) throws JSONException {
        JSONObject user = AppRoutes.user(body);
        if (!user.optBoolean("has_make_video_permission")) {
            return AppRoutes.fail(403, "开通会员后即可生成视频");
        }
        String content = body.optString("content", "").trim();
        String description = (body.optString("dubbing") + " " + content).trim();
        JSONObject video = newVideo(user.getString("user_id"), description, content.isEmpty() ? FAILED : DONE, "video");
        video.put("template_id", body.optInt("id")).put("bgm", body.optString("bgm")).put("style", body.optString("style"))
                .put("width", body.optInt("width")).put("height", body.optInt("height"))
                .put("subtitles", body.optBoolean("subtitles"));
        return AppRoutes.ok(new JSONObject().put("id", video.getInt("id")));
    }

    /**
     * A new video of the user: being made until it is listed once, then made (its file served)
     * or failed.
     */
    static JSONObject newVideo(String userId, String description, int outcome, String category)
            throws JSONException {
        int id = NEXT_VIDEO_ID.incrementAndGet();
        JSONObject video = new JSONObject().put("id", id).put("status", MAKING).put("description", description)
                .put("video_url", "").put("cover_url", "").put("article_id", 0).put("category", category)
                .put("outcome", outcome).put("listed", 0);
        videos(userId).add(video);
        return video;
    }

    private static void advance(JSONObject video) throws JSONException {
        if (video.getInt("status") != MAKING) {
            return;
        }
        if (video.getInt("listed") == 0) {
            video.put("listed", 1);
            return;
        }
        int outcome = video.getInt("outcome");
        video.put("status", outcome);
        if (outcome == DONE) {
            String path = FILES + video.getInt("id") + ".mp4";
            serve(path, "video " + video.getString("description"));
            video.put("video_url", server.url() + path).put("cover_url", server.url() + path);
        }
    }

    /** The user's videos by page, newest first; draw works are a category of their own. */
    private static StandInServer.Answer list(JSONObject body) throws JSONException {
        JSONObject user = AppRoutes.user(body);
        String category = body.optString("category", "");
        int page = Math.max(1, body.optInt("page", 1));
        int size = Math.max(1, body.optInt("page_size", 20));
        List<JSONObject> mine = new ArrayList<>();
        int making = 0;
        synchronized (videos(user.getString("user_id"))) {
            for (JSONObject video : videos(user.getString("user_id"))) {
                boolean draw = "draw".equals(video.getString("category"));
                if (draw == "draw".equals(category)) {
                    advance(video);
                    mine.add(0, video);
                    if (video.getInt("status") == MAKING) {
                        making++;
                    }
                }
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            JSONObject video = new JSONObject(mine.get(i).toString());
            video.remove("outcome");
            video.remove("listed");
            list.put(video);
        }
        String tips = making > 0 ? "有" + making + "个视频正在生成中，请稍后刷新" : "";
        return AppRoutes.ok(new JSONObject().put("list", list).put("tips", tips));
    }

    private static StandInServer.Answer delete(JSONObject body) throws JSONException {
        JSONObject user = AppRoutes.user(body);
        JSONArray ids = body.optJSONArray("ids");
        if (ids == null || ids.length() == 0) {
            return AppRoutes.fail(400, "没有要删除的内容");
        }
        List<Integer> toDelete = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            toDelete.add(ids.getInt(i));
        }
        List<JSONObject> mine = videos(user.getString("user_id"));
        synchronized (mine) {
            mine.removeIf(video -> toDelete.contains(video.optInt("id")));
        }
        return AppRoutes.ok(null);
    }

    /** Only a failed video is made again. */
    private static StandInServer.Answer retry(JSONObject body) throws JSONException {
        JSONObject video = find(AppRoutes.user(body).getString("user_id"), body.optInt("id"));
        if (video == null || video.getInt("status") != FAILED) {
            return AppRoutes.fail(400, "该视频无需重新生成");
        }
        video.put("status", MAKING).put("listed", 0);
        return AppRoutes.ok(null);
    }

    private static JSONObject find(String userId, int id) {
        List<JSONObject> mine = videos(userId);
        synchronized (mine) {
            for (JSONObject video : mine) {
                if (video.optInt("id") == id) {
                    return video;
                }
            }
        }
        return null;
    }

    /** The square's works of a category (all for an empty one), by page, most liked first. */
    private static StandInServer.Answer squareList(JSONObject body) throws JSONException {
        String typeName = body.optString("type_name", "");
        int page = Math.max(1, body.optInt("page", 1));
        int size = Math.max(1, body.optInt("page_size", 30));
        List<JSONObject> works = new ArrayList<>();
        synchronized (SQUARE) {
            for (JSONObject work : SQUARE.values()) {
                if (typeName.isEmpty() || typeName.equals(work.getString("type_name"))) {
                    works.add(work);
                }
            }
        }
        works.sort((a, b) -> Integer.compare(b.optInt("like"), a.optInt("like")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < works.size() && i < page * size; i++) {
            list.put(works.get(i));
        }
        return AppRoutes.ok(list);
    }

    /** A like from a user counts once; liking again takes it back. */
    private static StandInServer.Answer like(JSONObject body) throws JSONException {
        JSONObject user = AppRoutes.user(body);
        JSONObject work = SQUARE.get(body.optInt("id"));
        if (work == null) {
            return AppRoutes.fail(404, "作品不存在");
        }
        Set<Integer> liked = LIKES.computeIfAbsent(user.getString("user_id"), id -> ConcurrentHashMap.newKeySet());
        synchronized (work) {
            if (liked.add(work.getInt("id"))) {
                work.put("like", work.getInt("like") + 1);
            } else {
                liked.remove(work.getInt("id"));
                work.put("like", work.getInt("like") - 1);
            }
            return AppRoutes.ok(new JSONObject(work.toString()));
        }
    }

    /** 换同款: the user's own video of a square work; needs the make-video permission. */
    private static StandInServer.Answer makeSame(JSONObject body) throws JSONException {
        JSONObject user = AppRoutes.user(body);
        JSONObject work = SQUARE.get(body.optInt("template_id"));
        if (work == null) {
            return AppRoutes.fail(404, "作品不存在");
        }
        if (!user.optBoolean("has_make_video_permission")) {
            return AppRoutes.fail(403, "开通会员后即可生成视频");
        }
        newVideo(user.getString("user_id"), "同款：" + work.getString("title"), DONE, "video");
        return AppRoutes.ok(null);
    }

    /** 新手引导再次制作: members only. */
    private static StandInServer.Answer newbieSecondVideo(JSONObject body) throws JSONException {
        JSONObject user = AppRoutes.user(body);
        if (user.optInt("vip_type") <= 0) {
            return AppRoutes.fail(403, "开通会员后即可再次制作");
        }
        newVideo(user.getString("user_id"), "新手引导视频", DONE, "video");
        return AppRoutes.ok(null);
    }

    /** Serves a plain file whose bytes are its text. */
    private static void serve(String path, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        server.route(path, call -> new StandInServer.Answer(200, "video/mp4", bytes));
    }
}
