/*
 * Runnable that, when run, serializes the attribution bean to JSON with fastjson and stores it in
 * the management object's shared preferences under key_source_attribution_bean.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.deviceActivate.DeviceActivateBean;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;

public class SaveAttributionTask implements Runnable {
    public final DeviceActivateManagement management;
    public final DeviceActivateBean bean;

    public SaveAttributionTask(DeviceActivateManagement mManagement, DeviceActivateBean bean){
        this.management = mManagement;
        this.bean = bean;
    }
    @Override
    public void run() {
        management.sharedPrefs.putString("key_source_attribution_bean", JSON.toJSONString(bean));
    }
}
