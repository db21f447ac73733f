/*
 * Handles "webview" deeplinks by starting YGSdkWebActivity. It copies every known display option
 * from the "param" object into intent extras. Absent keys get the defaults coded here. It adds
 * back-route and launch-type extras through LaunchUtils. It returns true only after startActivity
 * succeeds.
 */
package com.talratra.guang.adcore.core.launch.strategy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.launch.LaunchUtils;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebViewLaunchHandle extends BaseLaunchHandle {

    @Override
    public boolean doLaunchSelf(Context context, String deeplink) {
        try {
            final JSONObject json = new JSONObject(deeplink);
            final String type = json.optString("type");
            final JSONObject param = json.optJSONObject("param");
            // Both the exact type "webview" and a "param" object are required; otherwise the
            // deeplink passes on down the chain.
            if (TextUtils.isEmpty(type) || !type.equals("webview")
                    || param == null) {
                return false;
            }
            // optInt yields 0 when "style" is absent or is not a number.
            int htmlStyle = param.optInt("style");
            Intent intent = new Intent();
            intent.putExtra("style", htmlStyle);
            intent.putExtra("title", param.optString("title"));
            final String htmlUrl = param.optString("htmlUrl");
            intent.putExtra("htmlUrl", htmlUrl);
            // The booleans fall back to their own defaults. withHead, showTitle, backIconLight and
            // statusBarLight default to true; the others default to false.
            intent.putExtra("withHead", param.optBoolean("withHead", true));
            intent.putExtra("usePost", param.optBoolean("usePost", false));
            intent.putExtra("showToolbar", param.optBoolean("showToolbar", false));
            intent.putExtra("backLaunchParams", param.optString("backLaunchParams"));
            intent.putExtra("takeOverBackPressed", param.optBoolean("takeOverBackPressed", false));
            intent.putExtra("callbackWhenResumAndPause", param.optBoolean("callbackWhenResumAndPause", false));
            intent.putExtra("isFullScreen", param.optBoolean("isFullScreen", false));
            intent.putExtra("showTitle", param.optBoolean("showTitle", true));
            intent.putExtra("postData", param.optString("postData"));
            intent.putExtra("controlPageBack", param.optBoolean("controlPageBack", false));
            intent.putExtra("shareAction", param.optString("shareAction"));
            intent.putExtra("injectJS", param.optString("injectJS"));
            intent.putExtra("injectJavascriptInterface", param.optString("injectJavascriptInterface"));
            intent.putExtra("whenLoginReloadPage", param.optString("whenLoginReloadPage"));
            intent.putExtra("actionbarColor", param.optString("actionbarColor"));
            intent.putExtra("actionbarTitleColor", param.optString("actionbarTitleColor"));
            intent.putExtra("backIconLight", param.optBoolean("backIconLight", true));
            intent.putExtra("statusBarLight", param.optBoolean("statusBarLight", true));
            final String activityEntrance = param.optString("activityEntrance");
            final String activityId = param.optString("activityId");
            intent.putExtra("activityEntrance", activityEntrance);
            intent.putExtra("activityId", activityId);
            intent.putExtra("htmlUrl", htmlUrl);
            // setFlags replaces any earlier flags. NEW_TASK is needed because the context may not
            // be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("showProgressBar", param.optBoolean("showProgressBar"));

            LaunchUtils.injectBackRouteIntoIntent(intent, param);
            // This adds type "webview", and adds url only when htmlUrl is not empty.
            LaunchUtils.injectLaunchTypeToIntent(intent, "webview", htmlUrl);

            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // A malformed deeplink or a failed startActivity lands here and returns false, so
            // later handlers can still try.
            e.printStackTrace();
        }
        return false;
    }

}
