/*
 * Volley success listener that parses a JSON response into a UserInfo with fastjson and applies it
 * to the login controller. The type code passed at construction picks the handling. One path
 * updates the stored user, its bind flags and the time offset. Another applies a WeChat bind
 * result. Any other code hands the parsed user to handleUserInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.utils.TimeCompat;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.LoginController;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoResponseListener implements Response.Listener {
    // 0: user info response, 1: WeChat bind response, otherwise passed on to the controller.
    public final int type;
    public final LoginController owner;

    public UserInfoResponseListener(LoginController loginController, int i) {
        this.type = i;
        this.owner = loginController;
    }

    @Override
    public final void onResponse(Object response) {
        switch (type) {
            case 0:
                LoginController loginController = owner;
                JSONObject userJson = (JSONObject) response;
                Objects.requireNonNull(loginController);
                UserInfo userInfo = JSON.parseObject(userJson.toString(), UserInfo.class);
                // A response that parses to null leaves the controller's state unchanged.
                if (userInfo != null) {
                    loginController.userInfo = userInfo;
                    loginController.bindWeixin = userInfo.isBindWeixinFlag();
                    loginController.bindAli = loginController.userInfo.isBindAliFlag();
                    // The server timestamp from the response is fed to TimeCompat.
                    TimeCompat.updateCurrentTime(loginController.userInfo.getCurrentTimeStamp());
                }
                break;
            case 1:
                LoginController bindController = owner;
                JSONObject bindJson = (JSONObject) response;
                Objects.requireNonNull(bindController);
                LogUtils.logi("ygsdk_USER", "bindWeChat response : " + bindJson);
                UserInfo boundInfo = JSON.parseObject(bindJson.toString(), UserInfo.class);
                // The bind response replaces the stored user outright and is passed to
                // updateUserInfo and updateCtime.
                bindController.userInfo = boundInfo;
                bindController.updateUserInfo(boundInfo);
                bindController.updateCtime(bindController.userInfo.getCtime());
                UserInfo currentInfo = bindController.userInfo;
                // The bind flag is only ever set to true here, never cleared.
                if (currentInfo != null && currentInfo.isBindWeixinFlag()) {
                    bindController.bindWeixin = true;
                    break;
                }
                break;
            default:
                LoginController controller = owner;
                JSONObject resultJson = (JSONObject) response;
                Objects.requireNonNull(controller);
                // The false argument is passed as is to handleUserInfo.
                controller.handleUserInfo(JSON.parseObject(resultJson.toString(), UserInfo.class), false);
                break;
        }
    }
}
