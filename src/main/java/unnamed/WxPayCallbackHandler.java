/*
 * Turns WeChat pay results into replies for a DSBridge JavaScript call. A failure completes with
 * JSON status 0 and the message, and a success completes with status 1 alone.
 */
package unnamed;

import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.pack.activity.YGSdkWebInterface;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class WxPayCallbackHandler implements IWXPayCallBack {

    public final CompletionHandler completionHandler;

    public WxPayCallbackHandler(YGSdkWebInterface jsCallBack, CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public void payFail(int code, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", 0);
            // With Android's org.json, putting a null msg removes the key, so the reply then
            // carries only the status.
            jsonObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // complete runs after the try block even if building the JSON threw, so the JavaScript
        // side always gets a reply.
        completionHandler.complete(jsonObject.toString());
    }

    @Override
    public void paySuccess() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(jsonObject.toString());
    }
}
