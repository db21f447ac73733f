/*
 * Shows GDT's open-or-install-app dialog, passes the user's choice to an OpenOrInstallCallback and
 * sends both the dialog outcome and the click to statistics. The SDK's return value is kept in the
 * static dialogShowResult. The click listener reads it later: 1 means the install prompt and any
 * other value the open prompt.
 */
package com.talratra.guang.adsource.gdtsource.apk;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtApkManager {

    /**
     * Holds -100 until the first dialog call; -100 is also the result value sent when no click has
     * happened.
     */
    public static int dialogShowResult = -100;

    /**
     * Sends a check_open_or_Install event carrying type and result. If building the JSON fails,
     * the stack trace is printed and the event is dropped.
     */
    public static void reportOpenOrInstall(int type, int result) {
        try {
            JSONObject jsondata = new JSONObject();
            jsondata.put("dialog_click_listener", type);
            jsondata.put("show_open_orInstall", result); //dialog_click_listener 为 0 时取默认值 -100
            StatisticsManager.getIns(YGSdk.getApplication()).doStatistics("check_open_or_Install", jsondata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出 GDT 打开或安装应用的对话框，并把结果回调和上报
     * @param callback 按钮点击结果回调
     */
    public static void showOpenOrInstallAppDialog(final OpenOrInstallCallback callback) {
        dialogShowResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                // Button 1 confirms and any other value cancels. Reports use result 0 for confirm
                // and 1 for cancel, with type 1 for install and 2 for open.
                if (i == 1) {
                    if (dialogShowResult == 1) {
                        callback.onConfirm(GdtApkType.Type.INSTALL);
                        GdtApkManager.reportOpenOrInstall(1, 0);
                    } else {
                        callback.onConfirm(GdtApkType.Type.OPEN);
                        GdtApkManager.reportOpenOrInstall(2, 0);
                    }
                } else {
                    if (dialogShowResult == 1) {
                        callback.onCancel(GdtApkType.Type.INSTALL);
                        GdtApkManager.reportOpenOrInstall(1, 1);
                    } else {
                        callback.onCancel(GdtApkType.Type.OPEN);
                        GdtApkManager.reportOpenOrInstall(2, 1);
                    }
                }
            }
        });
        // The show outcome is reported at once with result -100, since no button has been clicked
        // yet. Only result 0 also calls onCancel(NO_APP) right away, and values other than 0, 1
        // and 2 are not reported.
        switch (dialogShowResult) {
            case 0: //没有可打开或安装的应用
                callback.onCancel(GdtApkType.Type.NO_APP);
                GdtApkManager.reportOpenOrInstall(0, -100);
                break;
            case 1:
                GdtApkManager.reportOpenOrInstall(1, -100);
                break;
            case 2:
                GdtApkManager.reportOpenOrInstall(2, -100);
                break;
        }
    }

}
