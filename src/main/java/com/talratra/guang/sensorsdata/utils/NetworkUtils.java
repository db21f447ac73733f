/*
 * Maps the active network to a short label used in tracking and request parameters. The label is
 * Wi-Fi, a mobile generation chosen by radio subtype, or a marker for no connection or an unknown
 * type. The whole lookup is wrapped so it never throws.
 */
package com.talratra.guang.sensorsdata.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 埋点与请求参数中的网络类型
 */
public class NetworkUtils {

    /**
     * @return NULL（无网络）、WIFI、2G、3G、4G、5G 或 UNKNOWN
     */
    @SuppressWarnings("deprecation")
    public static String networkType(Context context) {
        // Any exception ends in UNKNOWN rather than reaching the caller, for example a
        // SecurityException when the app lacks the network-state permission.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A missing service, no active network, or a network that is not yet connected all
            // count as no network. They return the text NULL, not a null reference.
            if (info == null || !info.isConnected()) {
                return "NULL";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // Every non-Wi-Fi network is classified only by its radio subtype. A connected network
            // of another type whose subtype is not listed below falls through to UNKNOWN.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                // Any subtype not listed, including NETWORK_TYPE_UNKNOWN, yields UNKNOWN.
                default:
                    return "UNKNOWN";
            }
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }
}
