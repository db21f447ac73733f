/*
 * Picks server hosts, builds full request URLs, and produces the common header and body JSON that
 * AbstractNetRequest uses. Each host getter chooses a test or production address from the SDK's
 * net mode on every call. getUrl joins host, service name and path, then passes the result through
 * resolveUrl. getPheadJson gathers app, device and logged-in user fields for signing.
 */
package com.talratra.guang.base.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.deviceActivate.PrivacyManager;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器地址与公共请求参数。
 * 设置了系统属性 app.server.url 时，请求发往它给的地址（只换掉协议、主机与端口，路径不变）。
 */
public class NetSeverUtils {

    public static final String SERVER_URL_PROPERTY = "app.server.url";

    public static boolean isTestServer() {
        YGSdkParams params = YGSdk.getParams();
        // With no SDK params yet, the production hosts are used; only netMode 0 selects the test
        // hosts.
        return params != null && params.getNetMode() == 0;
    }

    public static String getBaseHost() {
        return isTestServer() ? "https://test.service.example/" : "https://api.service.example/";
    }

    public static String getHost2() {
        return isTestServer() ? "https://test2.service.example/" : "https://api2.service.example/";
    }

    public static String getHost3() {
        return isTestServer() ? "https://commerce-test.service.example/" : "https://stg.service.example/";
    }

    public static String getHostCommerceNew() {
        return isTestServer() ? "https://commerce-test.service.example/" : "https://commerce.service.example/";
    }

    public static String getHostXmsensors() {
        return isTestServer() ? "https://sensors-test.service.example/" : "https://sensors.service.example/";
    }

    public static String getHostSdkYingzhong() {
        return isTestServer() ? "https://attribution-test.service.example/" : "https://attribution.service.example/";
    }

    /**
     * host 以 / 结尾，path 以 / 开头，例：https://stg.service.example/commerce_adp_service/api/pb/ruleList
     */
    public static String getUrl(String host, String funName, String path) {
        // Plain concatenation: no slashes are added or removed. A host without a trailing / or a
        // path without a leading / therefore runs straight into the next part.
        return resolveUrl(host + funName + path);
    }

    /**
     * 有 app.server.url 时换掉 url 的协议、主机与端口
     */
    public static String resolveUrl(String url) {
        // Read on every call, so setting or clearing the property affects the next URL built.
        String base = System.getProperty(SERVER_URL_PROPERTY);
        if (TextUtils.isEmpty(base) || url == null) {
            return url;
        }
        try {
            URI uri = URI.create(url);
            String rest = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
            // One trailing slash is cut from the base so that it joins the path's leading slash
            // without doubling it.
            return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
        } catch (IllegalArgumentException e) {
            // A url that is not a valid URI is returned unchanged.
            return url;
        }
    }

    public static String getAndroidId(Context context) {
        // Returns an empty string, never null, when there is no context, the privacy setting turns
        // the id off, or the system has none.
        if (context == null || PrivacyManager.getInstance().isDisableAndroidId()) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 公共请求头：产品、设备、版本、渠道与登录用户
     */
    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            YGSdkParams params = YGSdk.getParams();
            phead.put("prdid", YGSdk.getPrdid());
            // Without a context, both deviceId and androidId are empty strings.
            phead.put("deviceId", context != null ? YGSdk.getDeviceId(context) : "");
            // Missing SDK params give a version code of 0 and an empty version name.
            phead.put("cversion", params != null ? params.getAppVersionCode() : 0);
            phead.put("cversionname", params != null ? params.getAppVersion() : "");
            phead.put("channel", YGSdk.getCurChannel());
            phead.put("platform", "android");
            phead.put("phoneType", Build.MODEL);
            phead.put("sysVersion", Build.VERSION.RELEASE);
            phead.put("oaid", YGSdk.getMdidInfo().getOaid());
            phead.put("androidId", getAndroidId(context));
            IUserProvider userProvider = ModuleProvider.getProvider(IUserProvider.class);
            UserInfo userInfo = userProvider != null ? userProvider.getUserInfo() : null;
            // userId and accessToken are added only when a user provider is registered and it has
            // a user.
            if (userInfo != null) {
                phead.put("userId", userInfo.getUserId());
                phead.put("accessToken", userInfo.getAccessToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phead;
    }

    public static JSONObject getParamJsonObject(JSONObject data) {
        // Never returns null; the caller's own object is returned, not a copy.
        return data != null ? data : new JSONObject();
    }

    /**
     * 数组参数放在 data 字段里发送
     */
    public static JSONObject getParamJsonArray(JSONArray array) {
        JSONObject body = new JSONObject();
        try {
            // transformJson calls this only with a non-empty array.
            body.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
}
