/*
 * Groups the kinds an open-or-install dialog can have, as a nested enum.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通打开或安装应用对话框的类型
 */
public class GdtApkType {

    public enum Type {
        /** 没有可打开或安装的应用 */
        NO_APP,
        /** 安装应用 */
        INSTALL,
        /** 打开应用 */
        OPEN
    }
}
