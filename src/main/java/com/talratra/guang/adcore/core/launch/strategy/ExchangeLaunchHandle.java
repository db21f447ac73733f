/*
 * Claims deeplinks whose JSON "type" is "exchange" and stops the chain for them without starting
 * anything. Any other type, or text that is not JSON, returns false so the next handler is tried.
 */
package com.talratra.guang.adcore.core.launch.strategy;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class ExchangeLaunchHandle extends BaseLaunchHandle {

    @Override
    public boolean doLaunchSelf(Context context, String deeplink) {
        try {
            final JSONObject json = new JSONObject(deeplink);
            final String type = json.optString("type");
            if (TextUtils.isEmpty(type) || !type.equals("exchange")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
