/* Stand-in server (see StandInServer): the app's endpoints of courses, invite and withdraw, video competition, guide. */
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Courses: a fixed catalogue of categories and lessons; a lesson's address is given only to a
 * member whose membership type the config lists in videoCoursePermissions.
 * Invite and withdraw: a user's friends are the users whose "inviter" (sent with user/info) is the
 * user's id, which is also the invite code. A friend earns the inviter a sign-up reward, and a
 * membership reward by the friend's membership type; both are settled once the friend is a member.
 * Settled rewards less the cash-outs can be withdrawn to the bound WeChat, at least 1 yuan a time.
 */
public final class CourseRoutes {

    /** The membership types that may watch the courses. */
    static final List<Integer> COURSE_PERMISSIONS = Arrays.asList(2);
    private static final String[] CATEGORIES = {"剪辑入门", "AI绘画", "短视频运营"};
    private static final int LESSONS = 4;

    static final double SIGN_UP_REWARD = 0.5;
    static final double MONTH_REWARD = 5;
    static final double UP_MONTH_REWARD = 10;
    static final double MIN_WITHDRAW = 1;
    /** Cash-outs by user, newest first. */
    private static final Map<String, List<JSONObject>> WITHDRAWALS = new ConcurrentHashMap<>();
    /** When each invited friend was first seen. */
    private static final Map<String, String> INVITED_AT = new ConcurrentHashMap<>();
    /** The invite entry's picture on the main screen. */
    static final String INVITE_ENTRY_GIF = "/files/invite/entry.gif";
    private static StandInServer server;

    private CourseRoutes() {
    }

