/*
 * Tests the SDK's account flow against a StandInServer. Device login after init must yield the
 * user id the routes assigned to this device, and an SMS code the server refuses must reach the
 * callback as a failure. When the server reports the app as stopped, the usability check must
 * answer true and start AppUnusableNoticeActivity. setUp first waits out any login still running,
 * then clears the SDK's static singletons and the login controller's cached user and store, so
 * each test logs in from nothing.
 */
package com.talratra.guang.adcore.core;

import com.talratra.guang.LoginController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;


import com.talratra.guang.PhoneLoginPresenter;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.common.account.DeviceLoginListener;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.operation.AppOperationController;
import com.talratra.guang.deviceActivate.operation.AppOperationStatusCallBack;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.SdkRoutes;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YGSdkAccountTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // A device login of the last test may still be on its way: it lands before the reset.
        await(() -> !LoginController.getInstance().requesting);
        // Set to false even if the wait above ran out, so this test does not inherit a request
        // still marked in flight.
        LoginController.getInstance().requesting = false;
        SdkRoutes.reset();
        app = RuntimeEnvironment.getApplication();
        // The SDK's singletons outlive a test; each test starts from a fresh SDK.
        YGSdk.sdkInit = false;
        DeviceActivateManagement.instance = null;
        AppOperationController.instance = null;
        PhoneLoginPresenter.instance = null;
        // The user provider keeps the last test's login, and its store (with the saved user that a
        // failed login falls back to) is the last test's application's.
        LoginController.getInstance().userInfo = null;
        LoginController.getInstance().prefs = null;
        // The app pre-inits the SDK with Android ID off until the user agrees; here they have.
        YGSdk.disableAndroidId(app, false);
    }

    /**
     * Polls for up to ten seconds, idling the main looper each round so posted callbacks run, then
     * idles once more so work posted by the last callback also runs. It does not fail on a timeout
     * and leaves that to the caller's assertions.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceLoginGivesTheUserId() throws Exception {
        List<String> results = new ArrayList<>();
        YGSdk.init(app, YGSdkParams.builder().prdid("1001").appVersion("1.3.5").build());
        YGSdk.registerDeviceLoginListener(new DeviceLoginListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                results.add(userInfo.getUserId());
            }

            @Override
            public void onFail(String msg) {
                results.add("fail " + msg);
            }
        });
        // Waits for whichever comes first, success or failure.
        await(() -> !results.isEmpty());

        // The expected id is fetched from the routes by this device's id, so the test accepts
        // whatever id the server assigned.
        String userId = SdkRoutes.userIdOf(YGSdk.getDeviceId(app));
        assertNotNull(userId);
        // Expects exactly one success carrying that id and no failure.
        assertEquals(List.of(userId), results);
    }

    @Test
    public void refusedSmsCodeIsReportedAsFailure() throws Exception {
        YGSdk.init(app, YGSdkParams.builder().prdid("1001").appVersion("1.3.5").build());
        List<String> results = new ArrayList<>();
        YGSdk.loginWithSmsCode("13800000000", "123456",
                (success, code, msg, data) -> results.add(success + " " + code + " " + msg));
        await(() -> !results.isEmpty());

        // The refusal arrives with success false, code -2 and the server's message.
        assertEquals(List.of("false -2 验证码错误"), results);
    }

    @Test
    public void stoppedAppIsReportedUnusable() throws Exception {
        // Set before init so the app is already stopped for the first request.
        SdkRoutes.setOperationStopped(true, "停服公告", "本应用已停止运营");
        List<String> results = new ArrayList<>();
        YGSdk.init(app, YGSdkParams.builder().prdid("1001").appVersion("1.3.5").build());
        YGSdk.registerDeviceLoginListener(new DeviceLoginListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The usability check starts from inside login success, so it runs for a device
                // that is already logged in.
                YGSdk.checkAppUnusable(null, new AppOperationStatusCallBack() {
                    @Override
                    public void appOperationStatus(boolean unusable) {
                        results.add("unusable " + unusable);
                    }

                    @Override
                    public void revertUsable() {
                        results.add("revert");
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                results.add("fail " + msg);
            }
        });
        YGSdk.deviceActivate(1);
        await(() -> !results.isEmpty());

        // Expects only unusable true, with no revert and no login failure.
        assertEquals(List.of("unusable true"), results);
        // The notice activity is started by the SDK, not the test, and the shadow application
        // records it as the next started activity.
        assertEquals(AppUnusableNoticeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
