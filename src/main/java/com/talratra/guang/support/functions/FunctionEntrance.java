/*
 * Opens the SDK's web screens. Each entry picks a title and a URL, and launchWebPage packs them
 * into a JSON string that LaunchUtils turns into a webview launch.
 */
package com.talratra.guang.support.functions;

import android.content.Context;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.adcore.core.launch.LaunchUtils;
import com.talratra.guang.base.net.NetSeverUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 自带页面的入口：用户协议、隐私政策、隐私设置、站内消息（网页）
 */
public class FunctionEntrance {

    public static void launchAgreementPage(Context context) {
        YGSdkParams params = YGSdk.getParams();
        // Before params are set the URL is null, and putting a null value leaves htmlUrl out of
        // the launch data.
        launchWebPage(context, "用户协议", params != null ? params.getAgreementPageUrl() : null);
    }

    public static void launchPolicyPage(Context context) {
        YGSdkParams params = YGSdk.getParams();
        launchWebPage(context, "隐私政策", params != null ? params.getPolicyPageUrl() : null);
    }

    public static void launchInternalMessage(Context context) {
        // The message list URL is built from the commerce host rather than from params, so it
        // works even before params exist.
        launchWebPage(context, "消息", NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "commerce_common_service", "/message/list"));
    }

    /**
     * 隐私设置：隐私政策页中的个性化设置
     */
    public static void launchSettingActivity(Context context) {
        YGSdkParams params = YGSdk.getParams();
        // Opens the same URL as the policy page, under a different title.
        launchWebPage(context, "隐私设置", params != null ? params.getPolicyPageUrl() : null);
    }

    public static void launchWebPage(Context context, String title, String url) {
        JSONObject param = new JSONObject();
        try {
            param.put("title", title);
            param.put("htmlUrl", url);
        } catch (JSONException ignored) {
        }
        // Example: title 用户协议 with url u gives {"title":"用户协议","htmlUrl":"u"} as the webview
        // launch parameter.
        LaunchUtils.launch(context, LaunchUtils.makeLaunch("webview", param.toString()));
    }
}
