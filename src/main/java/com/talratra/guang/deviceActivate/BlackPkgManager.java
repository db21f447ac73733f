/*
 * Runs the risky-package check once per process through a lazily created singleton. startCheckPkg
 * queues each caller's callback and lets only the first caller start the list request; its
 * listeners are built from this manager. checkInstalledPkgs uploads the first installed name, and
 * the upload listeners also receive this manager, with onUploadSuccess and retryUpload as the ways
 * to finish. Every path ends in notifyResult, which delivers one result to all queued callbacks;
 * checkDone then makes later callers receive installPkg at once.
 */
package com.talratra.guang.deviceActivate;

import android.content.Context;

import com.talratra.guang.base.utils.device.AppUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.controller.BlackPkgNetController;
import com.talratra.guang.privacyAgreement.PrivacyUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ErrorResponseListener;
import unnamed.ResponseHandler;
import unnamed.ResultListener;
import unnamed.VolleyErrorDispatcher;

/**
 * 风险包名检查：拉取服务端下发的风险包名，查出本机装了哪一个并上报，结果交给等待中的回调。
 * 一个进程只检查一次，之后的调用直接拿到结果。
 */
public class BlackPkgManager {

    /**
     * 检查结果：本机安装的风险包名，没有时为 null
     */
    public interface IPkgCheckCallback {
        void onCheckResult(String installPkg);
    }

    public static volatile BlackPkgManager instance;

    /**
     * checkDone is only ever set to true in this class, which makes the check happen once.
     * checking blocks a second request while one is in flight, and notifyResult clears it.
     */
    public final AtomicBoolean checkDone = new AtomicBoolean(false);
    public final AtomicBoolean checking = new AtomicBoolean(false);
    /**
     * A copy-on-write list lets callbacks be added from other threads while notifyResult is
     * iterating.
     */
    public final List<IPkgCheckCallback> callbacks = new CopyOnWriteArrayList<>();
    public String installPkg;
    public String uploadPayload;
    public String uploadedPkgInfo;
    public int uploadRetryCount;

    public static BlackPkgManager getInstance() {
        if (instance == null) {
            synchronized (BlackPkgManager.class) {
                if (instance == null) {
                    instance = new BlackPkgManager();
                }
            }
        }
        return instance;
    }

    public String getInstallPkg() {
        return installPkg;
    }

    public void startCheckPkg(Context context, IPkgCheckCallback callback) {
        if (checkDone.get()) {
            if (callback != null) {
                callback.onCheckResult(installPkg);
            }
            return;
        }
        if (callback != null) {
            // The callback is queued before the compareAndSet, so a caller arriving while a check
            // is running still receives the result when notifyResult runs.
            callbacks.add(callback);
        }
        if (!checking.compareAndSet(false, true)) {
            return;
        }
        // When package info may not be read, the check ends at once with a null result and no
        // request is made.
        if (PrivacyUtils.BeforeDialog.isForbiddenGetPackageInfo()) {
            checkDone.set(true);
            notifyResult(null);
            return;
        }
        BlackPkgNetController controller = new BlackPkgNetController(context);
        controller.requestBlackPkg(new ResponseHandler(this, context, controller), new VolleyErrorDispatcher(this));
    }

    /**
     * 找出第一个已安装的风险包名并上报；都没装时直接给出空结果
     */
    public void checkInstalledPkgs(Context context, BlackPkgBean bean, BlackPkgNetController controller) {
        String found = null;
        // Only pkgNames is searched, in list order, and the first installed match wins. A null
        // list counts as nothing installed.
        if (bean.pkgNames != null) {
            for (String pkg : bean.pkgNames) {
                if (AppUtils.isAppInstall(context, pkg)) {
                    found = pkg;
                    break;
                }
            }
        }
        if (found == null) {
            checkDone.set(true);
            notifyResult(null);
            return;
        }
        uploadPayload = found;
        uploadedPkgInfo = found;
        controller.uploadPkg(found, bean.pkgNamesTest, new ResultListener(this, context, bean, controller),
                new ErrorResponseListener(this, context, bean, controller));
    }

    public void onUploadSuccess(String pkgInfo, Context context, BlackPkgBean bean, BlackPkgNetController controller) {
        installPkg = pkgInfo;
        checkDone.set(true);
        notifyResult(pkgInfo);
    }

    /**
     * 上报失败重试一次，仍失败时按已检查处理（结果仍是本机装的包名）
     */
    public void retryUpload(String payload, Context context, BlackPkgBean bean, BlackPkgNetController controller) {
        // The post-increment compares the old value. The first failure (count 0) retries once with
        // the same payload, and any later failure falls through and gives up.
        if (uploadRetryCount++ == 0) {
            controller.uploadPkg(payload, bean.pkgNamesTest, new ResultListener(this, context, bean, controller),
                    new ErrorResponseListener(this, context, bean, controller));
            return;
        }
        LogUtils.logw("ygsdk_USER_PKG", "BP-上传失败，不再重试");
        // Even when the upload never succeeds, the installed package name is still reported as the
        // result.
        installPkg = payload;
        checkDone.set(true);
        notifyResult(payload);
    }

    public void notifyResult(String pkg) {
        // checking is cleared before the callbacks run. Because checkDone is already set on every
        // path here, a callback that calls startCheckPkg again gets its answer at once.
        checking.set(false);
        for (IPkgCheckCallback callback : callbacks) {
            callback.onCheckResult(pkg);
        }
        // Clearing after the loop drops the delivered callbacks, so a later result cannot call
        // them again.
        callbacks.clear();
    }
}
