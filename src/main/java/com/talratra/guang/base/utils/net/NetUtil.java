/*
 * Reports whether any network interface that is up has a name starting with tun or ppp, and treats
 * that as an active VPN. Any failure while listing interfaces answers false.
 */
package com.talratra.guang.base.utils.net;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetUtil {

    /**
     * 是否开启了VPN：存在处于启用状态的 tun/ppp 网络接口
     */
    public static boolean isVPN() {
        try {
            // When getNetworkInterfaces returns null, Collections.list throws, and the catch below
            // turns that into false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
