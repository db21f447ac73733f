/* Stand-in server (see StandInServer): the app's endpoints of the AI portrait album. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The portrait album: each user's album goes through the steps 0 (not started), 2 (frontal photo
 * checked), 3 (extra photos done) and 4 (templates chosen, portraits being made). Uploads are kept
 * by their content; a "face" is any JPEG or PNG picture, and an extra photo must differ from the
 * frontal one. A portrait is made in two status polls; its pictures are named after the template,
 * the picture of the template and the frontal photo. Making spends the template allowance, or
 * points (the user's "ai_paint_count") when the user has the album permission; tests set both.
 */
public final class AlbumRoutes {

    public static final int CODE_REFUSED = 1;
    public static final int CODE_NO_POINTS = 201;
    public static final int CODE_NO_PERMISSION = 204;
    public static final int CODE_NO_ALLOWANCE = 205;

    /** Uploaded pictures by their address. */
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    private static final Map<String, Album> ALBUMS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);
    private static volatile int minUpload = 5;
    private static volatile int maxUpload = 20;

    /** The templates: id, name, category. */
    private static final Object[][] TEMPLATES = {
            {1, "汉服古韵", "古风"}, {2, "江南烟雨", "古风"},
            {3, "职场精英", "职业"}, {4, "商务形象", "职业"},
            {5, "海边旅拍", "旅拍"}, {6, "城市街拍", "旅拍"},
    };
    private static final int SAMPLES_PER_TEMPLATE = 3;

    private static final class Album {
        int step;
        String front = "";
        final List<String> images = new ArrayList<>();
        int residues;
        final List<JSONObject> tasks = new ArrayList<>();
        /** Pictures made since the last templates were chosen. */
        final List<String> made = new ArrayList<>();
        final List<JSONObject> works = new ArrayList<>();
    }

    private AlbumRoutes() {
    }

    static void register(StandInServer server) {
        String p = AppRoutes.PREFIX;
        server.route(p + "album/home", call -> AppRoutes.ok(home(album(AppRoutes.body(call)))));
        server.route(p + "album/progress", call -> AppRoutes.ok(progress(album(AppRoutes.body(call)))));
        server.route(p + "album/upload", AlbumRoutes::upload);
        server.route(p + "album/step1", call -> stepOne(AppRoutes.body(call)));
        server.route(p + "album/img/diff", call -> diff(AppRoutes.body(call)));
        server.route(p + "album/img/progress", call -> saveImages(AppRoutes.body(call)));
        server.route(p + "album/progress/del", call -> deleteImage(AppRoutes.body(call)));
        server.route(p + "album/step2", call -> stepTwo(AppRoutes.body(call)));
        server.route(p + "album/tmpl/info", call -> AppRoutes.ok(templates(album(AppRoutes.body(call)))));
        server.route(p + "album/step3", call -> stepThree(AppRoutes.body(call)));
        server.route(p + "user/album/progress", call -> AppRoutes.ok(makeStatus(album(AppRoutes.body(call)))));
        server.route(p + "user/album/list", call -> works(AppRoutes.body(call)));
        server.route(p + "user/album/del", call -> deleteWorks(AppRoutes.body(call)));
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** The number of extra photos an album takes. */
    public static void setUploadLimits(int min, int max) {
        minUpload = min;
        maxUpload = max;
    }

    /** Gives the user an allowance of templates (as bought with a membership). */
    public static void grantTemplates(String userId, int templates) {
        ALBUMS.computeIfAbsent(userId, id -> new Album()).residues = templates;
    }

    /** The user's step (0, 2, 3 or 4). */
    public static int step(String userId) {
        Album album = ALBUMS.get(userId);
        return album == null ? 0 : album.step;
    }

    /** The extra photos the server holds for the user. */
    public static int images(String userId) {
        Album album = ALBUMS.get(userId);
        return album == null ? 0 : album.images.size();
    }

    public static void reset() {
        ALBUMS.clear();
        UPLOADS.clear();
        minUpload = 5;
        maxUpload = 20;
    }

    // ---- answers ----------------------------------------------------------------------------

    private static Album album(JSONObject body) throws JSONException {
        return ALBUMS.computeIfAbsent(AppRoutes.user(body).optString("user_id"), id -> new Album());
    }

    private static JSONObject home(Album album) throws JSONException {
        JSONArray samples = new JSONArray();
        for (Object[] template : TEMPLATES) {
            if (samples.length() < 3) {
                samples.put(new JSONObject().put("img_url", sample((int) template[0], 0)).put("title", template[1]));
            }
        }
        synchronized (album) {
            return new JSONObject().put("step", album.step).put("has_done", !album.works.isEmpty())
                    .put("img_urls", samples);
        }
    }

    private static JSONObject progress(Album album) throws JSONException {
        synchronized (album) {
            return new JSONObject().put("rank", album.step).put("img_url", album.front)
                    .put("min_upload", minUpload).put("max_upload", maxUpload)
                    .put("img_urls", new JSONArray(album.images));
        }
    }

    /**
     * One picture as multipart/form-data; the flat answer names its address, or refuses a file
     * that is no picture.
     */
    private static StandInServer.Answer upload(StandInServer.Call call) throws JSONException {
        String type = call.header("Content-Type");
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        int headerEnd = text.indexOf("\r\n\r\n");
        int end = boundaryAt < 0 || headerEnd < 0 ? -1
                : text.indexOf("\r\n--" + type.substring(boundaryAt + "boundary=".length()), headerEnd);
        JSONObject answer = new JSONObject().put("code", CODE_REFUSED);
        if (end < 0) {
            return StandInServer.Answer.json(answer.put("msg", "上传失败，请重试").toString());
        }
        byte[] content = text.substring(headerEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        String extension = picture(content);
        if (extension == null) {
            return StandInServer.Answer.json(answer.put("msg", "未检测到人脸，请换一张清晰的照片").toString());
        }
        String url = "https://upload.example/album/" + sha1(content) + extension;
        UPLOADS.put(url, content);
        return StandInServer.Answer.json(answer.put("code", 0).put("msg", "").put("image_url", url).toString());
    }

    /** The frontal photo: an uploaded picture; a new one after a finished album starts afresh. */
    private static StandInServer.Answer stepOne(JSONObject body) throws JSONException {
        Album album = album(body);
        String url = body.optString("img_url");
        if (!UPLOADS.containsKey(url)) {
            return AppRoutes.fail(CODE_REFUSED, "未检测到人脸，请上传清晰的本人正面照");
        }
        synchronized (album) {
            if (album.step >= 4) {
                album.images.clear();
            }
            album.front = url;
            album.step = 2;
        }
        return AppRoutes.ok(null);
    }

    /** An extra photo must be an uploaded picture other than the frontal photo. */
    private static StandInServer.Answer diff(JSONObject body) throws JSONException {
        Album album = album(body);
        String url = body.optString("img_url");
        if (!UPLOADS.containsKey(url)) {
            return AppRoutes.fail(CODE_REFUSED, "照片不存在，请重新上传");
        }
        synchronized (album) {
            if (url.equals(album.front)) {
                return AppRoutes.fail(CODE_REFUSED, "与正面照是同一张照片，请换一张");
            }
        }
        return AppRoutes.ok(null);
    }

    /** Type 1 is the frontal photo, 2 the extra photos: the uploaded ones replace the saved. */
    private static StandInServer.Answer saveImages(JSONObject body) throws JSONException {
        Album album = album(body);
        JSONArray urls = body.optJSONArray("img_urls");
        List<String> kept = new ArrayList<>();
        for (int i = 0; urls != null && i < urls.length(); i++) {
            String url = urls.optString(i);
            if (UPLOADS.containsKey(url) && !kept.contains(url)) {
                kept.add(url);
            }
        }
        synchronized (album) {
            if (body.optInt("type") == 1) {
                album.front = kept.isEmpty() ? album.front : kept.get(0);
            } else {
                kept.remove(album.front);
                album.images.clear();
                album.images.addAll(kept.subList(0, Math.min(kept.size(), maxUpload)));
            }
        }
        return AppRoutes.ok(null);
    }

    private static StandInServer.Answer deleteImage(JSONObject body) throws JSONException {
        Album album = album(body);
        String url = body.optString("img_url");
        synchronized (album) {
            if (body.optInt("type") == 1) {
                album.front = "";
                album.step = 0;
            } else if (!album.images.remove(url)) {
                return AppRoutes.fail(CODE_REFUSED, "照片已删除");
            }
        }
        return AppRoutes.ok(null);
    }

    private static StandInServer.Answer stepTwo(JSONObject body) throws JSONException {
        Album album = album(body);
        synchronized (album) {
            if (album.front.isEmpty()) {
                return AppRoutes.fail(CODE_REFUSED, "请先上传本人正面照片");
            }
            if (album.images.size() < minUpload || album.images.size() > maxUpload) {
                return AppRoutes.fail(CODE_REFUSED, "请上传" + minUpload + "-" + maxUpload + "张照片");
            }
            album.step = 3;
        }
        return AppRoutes.ok(null);
    }

    private static JSONObject templates(Album album) throws JSONException {
        List<Object> cats = new ArrayList<>();
        JSONArray styles = new JSONArray();
        for (Object[] template : TEMPLATES) {
            if (!cats.contains(template[2])) {
                cats.add(template[2]);
            }
            styles.put(template(template));
        }
        synchronized (album) {
            return new JSONObject().put("album_residues", album.residues).put("cats", new JSONArray(cats))
                    .put("style_list", styles);
        }
    }

    private static JSONObject template(Object[] template) throws JSONException {
        int id = (int) template[0];
        JSONArray samples = new JSONArray();
        for (int i = 0; i < SAMPLES_PER_TEMPLATE; i++) {
            samples.put(sample(id, i));
        }
        return new JSONObject().put("id", id).put("name", template[1]).put("cat", template[2])
                .put("cover_url", sample(id, 0)).put("img_urls", samples);
    }

    /**
     * Making spends the allowance ("limit") or, with the album permission, the points ("score").
     */
    private static StandInServer.Answer stepThree(JSONObject body) throws JSONException {
        JSONObject user = AppRoutes.user(body);
        Album album = album(body);
        JSONArray ids = body.optJSONArray("tmpl_ids");
        List<Object[]> chosen = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            for (Object[] template : TEMPLATES) {
                if ((int) template[0] == ids.optInt(i) && !chosen.contains(template)) {
                    chosen.add(template);
                }
            }
        }
        if (chosen.isEmpty()) {
            return AppRoutes.fail(CODE_REFUSED, "请选择写真模板");
        }
        synchronized (album) {
            if (album.step < 3) {
                return AppRoutes.fail(CODE_REFUSED, "请先上传照片");
            }
            if ("score".equals(body.optString("pay_type"))) {
                if (!user.optBoolean("has_album_permission")) {
                    return AppRoutes.fail(CODE_NO_PERMISSION, "请先开通AI写真");
                }
                int cost = chosen.size() * user.optInt("album_expend_score");
                if (user.optInt("ai_paint_count") < cost) {
                    return AppRoutes.fail(CODE_NO_POINTS, "积分不足，需要" + cost + "积分");
                }
                user.put("ai_paint_count", user.optInt("ai_paint_count") - cost);
            } else {
                if (album.residues < chosen.size()) {
                    return AppRoutes.fail(CODE_NO_ALLOWANCE, "您的写真模板赠送额度不足");
                }
                album.residues -= chosen.size();
            }
            album.made.clear();
            for (Object[] template : chosen) {
                album.tasks.add(template(template).put("id", IDS.incrementAndGet()).put("progress", 0));
            }
            album.step = 4;
        }
        return AppRoutes.ok(null);
    }

    /**
     * Each poll moves the portraits being made on by half; a finished one becomes a work whose
     * pictures follow the template's and carry the frontal photo's name.
     */
    private static JSONObject makeStatus(Album album) throws JSONException {
        synchronized (album) {
            JSONArray making = new JSONArray();
            for (JSONObject task : new ArrayList<>(album.tasks)) {
                int progress = Math.min(100, task.optInt("progress") + 50);
                task.put("progress", progress);
                if (progress < 100) {
                    making.put(task);
                    continue;
                }
                album.tasks.remove(task);
                JSONArray pictures = new JSONArray();
                String face = album.front.substring(album.front.lastIndexOf('/') + 1);
                for (int i = 0; i < SAMPLES_PER_TEMPLATE; i++) {
                    String picture = "https://album.example/works/" + task.optInt("id") + "/" + i + ".jpg?face=" + face;
                    pictures.put(picture);
                    album.made.add(picture);
                }
                album.works.add(0, new JSONObject().put("id", task.optInt("id")).put("name", task.optString("name"))
                        .put("cover_url", pictures.optString(0)).put("img_urls", pictures));
            }
            return new JSONObject().put("tasks", making).put("album_urls", new JSONArray(album.made));
        }
    }

    private static StandInServer.Answer works(JSONObject body) throws JSONException {
        Album album = album(body);
        int page = Math.max(1, body.optInt("page", 1));
        int size = Math.max(1, body.optInt("page_size", 20));
        JSONArray list = new JSONArray();
        synchronized (album) {
            for (int i = (page - 1) * size; i < Math.min(album.works.size(), page * size); i++) {
                list.put(album.works.get(i));
            }
        }
        return AppRoutes.ok(list);
    }

    private static StandInServer.Answer deleteWorks(JSONObject body) throws JSONException {
        Album album = album(body);
        JSONArray ids = body.optJSONArray("ids");
        if (ids == null || ids.length() == 0) {
            return AppRoutes.fail(CODE_REFUSED, "请选择要删除的写真");
        }
        List<Integer> removed = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            removed.add(ids.optInt(i));
        }
        JSONArray deleted = new JSONArray();
        synchronized (album) {
            for (JSONObject work : album.works) {
                if (removed.contains(work.optInt("id"))) {
                    deleted.put(work.optInt("id"));
                }
            }
            album.works.removeIf(work -> removed.contains(work.optInt("id")));
        }
        return AppRoutes.ok(deleted);
    }

    private static String sample(int template, int index) {
        return "https://album.example/templates/" + template + "/" + index + ".jpg";
    }

    /** The extension of a JPEG or PNG picture, null for anything else. */
    private static String picture(byte[] content) {
        if (content.length > 3 && (content[0] & 0xFF) == 0xFF && (content[1] & 0xFF) == 0xD8) {
            return ".jpg";
        }
        if (content.length > 8 && (content[0] & 0xFF) == 0x89 && content[1] == 'P' && content[2] == 'N' && content[3] == 'G') {
            return ".png";
        }
        return null;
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
