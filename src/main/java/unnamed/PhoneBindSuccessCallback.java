/*
 * Handles the success result of the phone binding request by logging at info level.
 */
package unnamed;

import com.talratra.guang.PhoneLoginPresenter;
import com.talratra.guang.base.services.function.common.CallBackListener;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 验证码登录后把手机号绑定到内购全局用户：成功只记日志
 */
public final class PhoneBindSuccessCallback implements CallBackListener<String> {
    public final PhoneLoginPresenter presenter;

    public PhoneBindSuccessCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String result) {
        // result is appended as is, so a null result shows as "null".
        LogUtils.logi("ygsdk_USER", "手机号绑定全局用户成功 " + result);
    }
}
