/*
 * Receives the server's JSON reply to the sign request. A missing or empty "sign" field goes to
 * the provider's login-failure path with the callback. Otherwise the signed string goes to
 * Alipay's authV2 on a pooled worker thread, and the result map is wrapped in AliAuthTask with the
 * provider and callback and posted to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.support.AliSdkProviderImpl;

import org.json.JSONObject;

import java.util.Map;

/**
 * The server signed the auth request: Alipay's authorisation runs off the UI thread, and its result
 * is handled by AliAuthTask on the UI thread.
 */
public final class AuthSignSuccessListener implements Response.Listener<JSONObject> {
    public final AliSdkProviderImpl provider;
    public final boolean reBind;
    public final Activity activity;
    public final IAliCallback callback;

    public AuthSignSuccessListener(AliSdkProviderImpl provider, boolean reBind, Activity activity, IAliCallback callback) {
        this.provider = provider;
        this.reBind = reBind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optString gives an empty string for an absent key, so a null reply and a reply without
        // "sign" both take the failure branch.
        final String sign = response != null ? response.optString("sign") : null;
        if (TextUtils.isEmpty(sign)) {
            provider.handleLoginFailure("获取支付宝授权签名失败", callback);
            return;
        }
        CommonCachedExecutors.runInThread(() -> {
            // authV2 blocks until the user finishes and then returns the result map, so it runs
            // inside the executor and not on the thread where Volley delivers responses.
            Map<String, String> result = new AuthTask(activity).authV2(sign, true);
            ThreadUtils.runInUIThread(new AliAuthTask(provider, result, callback));
        });
    }
}
