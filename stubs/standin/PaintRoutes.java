/* Stand-in server (see StandInServer): the app's endpoints of AI painting, works, points and recharge. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Painting, the user's works, points and the points ledger, and videos made from paintings.
 * Pictures are plain PNGs this server draws and serves itself: solid colours taken from the
 * prompt (a four-in-one picture is a 2x2 grid, one colour per tile; an enlarged tile has that
 * tile's colour). Videos made from paintings join the user's videos (VideoRoutes). Points are
 * the user's "ai_paint_count": a drawing spends its cost from the costs below, which user/info
 * also hands the app; a user starts with none, and only {@link #recharge} (a test's stand-in for
 * a paid purchase) adds any.
 */
public final class PaintRoutes {

    static final int FOUR_IN_ONE_COST = 40;
    static final int SINGLE_COST = 10;
    static final int DRAW_SAME_COST = 20;
    /** The server's refusal when the points do not cover a drawing. */
    static final int CODE_POINTS_NOT_ENOUGH = 201;

    /** Ledger line types: points gained and points spent. */
    private static final int OBTAIN = 100;
    private static final int EXPEND = 101;

    private static final String[] SQUARE_TABS = {"推荐", "人物", "风景", "动漫"};
    private static final int SQUARE_SIZE = 15;
    private static final String[] STYLES = {"写实", "油画", "水彩", "赛博朋克"};

    /** The user's works, newest first, by user id. */
    private static final Map<String, List<JSONObject>> WORKS = new ConcurrentHashMap<>();
    /** Ledger lines, newest first, by user id. */
    private static final Map<String, List<JSONObject>> LEDGER = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    private static StandInServer server;

    private PaintRoutes() {
    }

    static void register(StandInServer server) {
        PaintRoutes.server = server;
        String p = AppRoutes.PREFIX;
        server.route(p + "img/cat/list", call -> ok(new JSONArray(SQUARE_TABS)));
        server.route(p + "img/square", call -> ok(square(AppRoutes.body(call))));
        server.route(p + "img/tmpl", call -> ok(template()));
        server.route(p + "img/sd/tmpl", call -> ok(new JSONArray(SQUARE_TABS)));
        server.route(p + "img/sd/style", call -> ok(sdStyles(AppRoutes.body(call).optString("category"))));
        server.route(p + "img/refresh", call -> ok(words(AppRoutes.body(call))));
        server.route(p + "img/sd/refresh", call -> ok(words(AppRoutes.body(call))));
        server.route(p + "img/create", call -> draw(AppRoutes.body(call), "couple", FOUR_IN_ONE_COST, "生成四合一图片"));
        server.route(p + "img/sd/create", call -> draw(AppRoutes.body(call), "single", FOUR_IN_ONE_COST, "SD绘画"));
        server.route(p + "img/dramsame", call -> draw(AppRoutes.body(call), "single", DRAW_SAME_COST, "画同款"));
        server.route(p + "img/action", call -> action(AppRoutes.body(call)));
        server.route(p + "img/sd/progress", call -> progress(AppRoutes.body(call)));
        server.route(p + "img/notice", call -> ok(notice(user(AppRoutes.body(call)))));
        server.route(p + "user/img/list", call -> ok(myWorks(AppRoutes.body(call))));
        server.route(p + "user/img/del", call -> ok(delete(AppRoutes.body(call))));
        server.route(p + "score/config", call -> ok(scoreConfig(user(AppRoutes.body(call)))));
        server.route(p + "user/score/list", call -> ok(ledger(AppRoutes.body(call))));
        server.route(p + "video/create", call -> makeVideo(AppRoutes.body(call)));
    }

    /**
     * Test call for a paid points purchase: adds points to the user and a ledger line.
     */
    public static void recharge(String userId, int points) throws JSONException {
        JSONObject user = user(new JSONObject().put("payload", new JSONObject().put("user_id", userId)));
        synchronized (user) {
            user.put("ai_paint_count", user.optInt("ai_paint_count") + points);
        }
        addLedger(user, "积分充值", points, OBTAIN);
    }

    /**
     * The painting fields of a user: the balance (none at first), the costs, and that points may be
     * bought. user/info answers them too.
     */
    static JSONObject points(JSONObject user) throws JSONException {
        synchronized (user) {
            if (!user.has("ai_paint_count")) {
                user.put("ai_paint_count", 0)
                        .put("ai_paint_four_in_one_expend_integral", FOUR_IN_ONE_COST)
                        .put("ai_paint_single_expend_integral", SINGLE_COST)
                        .put("ai_paint_draw_same_expend_integral", DRAW_SAME_COST)
                        .put("has_pay_integral_permission", true);
            }
        }
        return user;
    }

