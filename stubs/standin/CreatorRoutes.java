/* Stand-in server (see StandInServer): the app's endpoints of copywriting from templates, history of articles, search. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The template catalogue (writing templates and assistants), their forms, the
 * generation of articles from a filled-in form, and each user's articles. Generated text is plain:
 * it restates the form's choices. A user who is not a member makes FREE_CREATIONS articles, then
 * gets code 201 (the app's subscription gate); only a test's own call to PayRoutes.completePayment makes a member.
 */
public final class CreatorRoutes {

    /** Articles a user who is not a member may generate. */
    static final int FREE_CREATIONS = 3;

    /** Templates by id, in catalogue order. */
    private static final Map<Integer, JSONObject> TEMPLATES = new LinkedHashMap<>();
    /** Each user's articles, newest first. */
    private static final Map<String, List<JSONObject>> ARTICLES = new ConcurrentHashMap<>();
    /** Articles generated so far by each user. */
    private static final Map<String, Integer> CREATED = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ARTICLE_ID = new AtomicInteger(1);

    static {
        try {
            catalogue();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private CreatorRoutes() {
    }

    static void register(StandInServer server) {
        server.route(AppRoutes.PREFIX + "cat/classify", call -> AppRoutes.ok(classes(AppRoutes.body(call))));
        server.route(AppRoutes.PREFIX + "cat/list", call -> AppRoutes.ok(list(AppRoutes.body(call))));
        server.route(AppRoutes.PREFIX + "cat/detail", call -> detail(AppRoutes.body(call)));
        server.route(AppRoutes.PREFIX + "cat/agg/search", call -> AppRoutes.ok(search(AppRoutes.body(call))));
        server.route(AppRoutes.PREFIX + "chat/role/send", call -> send(AppRoutes.body(call)));
        server.route(AppRoutes.PREFIX + "chat/role/send/batch", call -> batch(AppRoutes.body(call)));
        server.route(AppRoutes.PREFIX + "chat/history", call -> history(AppRoutes.body(call)));
        server.route(AppRoutes.PREFIX + "chat/clear", call -> clear(AppRoutes.body(call)));
        server.route(AppRoutes.PREFIX + "video/chat/sel", call -> select(AppRoutes.body(call)));
        server.route(AppRoutes.PREFIX + "video/chat/edit", call -> edit(AppRoutes.body(call)));
    }

    /** The articles of a user, newest first (for tests to look at). */
    public static List<JSONObject> articles(String userId) {
        return ARTICLES.computeIfAbsent(userId, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * Test hook: an article the user made earlier ("image" or "video"; num > 0 for a batch).
     */
    public static void addArticle(String userId, String title, String text, String classify, int num)
            throws JSONException {
        store(userId, title, "", text, classify, num);
    }

    /** Test hook: the user has generated all the free articles. */
    public static void useFreeCreations(String userId) {
        CREATED.put(userId, FREE_CREATIONS);
    }

    private static String userId(JSONObject body) throws JSONException {
        return AppRoutes.user(body).optString("user_id");
    }

    private static boolean isMember(JSONObject body) throws JSONException {
        return AppRoutes.user(body).optInt("vip_type") > 0;
    }

    // ---- catalogue -------------------------------------------------------------------------

    /** The class names of a module's templates, in catalogue order. */
    private static JSONArray classes(JSONObject body) {
        String module = body.optString("module", "creations");
        List<String> names = new ArrayList<>();
        for (JSONObject template : TEMPLATES.values()) {
            String name = template.optString("category");
            if (module.equals(template.optString("module")) && !name.isEmpty() && !names.contains(name)) {
                names.add(name);
            }
        }
        return new JSONArray(names);
    }

    /**
     * One page of a module's templates: those of class "category" when given, and of "keyword" (a
     * class name or words of the title or description) when given.
     */
    private static JSONArray list(JSONObject body) throws JSONException {
        String module = body.optString("module", "creations");
        String category = body.optString("category");
        String keyword = body.optString("keyword");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject template : TEMPLATES.values()) {
            if (!module.equals(template.optString("module"))) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(template.optString("category"))) {
                continue;
            }
            if (!keyword.isEmpty() && !keyword.equals(template.optString("category")) && !matches(template, keyword)) {
                continue;
            }
            found.add(template);
        }
        return page(found, body.optInt("page", 1), body.optInt("page_size", 10));
    }

    private static boolean matches(JSONObject template, String keyword) {
        return template.optString("title").contains(keyword) || template.optString("description").contains(keyword);
    }

    private static JSONArray page(List<JSONObject> items, int page, int size) throws JSONException {
        JSONArray answer = new JSONArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            answer.put(listItem(items.get(i)));
        }
        return answer;
    }

    /** A template as the lists show it, without its form. */
    private static JSONObject listItem(JSONObject template) throws JSONException {
        JSONObject item = new JSONObject(template.toString());
        item.remove("detail");
        item.remove("module");
        return item;
    }

    private static StandInServer.Answer detail(JSONObject body) throws JSONException {
        JSONObject template = TEMPLATES.get(body.optInt("id"));
        if (template == null || !template.has("detail")) {
            return AppRoutes.fail(1, "模板不存在");
        }
        return AppRoutes.ok(template.getJSONObject("detail"));
    }

    /** Writing templates and assistants whose title or description holds the words. */
    private static JSONObject search(JSONObject body) throws JSONException {
        String keyword = body.optString("keyword").trim();
        JSONArray creations = new JSONArray();
        JSONArray assistants = new JSONArray();
        for (JSONObject template : TEMPLATES.values()) {
            if (keyword.isEmpty() || !matches(template, keyword)) {
                continue;
            }
            String module = template.optString("module");
            if ("creations".equals(module)) {
                creations.put(listItem(template));
            } else if ("assistants".equals(module)) {
                assistants.put(listItem(template));
            }
        }
        return new JSONObject().put("creations_list", creations).put("assistants_list", assistants);
    }

    // ---- generation ------------------------------------------------------------------------

    /**
     * Streams an article made from the form text ("content", or "question"): a JSON line with the
     * session ("session_id", or "role_des", names the one continued), the text line by
     * line ("answer:" lines, an empty line between two), then "answer:[done]". A continued
     * session (session_id given) is not counted again. Past the free articles a user who is not a
     * member gets code 201.
     */
    private static StandInServer.Answer send(JSONObject body) throws JSONException {
        String userId = userId(body);
        String sessionId = body.optString("session_id", body.optString("role_des"));
        boolean continued = !sessionId.isEmpty();
        if (!continued) {
            if (!isMember(body) && CREATED.getOrDefault(userId, 0) >= FREE_CREATIONS) {
                return AppRoutes.fail(201, "免费创作次数已用完，开通会员可无限创作");
            }
            CREATED.merge(userId, 1, Integer::sum);
            sessionId = "s" + NEXT_ARTICLE_ID.get() + "-" + userId;
        }
        String content = body.optString("content", body.optString("question"));
        String title = templateTitle(body.optInt("id"));
        String text = article(title, content, body.optString("role"));
        if (!continued) {
            store(userId, title, content, text, body.optString("classify"), 0);
        }
        StringBuilder stream = new StringBuilder();
        stream.append(new JSONObject().put("code", 0).put("msg", "")
                .put("data", new JSONObject().put("session_id", sessionId))).append('\n');
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                stream.append('\n');
            }
            stream.append("answer:").append(lines[i]).append('\n');
        }
        stream.append("answer:[done]\n");
        return new StandInServer.Answer(200, "text/event-stream; charset=utf-8",
                stream.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 批量创作 (members only): num articles of the same form at once, kept as one entry of the
     * history whose text holds them all.
     */
    private static StandInServer.Answer batch(JSONObject body) throws JSONException {
        if (!isMember(body)) {
            return AppRoutes.fail(201, "批量创作为会员专享");
        }
        int num = body.optInt("num", 1);
        if (num < 2) {
            return AppRoutes.fail(1, "批量创作至少2篇");
        }
        String title = templateTitle(body.optInt("id"));
        String content = body.optString("content");
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= num; i++) {
            text.append("第").append(i).append("篇\n").append(article(title, content, body.optString("role")));
            if (i < num) {
                text.append("\n\n");
            }
        }
        store(userId(body), title, content, text.toString(), body.optString("classify"), num);
        return AppRoutes.ok("已提交批量创作，共" + num + "篇，可在我的文章中查看");
    }

