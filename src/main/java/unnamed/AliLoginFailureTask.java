/*
 * Reports a failed login as a task: when run, it passes a fixed failure message to the callback,
 * then records an authorization tracking event with status 3, the same message and null for the
 * last two arguments.
 */
package unnamed;

import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.support.AliSdkProviderImpl;

public class AliLoginFailureTask implements Runnable {
    public final IAliCallback callback;

    public final AliSdkProviderImpl provider;

    public AliLoginFailureTask(AliSdkProviderImpl aliSdkProviderImpl, IAliCallback aliCallback) {
        this.provider = aliSdkProviderImpl;
        this.callback = aliCallback;
    }

    @Override
    public void run() {
        this.callback.onLoginFailure("没有携带支付宝sdk");
        this.provider.trackAuthorize(3, "没有携带支付宝sdk", null, null);
    }
}