    private static JSONObject user(JSONObject body) throws JSONException {
        return points(AppRoutes.user(body));
    }

    private static StandInServer.Answer ok(Object data) throws JSONException {
        return AppRoutes.ok(data);
    }

    /**
     * Spends the cost from the user's points; false, with nothing spent, when they do not cover it.
     */
    private static boolean spend(JSONObject user, int cost, String title) throws JSONException {
        synchronized (user) {
            int count = user.optInt("ai_paint_count");
            if (count < cost) {
                return false;
            }
            user.put("ai_paint_count", count - cost);
        }
        addLedger(user, title, cost, EXPEND);
        return true;
    }

    private static void addLedger(JSONObject user, String title, int score, int type) throws JSONException {
        List<JSONObject> lines = LEDGER.computeIfAbsent(user.optString("user_id"), id -> new ArrayList<>());
        synchronized (lines) {
            lines.add(0, new JSONObject().put("title", title).put("score", score).put("type", type)
                    .put("create_time", String.format("2024-01-01 10:%02d", lines.size() % 60)));
        }
    }

    /** The works square of one tab, a page at a time: other users' finished pictures. */
    private static JSONArray square(JSONObject body) throws JSONException {
        String category = body.optString("category", SQUARE_TABS[0]);
        int page = Math.max(1, body.optInt("page", 1));
        int size = Math.max(1, body.optInt("page_size", 12));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, SQUARE_SIZE); i++) {
            String prompt = category + "：第" + (i + 1) + "幅作品";
            int width = i % 3 == 0 ? 3 : 1;
            list.put(work("sq-" + category.hashCode() + "-" + i, "single", prompt, i % STYLES.length, width, 1, 100));
        }
        return list;
    }

    private static JSONObject template() throws JSONException {
        JSONArray styles = new JSONArray();
        for (int i = 0; i < STYLES.length; i++) {
            styles.put(new JSONObject().put("id", i).put("name", STYLES[i]));
        }
        JSONArray ratios = new JSONArray();
        for (int[] ratio : new int[][]{{1, 1}, {3, 4}, {4, 3}, {9, 16}, {16, 9}}) {
            ratios.put(new JSONObject().put("width", ratio[0]).put("height", ratio[1]));
        }
        return new JSONObject().put("styles", styles).put("ratios", ratios);
    }

    private static JSONArray sdStyles(String category) throws JSONException {
        JSONArray styles = new JSONArray();
        for (int i = 0; i < STYLES.length; i++) {
            int id = 100 + Math.abs(category.hashCode() % 10) * 10 + i;
            styles.put(new JSONObject().put("id", id).put("name", category + STYLES[i])
                    .put("cover_url", image("style-" + id, category + STYLES[i], 1, 1, -1)));
        }
        return styles;
    }

    /** Description words for a style: a few phrases made from the style's id and the prompt so far. */
    private static JSONArray words(JSONObject body) {
        int style = body.optInt("style_id");
        String name = STYLES[Math.abs(style) % STYLES.length];
        return new JSONArray().put(name + "风格").put("柔和的光线").put("细节丰富").put("第" + (style + 1) + "号构图");
    }

    /**
     * A drawing as a stream of states, 25% at a time, each a complete answer line; the last has the
     * picture and flow_end. The cost is spent first; without enough points the answer is a refusal.
     */
    private static StandInServer.Answer draw(JSONObject body, String type, int cost, String title) throws JSONException {
        JSONObject user = user(body);
        String prompt = body.optString("prompt");
        if (prompt.isEmpty()) {
            return AppRoutes.fail(-800, "请输入画面描述");
        }
        if (!spend(user, cost, title)) {
            return AppRoutes.fail(CODE_POINTS_NOT_ENOUGH, "积分不足，请先充值");
        }
        String id = String.valueOf(IDS.incrementAndGet());
        int width = Math.max(1, body.optInt("width", 1));
        int height = Math.max(1, body.optInt("height", 1));
        JSONObject work = work(id, body.optString("type", type), prompt, body.optInt("style_id"), width, height, 100);
        addWork(user, work);
        StringBuilder stream = new StringBuilder();
        for (int progress = 25; progress <= 100; progress += 25) {
            JSONObject state = new JSONObject().put("progress", progress).put("flow_end", progress == 100)
                    .put("thumbnail_url", work.getString("thumbnail_url"));
            if (progress == 100) {
                state.put("image_id", id).put("img_url", work.getString("img_url"))
                        .put("image_hd_url", work.getString("img_url"));
            }
            stream.append(new JSONObject().put("code", 0).put("msg", "").put("data", state)).append('\n');
        }
        return new StandInServer.Answer(200, "text/event-stream; charset=utf-8",
                stream.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Enlarges one tile ("upsample1" to "upsample4") of the four-in-one picture of a prompt, style
     * and ratio into a single picture, which is then made in the background: it answers the new
     * work's id at once.
     */
    private static StandInServer.Answer action(JSONObject body) throws JSONException {
        JSONObject user = user(body);
        String prompt = body.optString("prompt");
        String action = body.optString("action");
        if (prompt.isEmpty() || !action.matches("upsample[1-4]")) {
            return AppRoutes.fail(-1, "请选择一张图片进行预览");
        }
        if (!spend(user, SINGLE_COST, "生成单张图")) {
            return AppRoutes.fail(CODE_POINTS_NOT_ENOUGH, "积分不足，请先充值");
        }
        int tile = action.charAt(action.length() - 1) - '1';
        String id = String.valueOf(IDS.incrementAndGet());
        int width = Math.max(1, body.optInt("width", 1));
        int height = Math.max(1, body.optInt("height", 1));
        JSONObject work = work(id, "single", prompt, body.optInt("style_id"), width, height, 0);
        String url = image(id, prompt, width, height, tile);
        work.put("img_url", url).put("thumbnail_url", url);
        addWork(user, work);
        return ok(new JSONObject().put("id", id));
    }

    /** The state of one work; pending works move on by half with each of the user's queries. */
    private static StandInServer.Answer progress(JSONObject body) throws JSONException {
        JSONObject user = user(body);
        advance(user);
        JSONObject work = find(user, body.optString("image_id"));
        if (work == null) {
            return AppRoutes.fail(-1, "作品不存在");
        }
        int progress = work.getInt("progress");
        JSONObject state = new JSONObject().put("progress", progress).put("flow_end", progress >= 100)
                .put("image_id", work.getString("id")).put("thumbnail_url", work.getString("thumbnail_url"));
        if (progress >= 100) {
            state.put("img_url", work.getString("img_url")).put("image_hd_url", work.getString("img_url"));
        }
        return ok(state);
    }

    /** How many works are finished and not yet seen in the works list. */
    private static int notice(JSONObject user) throws JSONException {
        advance(user);
        int count = 0;
        for (JSONObject work : works(user)) {
            if (work.getInt("progress") >= 100 && !work.optBoolean("seen", true)) {
                count++;
            }
        }
        return count;
    }

    /** A page of the user's works of one type ("couple" or "single"); listing them marks them seen. */
    private static JSONObject myWorks(JSONObject body) throws JSONException {
        JSONObject user = user(body);
        advance(user);
        String category = body.optString("category");
        int page = Math.max(1, body.optInt("page", 1));
        int size = Math.max(1, body.optInt("page_size", 12));
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject work : works(user)) {
            if (category.isEmpty() || category.equals(work.getString("type"))) {
                matching.add(work);
            }
        }
        JSONArray records = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++) {
            matching.get(i).put("seen", true);
            records.put(matching.get(i));
        }
        return new JSONObject().put("records", records).put("is_finish", page * size >= matching.size());
    }

    private static JSONArray delete(JSONObject body) throws JSONException {
        JSONObject user = user(body);
        JSONArray ids = body.optJSONArray("ids");
        JSONArray deleted = new JSONArray();
        List<JSONObject> works = works(user);
        synchronized (works) {
            for (int i = 0; ids != null && i < ids.length(); i++) {
                JSONObject work = find(user, ids.optString(i));
                if (work != null) {
                    works.remove(work);
                    deleted.put(work.getString("id"));
                }
            }
        }
        return deleted;
    }

    /** The points centre: the balance and the points offers with their prices. */
    private static JSONObject scoreConfig(JSONObject user) throws JSONException {
        JSONArray options = new JSONArray();
        int[][] offers = {{6, 60}, {30, 330}, {68, 800}};
        for (int i = 0; i < offers.length; i++) {
            options.put(new JSONObject().put("price", offers[i][0]).put("score", offers[i][1])
                    .put("description", "约可生成" + offers[i][1] / FOUR_IN_ONE_COST + "次四合一")
                    .put("bubble", i == 1 ? "超值" : "").put("product_id", "score_" + offers[i][1]));
        }
        return new JSONObject().put("account_integral", user.optInt("ai_paint_count")).put("options", options);
    }

    /** A page of the ledger of one type (100 gained, 101 spent). */
    private static JSONArray ledger(JSONObject body) throws JSONException {
        JSONObject user = user(body);
        int type = body.optInt("type", EXPEND);
        int page = Math.max(1, body.optInt("page", 1));
        int size = Math.max(1, body.optInt("page_size", 20));
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : LEDGER.getOrDefault(user.optString("user_id"), new ArrayList<>())) {
            if (line.getInt("type") == type) {
                lines.add(line);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, lines.size()); i++) {
            list.put(lines.get(i));
        }
        return list;
    }

    /**
     * A video made from the user's chosen paintings, listed with the user's other videos under its
     * category ("draw"); it needs the make-video permission and answers the new video's id.
     */
    private static StandInServer.Answer makeVideo(JSONObject body) throws JSONException {
        JSONObject user = user(body);
        JSONArray ids = body.optJSONArray("ids");
        JSONArray pictures = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject work = find(user, ids.optString(i));
            if (work != null) {
                pictures.put(work.getString("img_url"));
            }
        }
        if (pictures.length() == 0) {
            return AppRoutes.fail(-1, "没有素材可以选取");
        }
        if (!user.optBoolean("has_make_video_permission")) {
            return AppRoutes.fail(403, "开通会员后即可生成视频");
        }
        JSONObject video = VideoRoutes.newVideo(user.getString("user_id"), "手绘成片：" + pictures.length() + "张作品",
                VideoRoutes.DONE, body.optString("category", "draw"));
        video.put("images", pictures).put("bgm", body.optString("bgm"))
                .put("interval_time", body.optInt("interval_time")).put("subtitles", body.optBoolean("subtitles"));
        return ok(video.getInt("id"));
    }

    private static JSONObject work(String id, String type, String prompt, int styleId, int width, int height, int progress)
            throws JSONException {
        String url = image(id, prompt, width, height, "couple".equals(type) ? 4 : -1);
        return new JSONObject().put("id", id).put("image_id", id).put("type", type).put("prompt", prompt)
                .put("style_id", styleId).put("width", width).put("height", height).put("img_url", url)
                .put("thumbnail_url", url).put("progress", progress).put("seen", false);
    }

    private static void addWork(JSONObject user, JSONObject work) {
        List<JSONObject> works = works(user);
        synchronized (works) {
            works.add(0, work);
        }
    }

    private static List<JSONObject> works(JSONObject user) {
        return WORKS.computeIfAbsent(user.optString("user_id"), id -> new ArrayList<>());
    }

    private static JSONObject find(JSONObject user, String id) throws JSONException {
        for (JSONObject work : works(user)) {
            if (work.getString("id").equals(id)) {
                return work;
            }
        }
        return null;
    }

    private static void advance(JSONObject user) throws JSONException {
        for (JSONObject work : works(user)) {
            work.put("progress", Math.min(100, work.getInt("progress") + 50));
        }
    }

    /**
     * Draws the picture and serves it at its own path. tiles 4 draws a 2x2 grid, 0 to 3 one tile's
     * colour, -1 the prompt's own colour. The long side is 240 px, the ratio width:height.
     */
    private static String image(String id, String prompt, int width, int height, int tiles) {
        int w = width >= height ? 240 : 240 * width / height;
        int h = height >= width ? 240 : 240 * height / width;
        BufferedImage picture = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        if (tiles == 4) {
            for (int i = 0; i < 4; i++) {
                g.setColor(colour(prompt, i));
                g.fillRect(i % 2 * w / 2, i / 2 * h / 2, w / 2 + 1, h / 2 + 1);
            }
        } else {
            g.setColor(colour(prompt, tiles));
            g.fillRect(0, 0, w, h);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = png.toByteArray();
        String path = "/paint/img/" + id + ".png";
        server.route(path, call -> new StandInServer.Answer(200, "image/png", bytes));
        return server.url() + path;
    }

    private static Color colour(String prompt, int tile) {
        return new Color(Color.HSBtoRGB(Math.abs((prompt + "#" + tile).hashCode() % 360) / 360f, 0.6f, 0.85f));
    }
}