    private static String templateTitle(int id) {
        JSONObject template = TEMPLATES.get(id);
        return template == null ? "图文成片" : template.optString("title");
    }

    /**
     * The plain article of a form text "group：choice；...": the title, then one line per choice.
     */
    static String article(String title, String content, String role) {
        StringBuilder text = new StringBuilder(title);
        String group = "";
        for (String part : content.split("[；;]")) {
            String piece = part.trim();
            if (piece.isEmpty()) {
                continue;
            }
            int colon = piece.indexOf('：');
            if (colon >= 0) {
                group = piece.substring(0, colon);
                piece = piece.substring(colon + 1);
            }
            if (piece.isEmpty()) {
                continue;
            }
            text.append('\n').append(group.isEmpty() ? "" : "关于" + group + "：").append(piece).append('。');
        }
        if (role != null && !role.isEmpty()) {
            text.append('\n').append("（以").append(role).append("的口吻写成）");
        }
        return text.toString();
    }

    private static void store(String userId, String title, String question, String text, String classify, int num)
            throws JSONException {
        String kind = classify == null || classify.isEmpty() ? "image" : classify;
        JSONObject article = new JSONObject()
                .put("id", NEXT_ARTICLE_ID.getAndIncrement())
                .put("title", title)
                .put("question", question)
                .put("content", text)
                .put("classify", kind)
                .put("status", 1)
                .put("num", num)
                .put("module", "video".equals(kind) ? "video" : "creations");
        articles(userId).add(0, article);
    }

