/*
 * Wraps an error code and message in a CommonResp and passes it straight to the listener's
 * onError; a null listener throws NullPointerException.
 */
package unnamed;

import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CommonResp;

public final class CallbackErrorUtils {

    public static void notifyError(int code, String message, CallBackErrorListener listener) {
        CommonResp commonResp = new CommonResp(code, message);
        listener.onError(commonResp);
    }
}
