/*
 * Reports which button was pressed and passes the dialog kind back with it.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 打开或安装应用对话框的按钮结果
 */
public interface OpenOrInstallCallback {

    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
