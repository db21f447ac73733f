/*
 * Volley success listener for one behavior report, identified by code and value. It logs the pair
 * under the ygsdk_BEHAVIOR tag and records the outcome through LogMts, ignoring the response body.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.debug.LogMts;

public final class CommonBehaviorResponseListener implements Response.Listener {
   public final int code;
   public final String value;

   @Override
   public final void onResponse(Object response) {
      LogUtils.logd("ygsdk_BEHAVIOR", "code：" + this.code + "，value：" + this.value + "，通用行为回传调用成功");
      LogMts.commonBehavior(this.code, this.value, false, true);
   }


   public CommonBehaviorResponseListener(int code, String value) {
      this.code = code;
      this.value = value;
   }
}
