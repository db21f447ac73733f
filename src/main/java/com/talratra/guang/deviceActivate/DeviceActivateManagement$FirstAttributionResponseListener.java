/*
 * Handles a successful response to the first-attribution request sent by
 * DeviceActivateManagement.requestFirstAttribution. The JSON is parsed into a DeviceActivateBean,
 * given code 200, and reported to statistics as a "首次归因" process event. The bean and this listener
 * are then handed to a PkgCheckCallback for BlackPkgManager's package check. Unlike the
 * reattribution listener, the parsed bean stays local and is not stored on the manager.
 */
package com.talratra.guang.deviceActivate;

import com.android.volley.Response;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.common.BlackPkgParser;

import org.json.JSONObject;

import unnamed.PkgCheckCallback;

/**
 * 首次归因接口回调监听
 */
public class DeviceActivateManagement$FirstAttributionResponseListener implements Response.Listener<JSONObject> {

        public final DeviceActivateManagement management;

        public DeviceActivateManagement$FirstAttributionResponseListener(DeviceActivateManagement management) {
            this.management = management;
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.logd("ygsdk_USER", "首次归因接口成功 " + jsonObject);
            DeviceActivateBean activateBean = BlackPkgParser.parseDeviceActivateBean(jsonObject);
            // 200 is set after parsing, so the bean carries the success code whatever value the
            // parser left in it.
            activateBean.code = 200;
            DeviceActivateManagement.reportAttributionProcess(management,
                    "首次归因",
                    activateBean.activityChannel,
                    activateBean.isNatureChannel,
                    activateBean.attributionType,
                    activateBean.isAttributionSuccess
            );
            BlackPkgManager.getInstance().startCheckPkg(
                    YGSdk.getApplication().getApplicationContext(),
                    new PkgCheckCallback(this, activateBean)
            );
        }
    }
