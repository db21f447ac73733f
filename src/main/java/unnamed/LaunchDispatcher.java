/*
 * Holds one chain of launch handles and passes each deeplink to its head, which tries it and hands
 * it on to the next handle.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.core.launch.strategy.ExchangeLaunchHandle;
import com.talratra.guang.adcore.core.launch.strategy.LaunchHandle;
import com.talratra.guang.adcore.core.launch.strategy.WebViewLaunchHandle;

/**
 * The SDK's own deeplink handlers, in chain order: web view pages, then exchange.
 */
public final class LaunchDispatcher {
    public static final LaunchDispatcher INSTANCE = new LaunchDispatcher();

    public final LaunchHandle handle;

    public LaunchDispatcher() {
        WebViewLaunchHandle webViewHandle = new WebViewLaunchHandle();
        // The exchange handle is linked behind the web view handle; doLaunch returns whatever the
        // chain reports.
        webViewHandle.setNextLaunchHandle(new ExchangeLaunchHandle());
        handle = webViewHandle;
    }

    public boolean doLaunch(Context context, String deeplink) {
        return handle.doLaunch(context, deeplink);
    }
}
