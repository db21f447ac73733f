/* Stand-in server (see StandInServer): the app's endpoints of VIP subscription, coupons, partner promotions, reward video. */
package standin;

import com.talratra.guang.convert.ConvertA;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The membership offers, the subscribe coupon, the ad settings and the reward video counts. The
 * stand-in bills nothing: a user is a member only after a test's own call to
 * {@link #completePayment}, which the app then reads back through user/info.
 */
public final class PayRoutes {

    /** How long a taken coupon can be used, in seconds. */
    static final int COUPON_SECONDS = 1800;
    static final int COUPON_DISCOUNT = 10;
    /** Videos a user may watch per scene, and the free uses each one gives. */
    static final int REWARD_LIMIT = 5;
    static final int REWARD_FREE_NUM = 1;

    /** Orders placed through the SDK's inner buy, in order: none is ever paid here. */
    static final List<JSONObject> ORDERS = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger NEXT_ORDER_ID = new AtomicInteger(1);

    /** Coupon state by user id: "status" (0 none, 1 can be taken, 2 taken) and "taken_at" (ms). */
    static final Map<String, JSONObject> COUPONS = new ConcurrentHashMap<>();
    /** Reward video counts by user id, then by scene. */
    static final Map<String, Map<Integer, JSONObject>> REWARDS = new ConcurrentHashMap<>();
    /** The ecpm of each reward video shown, by user id, in order. */
    static final Map<String, JSONArray> ECPMS = new ConcurrentHashMap<>();

    private PayRoutes() {
    }

    static void register(StandInServer server) {
        String prefix = AppRoutes.PREFIX;
        server.route(prefix + "pay/config/v2", call -> {
            JSONObject body = AppRoutes.body(call);
            return AppRoutes.ok(payConfig(AppRoutes.user(body), body.optBoolean("is_install_alipay")));
        });
        server.route(prefix + "coupon/check", call -> AppRoutes.ok(coupon(AppRoutes.user(AppRoutes.body(call)))));
        server.route(prefix + "coupon/receive", call -> receiveCoupon(AppRoutes.user(AppRoutes.body(call))));
        server.route(prefix + "ad/config", call -> AppRoutes.ok(adConfig(AppRoutes.user(AppRoutes.body(call)))));
        server.route(prefix + "ad/reward", call -> {
            JSONObject body = AppRoutes.body(call);
            return reward(AppRoutes.user(body), body.optInt("type"));
        });
        server.route(prefix + "ad/reward/ecpm", call -> {
            JSONObject body = AppRoutes.body(call);
            String userId = AppRoutes.user(body).optString("user_id");
            ECPMS.computeIfAbsent(userId, id -> new JSONArray()).put(body.optDouble("ecpm"));
            return AppRoutes.ok(null);
        });
    }

    // ---- test hooks -------------------------------------------------------------------------

    /**
     * Records a completed payment of the user: from now on user/info answers the membership
     * (vip_type, its validity, the pay time), and a taken coupon counts as used.
     */
    public static void completePayment(String userId, int vipType, String description, String validity)
            throws JSONException {
        JSONObject user = AppRoutes.user(new JSONObject().put("payload", new JSONObject().put("user_id", userId)));
        user.put("vip_type", vipType)
                .put("vip_description", description)
                .put("vip_validity", validity)
                .put("user_pay_time", (int) (System.currentTimeMillis() / 1000));
        JSONObject coupon = COUPONS.get(userId);
        if (coupon != null && coupon.optInt("status") == 2) {
            coupon.put("status", 0);
        }
    }

    /** The commodity ids of the orders placed so far, oldest first. */
    public static List<String> orderedCommodities() {
        List<String> ids = new ArrayList<>();
        synchronized (ORDERS) {
            for (JSONObject order : ORDERS) {
                ids.add(order.optString("commodityId"));
            }
        }
        return ids;
    }

    /** Forgets every order, coupon, reward count and ecpm. */
    public static void reset() {
        ORDERS.clear();
        COUPONS.clear();
        REWARDS.clear();
        ECPMS.clear();
    }

    // ---- answers ----------------------------------------------------------------------------

    /**
     * An order of the SDK's inner buy: its id and the sign the pay app is handed (encrypted as the
     * SDK reads it): WeChat's pay request for pay type 1, Alipay's order text for 2. Nothing is
     * charged; the order stays unpaid.
     */
    static Object order(JSONObject body) throws JSONException {
        String orderId = "order" + NEXT_ORDER_ID.getAndIncrement();
        ORDERS.add(new JSONObject(body.toString()).put("orderId", orderId));
        String sign = body.optInt("payType") == 1
                ? new JSONObject().put("appid", "wx_standin").put("partnerId", "standin").put("prepayId", orderId)
                        .put("nonceStr", orderId).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                        .put("sign", orderId).toString()
                : "out_trade_no=" + orderId + "&subject=" + body.optString("commodityId");
        return new JSONObject().put("orderId", orderId).put("userId", body.optLong("userId"))
                .put("signs", ConvertA.encrypt(sign));
    }

    /**
     * The app settings of the subscribe screen, the coupon prompt and the partner promotions,
     * added to the app's common config.
     */
    static JSONObject config(JSONObject config) throws JSONException {
        String pages = "https://h5.partner.example/agreement/";
        JSONArray bypass = new JSONArray();
        for (String position : new String[]{"cold_boot", "vip_cold_boot", "home_float", "vip_home_float",
                "vip_pay_success"}) {
            bypass.put(new JSONObject()
                    .put("ad_position", position)
                    .put("img_url", "https://api.example/app/v1/bypass/" + position + ".png")
                    .put("linked_Url", "https://h5.partner.example/course/index.html?from=" + position)
                    .put("countdown_time", 3)
                    .put("need_params", true)
                    .put("btn_url", "https://api.example/app/v1/bypass/" + position + "_btn.png")
                    .put("user_nums", 12000)
                    .put("user_nums_add_min", 1)
                    .put("user_nums_add_max", 9));
        }
        return config
                .put("vipExplainUrl", pages + "vip.html")
                .put("vipRenewExplainUrl", pages + "vip_renew.html")
                .put("vipPrivacyUrl", pages + "vip_privacy.html")
                .put("userServiceUrl", pages + "service.html")
                .put("subscribeDealDefaultSelect", false)
                .put("showWXPayEntrance", true)
                .put("showBindPhoneEntrance", true)
                .put("forceBindPhone", false)
                .put("showCouponDialog", true)
                .put("showCouponDialogTimeInterval", 30)
                .put("subscribe_yes_items", goodsItems("price"))
                .put("subscribe_no_items", goodsItems("original_price"))
                .put("ad_bypass", bypass);
    }

    /** The membership goods. */
    private static JSONObject[] goods(boolean alipayInstalled) throws JSONException {
        return new JSONObject[]{priceTag(1, "月卡", 30, 68, "1元/天", alipayInstalled ? "vip_month_renew" : null),
                priceTag(2, "年卡", 198, 398, "0.54元/天", null)};
    }

    /** Each good with its price of the given key ("price" here, "original_price" elsewhere). */
    private static JSONArray goodsItems(String priceKey) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject good : goods(false)) {
            items.put(good.getString("title") + " " + good.getInt(priceKey) + "元");
        }
        return items;
    }

    /**
     * The membership offers; a member gets none. Alipay's auto-renewal product is offered only
     * when the request says Alipay is installed.
     */
    private static JSONObject payConfig(JSONObject user, boolean alipayInstalled) throws JSONException {
        JSONArray tags = new JSONArray();
        int lowest = 0;
        if (user.optInt("vip_type") == 0) {
            for (JSONObject good : goods(alipayInstalled)) {
                tags.put(good);
                lowest = lowest == 0 ? good.getInt("price") : Math.min(lowest, good.getInt("price"));
            }
        }
        int payUsers = 0;
        JSONArray broadcasts = new JSONArray();
        for (JSONObject other : AppRoutes.USERS.values()) {
            if (other.optInt("vip_type") > 0) {
                payUsers++;
                broadcasts.put(new JSONObject().put("content", "用户" + mask(other.optString("user_id")) + "开通了会员"));
            }
        }
        JSONArray samples = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            samples.put(new JSONObject().put("type", 2).put("position", i).put("title", "示例" + i)
                    .put("url", "https://api.example/app/v1/sample/" + i + ".png"));
        }
        return new JSONObject()
                .put("price_tags", tags)
                .put("tips", lowest == 0 ? "" : "会员" + lowest + "元起")
                .put("count_down", 600)
                .put("broadcasts", broadcasts)
                .put("pay_user", String.valueOf(payUsers))
                .put("test_user", String.valueOf(AppRoutes.USERS.size()))
                .put("make_video_category_list", samples);
    }

    private static JSONObject priceTag(int type, String title, int price, int originalPrice, String description,
                                       String productIdAli) throws JSONException {
        return new JSONObject()
                .put("type", type)
                .put("title", title)
                .put("price", price)
                .put("original_price", originalPrice)
                .put("description", description)
                .put("product_id", "vip_" + type)
                .put("product_id_ali", productIdAli == null ? JSONObject.NULL : productIdAli)
                .put("discount_id", "vip_" + type + "_coupon")
                .put("count_down", 600);
    }

    private static String mask(String userId) {
        return userId.length() <= 4 ? userId + "****" : userId.substring(0, userId.length() - 4) + "****";
    }

    /**
     * The user's coupon: one to take for a user who has never paid, usable for COUPON_SECONDS
     * once taken; none for a member or after it ran out.
     */
    private static JSONObject coupon(JSONObject user) throws JSONException {
        String userId = user.optString("user_id");
        JSONObject state = COUPONS.computeIfAbsent(userId, id -> {
            try {
                return new JSONObject().put("status", user.optInt("vip_type") == 0 ? 1 : 0).put("taken_at", 0L);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        int expire = 0;
        if (state.optInt("status") == 2) {
            expire = COUPON_SECONDS - (int) ((System.currentTimeMillis() - state.optLong("taken_at")) / 1000);
            if (expire <= 0) {
                state.put("status", 0);
                expire = 0;
            }
        }
        return new JSONObject()
                .put("status", state.optInt("status"))
                .put("discount", COUPON_DISCOUNT)
                .put("expire", expire)
                .put("valid_vip_type_list", new JSONArray().put(1).put(2))
                .put("original_price", 30)
                .put("current_price", 30 - COUPON_DISCOUNT);
    }

    private static StandInServer.Answer receiveCoupon(JSONObject user) throws JSONException {
        coupon(user);
        JSONObject state = COUPONS.get(user.optString("user_id"));
        if (state.optInt("status") != 1) {
            return AppRoutes.fail(201, "暂无可领取的优惠券");
        }
        state.put("status", 2).put("taken_at", System.currentTimeMillis());
        return AppRoutes.ok(coupon(user));
    }

    /** The ad settings: the splash ad, a reward video position per scene, the user's counts. */
    private static JSONObject adConfig(JSONObject user) throws JSONException {
        JSONObject videoIds = new JSONObject();
        JSONArray rewards = new JSONArray();
        for (int scene = 1; scene <= 5; scene++) {
            videoIds.put(String.valueOf(scene), String.valueOf(10 + scene));
            rewards.put(rewardState(user.optString("user_id"), scene));
        }
        return new JSONObject()
                .put("splash_switch", true)
                .put("splash_id", "1")
                .put("splash_wait_time", 5)
                .put("figure_video_switch", true)
                .put("video_ids", videoIds)
                .put("creator_list_positions", new JSONArray().put(3).put(8))
                .put("feed_ids", new JSONObject().put("1", "21"))
                .put("rewards", rewards);
    }

    static JSONObject rewardState(String userId, int scene) {
        return REWARDS.computeIfAbsent(userId, id -> new ConcurrentHashMap<>()).computeIfAbsent(scene, s -> {
            try {
                return new JSONObject().put("scene", s).put("reward_num", 0)
                        .put("reward_limit_num", REWARD_LIMIT).put("free_num", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** One watched video of the scene: a free use more, until the scene's limit is reached. */
    private static StandInServer.Answer reward(JSONObject user, int scene) throws JSONException {
        if (scene < 1 || scene > 5) {
            return AppRoutes.fail(400, "未知的场景");
        }
        JSONObject state = rewardState(user.optString("user_id"), scene);
        synchronized (state) {
            if (state.optInt("reward_num") >= state.optInt("reward_limit_num")) {
                return AppRoutes.fail(202, "看视频次数已达上限");
            }
            state.put("reward_num", state.optInt("reward_num") + 1)
                    .put("free_num", state.optInt("free_num") + REWARD_FREE_NUM);
            return AppRoutes.ok(new JSONObject(state.toString()));
        }
    }
}