    static void register(StandInServer server) {
        CourseRoutes.server = server;
        String p = AppRoutes.PREFIX;
        byte[] gif = inviteEntryGif();
        server.route(INVITE_ENTRY_GIF, call -> new StandInServer.Answer(200, "image/gif", gif));
        server.route(p + "course/cat/list", call -> AppRoutes.ok(new JSONArray(Arrays.asList(CATEGORIES))));
        server.route(p + "course/cat/info", call -> courses(AppRoutes.body(call)));
        server.route(p + "text2video/list", call -> AppRoutes.ok(lessons(AppRoutes.user(AppRoutes.body(call)), "文生视频", "t2v")));
        server.route(p + "invite/main", call -> AppRoutes.ok(inviteHome(AppRoutes.user(AppRoutes.body(call)))));
        server.route(p + "invite/friend", call -> AppRoutes.ok(inviteFriend(AppRoutes.user(AppRoutes.body(call)))));
        server.route(p + "invite/info", call -> AppRoutes.ok(friendRecords(AppRoutes.user(AppRoutes.body(call)))));
        server.route(p + "invite/broadcast", call -> AppRoutes.ok(broadcast()));
        server.route(p + "invite/cashOut", call -> withdraw(AppRoutes.body(call)));
        server.route(p + "invite/cashOut/info", call -> AppRoutes.ok(
                new JSONArray(withdrawals(AppRoutes.user(AppRoutes.body(call)).optString("user_id")))));
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** The friend signed up through the inviter's link (as user/info with "inviter" records). */
    public static void invite(String inviterId, String friendId) throws JSONException {
        AppRoutes.user(new JSONObject().put("payload", new JSONObject().put("user_id", friendId)))
                .put("inviter", inviterId);
    }

    public static void resetInvites() {
        WITHDRAWALS.clear();
        INVITED_AT.clear();
    }

    /** The settings of the course screens and the invite entry, added to the app's common config. */
    static JSONObject config(JSONObject config) throws JSONException {
        return config.put("videoCoursePermissions", new JSONArray(COURSE_PERMISSIONS))
                .put("inviteEntranceGif", server.url() + INVITE_ENTRY_GIF);
    }

    /** A plain solid picture. */
    private static byte[] inviteEntryGif() {
        BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0xE5, 0x39, 0x35));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "gif", gif);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return gif.toByteArray();
    }

    private static StandInServer.Answer courses(JSONObject body) throws JSONException {
        String category = body.optString("cat");
        int index = Arrays.asList(CATEGORIES).indexOf(category);
        if (index < 0) {
            return AppRoutes.fail(1, "没有这个分类");
        }
        return AppRoutes.ok(lessons(AppRoutes.user(body), category, "cat" + index));
    }

    /**
     * The lessons of a category; the second of each is kept on a cloud drive, the others on the
     * course site.
     */
    private static JSONArray lessons(JSONObject user, String title, String path) throws JSONException {
        boolean permitted = COURSE_PERMISSIONS.contains(user.optInt("vip_type"));
        JSONArray lessons = new JSONArray();
        for (int i = 1; i <= LESSONS; i++) {
            String url = i == 2 ? "https://pan.baidu.com/s/course-" + path + "-" + i
                    : "https://course.example/" + path + "/" + i + ".html";
            lessons.put(new JSONObject().put("title", title + "第" + i + "课").put("url", permitted ? url : ""));
        }
        return lessons;
    }

    // ---- invite and withdraw ----------------------------------------------------------------

    private static List<JSONObject> friends(String userId) {
        List<JSONObject> friends = new ArrayList<>();
        for (JSONObject user : AppRoutes.USERS.values()) {
            if (!userId.isEmpty() && userId.equals(user.optString("inviter"))) {
                friends.add(user);
            }
        }
        friends.sort((a, b) -> a.optString("user_id").compareTo(b.optString("user_id")));
        return friends;
    }

    private static double reward(JSONObject friend) {
        int vipType = friend.optInt("vip_type");
        return SIGN_UP_REWARD + (vipType == 1 ? MONTH_REWARD : vipType > 1 ? UP_MONTH_REWARD : 0);
    }

    private static List<JSONObject> withdrawals(String userId) {
        return WITHDRAWALS.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** Settled rewards less every cash-out asked for. */
    private static double balance(String userId) {
        double settled = 0;
        for (JSONObject friend : friends(userId)) {
            if (friend.optInt("vip_type") > 0) {
                settled += reward(friend);
            }
        }
        return settled - withdrawn(userId);
    }

    private static double withdrawn(String userId) {
        double sum = 0;
        synchronized (withdrawals(userId)) {
            for (JSONObject withdrawal : withdrawals(userId)) {
                sum += withdrawal.optDouble("money");
            }
        }
        return sum;
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static JSONObject inviteHome(JSONObject user) throws JSONException {
        String userId = user.optString("user_id");
        return new JSONObject()
                .put("invite_people_num", friends(userId).size())
                .put("can_withdraw_money", money(balance(userId)))
                .put("already_withdraw_money", money(withdrawn(userId)))
                .put("daily_money", money(SIGN_UP_REWARD))
                .put("month_money", money(MONTH_REWARD))
                .put("up_month_money", money(UP_MONTH_REWARD));
    }

    private static JSONObject inviteFriend(JSONObject user) throws JSONException {
        String userId = user.optString("user_id");
        return new JSONObject().put("invite_code", userId)
                .put("invite_url", "https://h5.partner.example/invite?inviter=" + userId);
    }

    private static JSONArray friendRecords(JSONObject user) throws JSONException {
        JSONArray records = new JSONArray();
        for (JSONObject friend : friends(user.optString("user_id"))) {
            String id = friend.optString("user_id");
            records.put(new JSONObject()
                    .put("nick_name", "用户" + mask(id))
                    .put("invite_time", INVITED_AT.computeIfAbsent(id, key -> now()))
                    .put("reward", money(reward(friend)))
                    .put("status", friend.optInt("vip_type") > 0 ? 1 : 0));
        }
        return records;
    }

    private static StandInServer.Answer withdraw(JSONObject body) throws JSONException {
        String userId = AppRoutes.user(body).optString("user_id");
        double money = body.optDouble("money", 0);
        if (body.optString("open_id").isEmpty()) {
            return AppRoutes.fail(1, "请先绑定微信");
        }
        if (money < MIN_WITHDRAW) {
            return AppRoutes.fail(1, "单次提现不能少于" + money(MIN_WITHDRAW) + "元");
        }
        List<JSONObject> withdrawals = withdrawals(userId);
        synchronized (withdrawals) {
            if (money > balance(userId) + 1e-6) {
                return AppRoutes.fail(1, "可提现余额不足");
            }
            withdrawals.add(0, new JSONObject().put("money", money(money)).put("time", now()).put("status", 1));
        }
        return AppRoutes.ok(null);
    }

    /** The newest cash-outs of everyone. */
    private static JSONArray broadcast() {
        JSONArray lines = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> entry : WITHDRAWALS.entrySet()) {
            synchronized (entry.getValue()) {
                for (JSONObject withdrawal : entry.getValue()) {
                    if (lines.length() < 10) {
                        lines.put("用户" + mask(entry.getKey()) + " 成功提现" + withdrawal.optString("money") + "元");
                    }
                }
            }
        }
        return lines;
    }

    private static String mask(String userId) {
        return "****" + (userId.length() > 4 ? userId.substring(userId.length() - 4) : userId);
    }
}
