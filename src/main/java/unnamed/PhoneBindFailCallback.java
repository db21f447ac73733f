/*
 * Handles a failed phone binding result at warning level under the user tag.
 */
package unnamed;

import com.talratra.guang.PhoneLoginPresenter;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CommonResp;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 手机号绑定全局用户失败：只记日志，登录结果不受影响
 */
public final class PhoneBindFailCallback implements CallBackErrorListener {
    public final PhoneLoginPresenter presenter;

    public PhoneBindFailCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(CommonResp resp) {
        // A null resp logs the fixed text with an empty suffix in place of a message.
        LogUtils.logw("ygsdk_USER", "手机号绑定全局用户失败 " + (resp != null ? resp.getMessage() : ""));
    }
}
