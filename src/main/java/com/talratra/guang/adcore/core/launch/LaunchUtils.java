/*
 * Routes a JSON deeplink to a launch target. Before routing, `launch` applies the tracking fields
 * found under "param" and can also open the main activity. It then offers the deeplink to two
 * handler classes looked up by reflection. If neither handles it, it falls through to
 * LaunchDispatcher. Helpers add back-route and launch-type extras to intents and build deeplink
 * strings.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LaunchDispatcher;

public class LaunchUtils {

    /**
     * Both methods stay null when the reflective lookup below fails, and `launch` then skips that
     * handler.
     */
    public static Method handleLaunch2Method;
    public static Method handleLaunchContentMethod;

    static {
        try {
            Class<?> aClass = Class.forName("com.talratra.guang.adcore.core.launch.HandleDoLaunch2");
            handleLaunch2Method = aClass.getMethod("launch", Context.class, String.class);
        } catch (Exception e) {

        }
        try {
            Class<?> aClass = Class.forName("com.talratra.guang.adcore.core.launch.HandleDoLaunchContent");
            handleLaunchContentMethod = aClass.getMethod("launch", Context.class, String.class);
        } catch (Exception e) {

        }
    }

    /**
     * Copies the "back_route" value from the deeplink params onto the intent; a missing key
     * becomes an empty string through optString.
     */
    public static void injectBackRouteIntoIntent(Intent intent, JSONObject param) {
        if (intent == null || param == null) {
            return;
        }
        intent.putExtra("back_route", param.optString("back_route"));
    }

    /**
     * 启动页统计参数
     */
    public static void injectLaunchTypeToIntent(Intent intent, String launchName, String launchUrl) {
        // With no launch name, nothing is written at all, not even the URL.
        if (intent == null) {
            return;
        }
        if (TextUtils.isEmpty(launchName)) {
            return;
        }
        intent.putExtra("type", launchName);
        if (!TextUtils.isEmpty(launchUrl)) {
            intent.putExtra("url", launchUrl);
        }
    }

    public static void launch(Context context, String deeplink) {
        // [begin] 对端外的统计参数传递
        try {
            // A deeplink that is not valid JSON throws here, and the catch below swallows it, so
            // routing still goes ahead.
            final JSONObject json = new JSONObject(deeplink);
            final JSONObject param = json.optJSONObject("param");
            if (null != param) {
                final String startFrom = param.optString("start_from");
                if (!TextUtils.isEmpty(startFrom)) {
                    YGSdk.setStartFrom(startFrom);
                }
                StatisticsManager.recordPageEnterFrom(param.optString("sa_page_enter"));
                final boolean launchMain = param.optBoolean("launchMain", false);
                // Opening the main activity does not end routing; the deeplink is still handed to
                // the handlers below.
                if (launchMain && YGSdk.getParams() != null) {
                    final Class<?> mainActivityClass = YGSdk.getParams().getMainActivityClass();
                    if (mainActivityClass != null) {
                        Intent intent = new Intent(context, mainActivityClass);
                        // NEW_TASK lets startActivity work when the context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {

        }
        // [end] 对端外的统计参数传递

        boolean isLaunch = false;
        try {
            if (handleLaunch2Method != null) {
                // A null return would throw when unboxed into isLaunch; the catch keeps isLaunch
                // false, so the next handler still runs.
                isLaunch = (Boolean) handleLaunch2Method.invoke(null, context, deeplink);
            }
        } catch (Exception e) {

        }
        try {
            if (!isLaunch && handleLaunchContentMethod != null) {
                isLaunch = (Boolean) handleLaunchContentMethod.invoke(null, context, deeplink);
            }
        } catch (Exception e) {

        }
        // LaunchDispatcher is the last fallback, and it is reached only when neither reflective
        // handler reported success.
        if (!isLaunch) {
            LaunchDispatcher.INSTANCE.doLaunch(context, deeplink);
        }
    }

    /**
     * Wraps a name and a JSON parameter string into a deeplink. For example, ("webview",
     * "{\"htmlUrl\":\"u\"}") gives an object with type "webview" and a param object holding
     * htmlUrl "u". If param is not valid JSON, the result carries only the type.
     */
    public static String makeLaunch(String launchName, String param) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", launchName);
            json.put("param", new JSONObject(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

}
