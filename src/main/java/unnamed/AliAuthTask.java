/*
 * Handles an Alipay authorization result map: status "9000" leads to tracking event 2 and a server
 * bind through the reporter's aliLoginManager, whose success and error listeners carry the same
 * openId, authCode and callback. Any other status fails the callback at once and tracks event 3
 * with the memo.
 */
package unnamed;

import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.support.AliAuthResult;
import com.talratra.guang.support.AliSdkProviderImpl;

import java.util.Map;

/***
 * 描述：处理支付宝授权结果，成功时进行服务器绑定
 */
public class AliAuthTask implements Runnable {
    public final Map authInfo;
    public final IAliCallback callback;
    public final AliSdkProviderImpl reporter;

    public AliAuthTask(AliSdkProviderImpl reporter, Map map, IAliCallback callback) {
        this.reporter = reporter;
        authInfo = map;
        this.callback = callback;
    }

    @Override
    public void run() {
        AliAuthResult authResult = new AliAuthResult(authInfo, true);
        String status = authResult.getResultStatus();
        LogUtils.logi("xm_AliLoginService", "收到支付宝回调 " + status);
        // The constant sits on the left, so a null status does not throw and simply takes the
        // failure path.
        if ("9000".equals(status)) {
            String authCode = authResult.getAuthCode();
            String openId = authResult.getOpenId();
            reporter.trackAuthorize(2, "支付宝授权成功，进行服务器绑定", openId, authCode);
            reporter.aliLoginManager.bindAliAccount(authCode, openId, new ResultListener(this, openId, callback, authCode), new ErrorResponseListener(this, callback, openId, authCode));
            return;
        }
        String format = String.format("支付宝授权失败 resultStatus = %s  memo = %s", status, authResult.getMemo());
        callback.onLoginFailure("支付宝授权失败 resultStatus = " + status);
        reporter.trackAuthorize(3, format, null, null);
    }
}
