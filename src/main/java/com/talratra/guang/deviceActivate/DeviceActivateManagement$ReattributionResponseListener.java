/*
 * Handles a successful reattribution response, the request that
 * DeviceActivateManagement.deviceActivate sends. The parsed bean is stored on the manager and
 * given code 200. It is reported to statistics as a "再次归因" process event and then goes on to
 * BlackPkgManager's package check through a PkgCheckCallback2.
 */
package com.talratra.guang.deviceActivate;

import com.android.volley.Response;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.common.BlackPkgParser;

import org.json.JSONObject;

import unnamed.PkgCheckCallback2;

/**
 * 再次归因接口回调监听
 */
public class DeviceActivateManagement$ReattributionResponseListener implements Response.Listener<JSONObject> {

        public final DeviceActivateManagement management;

        public DeviceActivateManagement$ReattributionResponseListener(DeviceActivateManagement management) {
            this.management = management;
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LogUtils.logd("ygsdk_USER", "再次归因接口成功 " + jsonObject);
            // Stored on the manager, unlike in the first-attribution listener.
            // requestCommonBehavior later reads its customizeCodeList, and deviceActivate(int,
            // callback) returns it once the device is activated.
            management.deviceActivateBean = BlackPkgParser.parseDeviceActivateBean(jsonObject);
            management.deviceActivateBean.code = 200;
            DeviceActivateManagement.reportAttributionProcess(management,
                    "再次归因",
                    management.deviceActivateBean.activityChannel,
                    management.deviceActivateBean.isNatureChannel,
                    management.deviceActivateBean.attributionType,
                    management.deviceActivateBean.isAttributionSuccess
            );
            BlackPkgManager.getInstance().startCheckPkg(
                    YGSdk.getApplication().getApplicationContext(),
                    new PkgCheckCallback2(this)
            );
        }
    }
