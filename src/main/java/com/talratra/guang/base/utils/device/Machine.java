/*
 * Reads device and environment facts for the SDK: network state, identifiers, user agents, install
 * time, developer and USB debug switches, SIM state, last location and manufacturer. Identifier
 * reads honor the privacy switches from PrivacyManager and PrivacyUtils, and return empty strings
 * rather than null when blocked or unavailable. The IMEI is kept in a static field after the first
 * non-empty read.
 */
package com.talratra.guang.base.utils.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talratra.guang.deviceActivate.PrivacyManager;
import com.talratra.guang.privacyAgreement.PrivacyUtils;

/**
 * 设备信息
 */
public class Machine {

    /**
     * Cached IMEI; an empty value counts as not read, so later calls query again.
     */
    public static String imei;

    public static boolean isNetworkOK(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 受隐私控制：禁用 Android ID 时返回空串
     */
    public static String getAndroidId(Context context) {
        // Applies the same checks as getDeviceAndroidId, which it then calls.
        if (context == null || PrivacyManager.getInstance().isDisableAndroidId()) {
            return "";
        }
        return getDeviceAndroidId(context);
    }

    /**
     * 设备的 Android ID，禁用或取不到时为空串
     */
    public static String getDeviceAndroidId(Context context) {
        if (context == null || PrivacyManager.getInstance().isDisableAndroidId()) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings may return null, which becomes an empty string.
        return androidId == null ? "" : androidId;
    }

    /**
     * 需要 READ_PHONE_STATE 且没有禁止读取 SIM 信息；Android Q 起系统不再给出 IMEI
     */
    public static String getIMEI(Context context) {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        // Each condition yields an empty string without touching TelephonyManager; on Android Q
        // and later getDeviceId would throw for ordinary apps.
        if (context == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PrivacyUtils.BeforeDialog.isForbiddenGetSim()
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = manager != null ? manager.getDeviceId() : null;
            imei = deviceId == null ? "" : deviceId;
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }

    public static String getUserAgentHttp() {
        // The JVM's http.agent property, or an empty string when it is not set.
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getUserAgentWeb() {
        // Built from Build.VERSION.RELEASE and Build.MODEL, placed in a fixed browser-style
        // template.
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";
    }

    public static long getInstallTime(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // firstInstallTime is in epoch milliseconds; 0 means the lookup failed.
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * This setting and ADB_ENABLED below both default to 0 when absent, which reads as off.
     */
    public static boolean isOpenDevelopmentSettings(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isSimCardReady() {
        // Uses the Application from YGSdk rather than a parameter; a null application yields
        // false.
        Context context = com.talratra.guang.adcore.core.YGSdk.getApplication();
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts, so absent, locked or unknown states give false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 最近一次的位置 {纬度, 经度}，没有权限或没有位置时为 null
     */
    public static double[] getLocation(Context context) {
        // Only the coarse location permission is checked, and only the network provider is
        // queried.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location == null ? null : new double[]{location.getLatitude(), location.getLongitude()};
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isVivoPhone() {
        // The comparison ignores case, so VIVO or Vivo also match.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
