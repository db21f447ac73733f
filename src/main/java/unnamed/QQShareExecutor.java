/*
 * Shares to QQ or Qzone by reaching the Tencent SDK only through reflection, so any missing SDK
 * class or method surfaces as a caught exception rather than a link error. share resolves the app
 * ID lazily from manifest metadata, creates a Tencent instance, checks that QQ is installed, and
 * passes a dynamic IUiListener proxy backed by a ShareInvocationHandler built from this executor.
 * registerShareListener stores the listener in a public field of the executor handed to that
 * handler; the lifecycle hooks are empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garsafen.base.share.MkShareListener;
import com.garsafen.base.share.ShareExecutor;
import com.garsafen.base.share.ShareItem;
import com.garsafen.base.utils.ContextHolder;

import java.lang.reflect.Proxy;

public class QQShareExecutor extends ShareExecutor {
    /**
     * Shared across all instances and refilled only while empty, so a null or empty result from a
     * failed lookup is retried on the next share.
     */
    public static String qqAppId;
    public MkShareListener shareListener;

    public static String readQqAppId() {
        Context application = ContextHolder.INSTANCE.getApplication();
        if (application != null) {
            try {
                // The ID is read as integer meta-data of the application's own package and turned
                // into a string; if the key is absent, Bundle.getInt gives 0, producing "0".
                return application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("DN_QQ_APP_ID") + "";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // Without an application context this returns an empty string, which share treats as
            // unset and looks up again next time.
            return "";
        }
    }

    @Override // com.garsafen.base.share.ShareExecutor
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    @Override // com.garsafen.base.share.ShareExecutor
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override // com.garsafen.base.share.ShareExecutor
    public void registerShareListener(MkShareListener mkShareListener) {
        this.shareListener = mkShareListener;
    }

    @Override // com.garsafen.base.share.ShareExecutor
    public void release(Activity activity) {
    }

    @Override // com.garsafen.base.share.ShareExecutor
    public void share(int platform, ShareItem shareItem, FragmentActivity fragmentActivity) {
        // Nothing happens without an activity, because the SDK calls below need it as both Context
        // and Activity.
        if (fragmentActivity == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(qqAppId)) {
                qqAppId = readQqAppId();
            }
            Class<?> cls = Class.forName("com.tencent.tauth.Tencent");
            // Invoked statically with a null receiver, before the instance is created.
            cls.getMethod("setIsPermissionGranted", Boolean.TYPE).invoke(null, true);
            Object tencent = cls.getMethod("createInstance", String.class, Context.class).invoke(null, qqAppId, fragmentActivity);
            // isQQInstalled is invoked on the created instance; when it returns false a toast is
            // shown and no share is attempted.
            if (!((Boolean) cls.getMethod("isQQInstalled", Context.class).invoke(tencent, fragmentActivity)).booleanValue()) {
                Toast.makeText(fragmentActivity, "您还没有安装QQ", 0).show();
                return;
            }
            Class<?> listenerClass = Class.forName("com.tencent.tauth.IUiListener");
            ShareInvocationHandler shareInvocationHandler = new ShareInvocationHandler(this);
            // The proxy implements IUiListener through the SDK's class loader, and every call on
            // it is routed to the ShareInvocationHandler.
            Object listenerProxy = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{listenerClass}, shareInvocationHandler);
            // Platform value 4 takes the shareToQzone branch; every other value shares to QQ.
            if (platform == 4) {
                cls.getMethod("shareToQzone", Activity.class, Bundle.class, listenerClass).invoke(tencent, fragmentActivity, new Bundle(), listenerProxy);
            } else {
                cls.getMethod("shareToQQ", Activity.class, Bundle.class, listenerClass).invoke(tencent, fragmentActivity, new Bundle(), listenerProxy);
            }
        } catch (Exception e) {
            // Reflection failures and exceptions thrown inside the SDK (wrapped as
            // InvocationTargetException) are printed and swallowed, so the caller sees no error.
            e.printStackTrace();
        }
    }
}