    // ---- my articles -----------------------------------------------------------------------

    /** One page of the user's articles of a module, newest first. */
    private static StandInServer.Answer history(JSONObject body) throws JSONException {
        String module = body.optString("module", "creations");
        List<JSONObject> found = new ArrayList<>();
        synchronized (articles(userId(body))) {
            for (JSONObject article : articles(userId(body))) {
                if (module.equals(article.optString("module"))) {
                    found.add(article);
                }
            }
        }
        int size = body.optInt("page_size", 20);
        int from = Math.max(0, (body.optInt("page", 1) - 1) * size);
        JSONArray answer = new JSONArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            answer.put(found.get(i));
        }
        return AppRoutes.ok(answer);
    }

    /** Deletes the user's articles of the comma-separated ids. */
    private static StandInServer.Answer clear(JSONObject body) throws JSONException {
        List<Integer> ids = new ArrayList<>();
        for (String id : body.optString("ids").split(",")) {
            if (!id.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    return AppRoutes.fail(1, "文章不存在");
                }
            }
        }
        if (ids.isEmpty()) {
            return AppRoutes.fail(1, "请选择需要删除的文章");
        }
        articles(userId(body)).removeIf(article -> ids.contains(article.optInt("id")));
        return AppRoutes.ok(null);
    }

    private static JSONObject find(String userId, int id) {
        synchronized (articles(userId)) {
            for (JSONObject article : articles(userId)) {
                if (article.optInt("id") == id) {
                    return article;
                }
            }
        }
        return null;
    }

    private static StandInServer.Answer select(JSONObject body) throws JSONException {
        JSONObject article = find(userId(body), body.optInt("id"));
        return article == null ? AppRoutes.fail(1, "文章不存在") : AppRoutes.ok(article);
    }

    /**
     * Saves an edited text: of the article with "id" when one is given, else of the one whose text
     * before the edit has the MD5 "md5". Answers the article's id.
     */
    private static StandInServer.Answer edit(JSONObject body) throws JSONException {
        String userId = userId(body);
        JSONObject article = null;
        if (body.optInt("id") > 0) {
            article = find(userId, body.optInt("id"));
        } else {
            String md5 = body.optString("md5");
            synchronized (articles(userId)) {
                for (JSONObject candidate : articles(userId)) {
                    if (md5.equals(md5(candidate.optString("content")))) {
                        article = candidate;
                        break;
                    }
                }
            }
        }
        String content = body.optString("content");
        if (article == null) {
            return AppRoutes.fail(1, "文章不存在");
        }
        if (content.trim().isEmpty()) {
            return AppRoutes.fail(1, "您的文章无内容，请输入内容后保存修改。");
        }
        article.put("content", content);
        if (!body.optString("title").isEmpty()) {
            article.put("title", body.optString("title"));
        }
        return AppRoutes.ok(article.optInt("id"));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the catalogue's data --------------------------------------------------------------

    private static void catalogue() throws JSONException {
        JSONObject socialForm = detail("image",
                item("产品名称", true, true, false, "请输入产品名称", null, 0, false),
                item("卖点", true, false, false, null, new String[]{"性价比高", "颜值出众", "好用省心"}, -1, true),
                item("语气", false, false, false, null, new String[]{"活泼", "专业"}, 0, false))
                .put("sample", sample("填入示例", new String[]{"保温杯", null, null}, new int[]{0, 1, 0}));
        template(101, "creations", "营销文案", "小红书种草文案", "写一篇种草笔记", "image", socialForm
                .put("tags", new JSONArray()
                        .put(new JSONObject().put("id", 111).put("name", "小红书"))
                        .put(new JSONObject().put("id", 112).put("name", "朋友圈"))));
        template(111, "creations_tag", "营销文案", "小红书种草文案", "小红书笔记", "image",
                new JSONObject(socialForm.toString()).put("tags", new JSONArray()));
        template(112, "creations_tag", "营销文案", "朋友圈文案", "朋友圈短文", "image",
                new JSONObject(socialForm.toString()).put("tags", new JSONArray()));
        template(102, "creations", "职场办公", "工作周报", "总结本周工作，写好下周计划", "image", detail("image",
                item("本周工作", true, true, false, "请输入本周完成的工作", null, 0, false),
                item("下周计划", true, true, false, "请输入下周计划", null, 0, false),
                item("字数", false, true, true, "请输入字数", null, 0, false)));
        template(103, "creations", "营销文案", "短视频脚本", "写一段口播视频的脚本", "video", detail("video",
                item("视频主题", true, true, false, "请输入视频主题", null, 0, false),
                item("时长", true, false, false, null, new String[]{"30秒", "60秒"}, 0, false)));
        template(104, "creations", "生活娱乐", "生日祝福", "给重要的人送上祝福", "image", detail("image",
                item("祝福对象", true, false, false, null, new String[]{"朋友", "父母", "同事"}, -1, true),
                item("风格", false, false, false, null, new String[]{"温馨", "幽默"}, 0, false)));
        template(105, "creations", "生活娱乐", "AI课程", "跟着课程学用AI", "course", null);
        template(106, "creations", "生活娱乐", "文生视频教程", "一句话生成视频", "text2video", null);
        // 视频制作的模板 (module "video"): each is a second-level tag of the others
        JSONArray videoTags = new JSONArray()
                .put(new JSONObject().put("id", 201).put("name", "产品口播"))
                .put(new JSONObject().put("id", 202).put("name", "探店推荐"));
        template(201, "video", "口播", "产品口播", "一键生成产品口播视频", "video", detail("video",
                item("产品名称", true, true, false, "请输入产品名称", null, 0, false),
                item("语气", true, false, false, null, new String[]{"亲切", "专业", "幽默"}, 0, true),
                item("时长", false, false, false, null, new String[]{"30秒", "60秒"}, 0, false))
                .put("tags", videoTags)
                .put("sample", sample("填入示例", new String[]{"保温杯", null, null}, new int[]{0, 1, 1})));
        template(202, "video", "口播", "探店推荐", "一键生成探店视频", "video", detail("video",
                item("店名", true, true, false, "请输入店名", null, 0, false),
                item("亮点", true, false, false, null, new String[]{"环境好", "味道好"}, -1, false))
                .put("tags", videoTags)
                .put("sample", sample("填入示例", new String[]{"老街面馆", null}, new int[]{0, 1})));
        template(203, "video", "口播", "知识科普", "一键生成科普视频", "video", detail("video",
                item("主题", true, true, false, "请输入主题", null, 0, false))
                .put("tags", videoTags)
                .put("sample", sample("填入示例", new String[]{"四季的由来"}, new int[]{0})));
        template(204, "video", "口播", "节日祝福", "一键生成祝福视频", "video", detail("video",
                item("祝福对象", true, true, false, "请输入祝福对象", null, 0, false))
                .put("tags", videoTags)
                .put("sample", sample("填入示例", new String[]{"妈妈"}, new int[]{0})));
        template(301, "assistants", "通用", "AI小助手", "有问必答的聊天助手", "robot", null)
                .put("question", "你好，有什么可以帮你？");
        template(302, "assistants", "教育", "历史老师", "讲历史故事的数字人", "assistant", null)
                .put("question", "想听哪段历史？").put("role", "history_teacher");
        template(303, "assistants", "自定义", "贴心男友", "会关心你的自定义角色", "assistant", null)
                .put("is_user_custom", true).put("first_sentence", "今天过得怎么样？")
                .put("role_info", new JSONObject().put("relative", "恋人"));
    }

    private static JSONObject template(int id, String module, String category, String title, String description,
            String classify, JSONObject detail) throws JSONException {
        JSONObject template = new JSONObject().put("id", id).put("module", module).put("category", category)
                .put("title", title).put("description", description).put("classify", classify);
        if (detail != null) {
            template.put("detail", detail);
        }
        TEMPLATES.put(id, template);
        return template;
    }

    private static JSONObject detail(String classify, JSONObject... items) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject item : items) {
            list.put(item);
        }
        return new JSONObject().put("classify", classify).put("tags", new JSONArray()).put("items", list);
    }

    private static JSONObject item(String title, boolean required, boolean editText, boolean enterNum, String hint,
            String[] tags, int selected, boolean canCustom) throws JSONException {
        JSONObject item = new JSONObject().put("title", title).put("required", required)
                .put("is_edit_text", editText).put("is_enter_num", enterNum).put("selected", selected)
                .put("can_custom", canCustom).put("custom_tag_limit", 10);
        if (hint != null) {
            item.put("edit_text_hint", hint);
        }
        if (tags != null) {
            item.put("tags", new JSONArray(tags));
        }
        return item;
    }

    private static JSONObject sample(String title, String[] texts, int[] indexes) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < indexes.length; i++) {
            JSONObject selected = new JSONObject().put("index", indexes[i]);
            if (texts[i] != null) {
                selected.put("text", texts[i]);
            }
            list.put(selected);
        }
        return new JSONObject().put("title", title).put("selected_list", list);
    }
}
