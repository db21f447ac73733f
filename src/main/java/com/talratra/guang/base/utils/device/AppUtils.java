/*
 * Checks whether a package is installed and launches the system installer for an apk file.
 */
package com.talratra.guang.base.utils.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用安装相关
 */
public class AppUtils {

    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Any installed package answers getPackageInfo; an unknown one throws
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void gotoInstall(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android N a file URI given to another app throws, so a content URI is built;
            // its authority is the package name plus .fileprovider and must match a declared
            // FileProvider.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
