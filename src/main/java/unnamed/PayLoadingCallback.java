/*
 * Implements the SDK callback so that b() calls dismissLoading on the pay task, while a() does
 * nothing.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.e;

public class PayLoadingCallback implements e.c_2 {

    public final PayTask payTask;

    public PayLoadingCallback(PayTask payTask) {
        this.payTask = payTask;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        payTask.dismissLoading();
    }
}
