/*
 * Volley success listener that serves three different requests, chosen by the constructor used:
 * the abnormal-parameter query, the auto-strategy eCPM segment request, and an SMS verification
 * send. Each constructor fixes kind and stores its target. onResponse then casts the response and
 * the target to the types that kind expects.
 */
package unnamed;

import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.AutoStrategyLogFormatter;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.services.ISmsVerifyProvider;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 网络请求回调
 */
public final class CallbackListener implements Response.Listener {
    /**
     * 0 for the observer, 1 for the config center and 2 for the SMS callback. Any value other than
     * 0 or 1 takes the SMS branch.
     */
    public final int kind;
    public final Object target;

    @Override public final void onResponse(Object response) {
        switch (this.kind) {
            case 0: {
                Observer observer = (Observer) this.target;
                JSONObject json = (JSONObject) response;

                // Stays null when the body or the parsed object is null. The observer is still
                // notified with whatever list results.
                List<AbnormalParamResp.AbnormalParam> list = null;
                if (json != null) {
                    // 输出日志
                    if (YGSdk.isDebug()) {
                        LogUtils.logi("ygsdk_AD_LOAD", "异常检测：过滤条件=" + json.toString());
                    }

                    AbnormalParamResp resp = JSON.parseObject(json.toString(), AbnormalParamResp.class);
                    if (resp != null) {
                        list = resp.getRiskPlatforms();
                    }
                }

                if (observer != null) {
                    observer.onChanged(list);
                }
                return;
            }

            case 1: {
                AdConfigCenter center = (AdConfigCenter) this.target;
                AutoStrategyConfig config = (AutoStrategyConfig) response;

                Objects.requireNonNull(center);
                if (LogUtils.isLogEnable()) {
                    LogUtils.logd("ygsdk_AD_LOAD", "请求自动策略-Ecpm分段[成功]：" + AutoStrategyLogFormatter.format(config));
                }
                // Clears the in-flight flag before caching, then stamps the load time with
                // elapsedRealtime, a clock counted since boot that wall-clock changes do not
                // affect.
                center.autoStrategyLoading.set(false);
                AdConfigCache.putAutoStrategyConfigBean(config);
                center.autoStrategyLoadTime = SystemClock.elapsedRealtime();
                return;
            }

            default: {
                ISmsVerifyProvider.Callback callback = (ISmsVerifyProvider.Callback) this.target;
                JSONObject json = (JSONObject) response;

                // The send time is stored before the callback runs, so any code the callback
                // triggers already sees the new time.
                MMKVUtils.mmkvWithID("USER").encode("SMS_LAST_SMS_TIME", SystemClock.elapsedRealtime());
                if (callback != null) {
                    callback.onResult(true, "0", "成功", json);
                }
            }
        }
    }

    public CallbackListener(Observer requestActionStateListener) {
        super();
        this.kind = 0;
        this.target = requestActionStateListener;
    }

    public CallbackListener(AdConfigCenter center) {
        super();
        this.kind = 1;
        this.target = center;
    }

    public CallbackListener(ISmsVerifyProvider.Callback callback) {
        super();
        this.kind = 2;
        this.target = callback;
    }
}
