/*
 * Accepts an IWxCallback and a BaseResp, but the body is empty, so calling it has no effect.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.wx.IWxCallback;

public final class WxCallbackHandler {

    public static void handleResponse(IWxCallback iWxCallback, BaseResp baseResp) {
    }
}
