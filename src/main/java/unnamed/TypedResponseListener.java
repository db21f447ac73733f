/*
 * Wraps a Volley listener and converts each raw response before passing it on, choosing the
 * conversion by the type fixed at construction. Type 0 turns a global-config protobuf response
 * into a config bean, 1 turns an ad-config protobuf response into a position config bean, 2 passes
 * a JSONObject on as its string, and any other value parses the JSONObject into UserInfo with
 * fastjson. The cast in each branch assumes the caller pairs the type with the matching response
 * class, and a mismatch throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.controller.DataTransHelper;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class TypedResponseListener implements Response.Listener {

    /**
     * 回调接口
     */
    public final Response.Listener targetListener;

    /**
     * 响应类型
     */
    public final int type;

    /**
     * @param listener 回调接口
     * @param valueType  响应类型
     */
    public TypedResponseListener(Response.Listener listener, int valueType) {
        this.type = valueType;
        // Every branch stores the given listener unchanged, so targetListener never depends on the
        // type value.
        if (valueType != 1) {
            if (valueType != 2) {
                this.targetListener = listener;
                return;
            }
            this.targetListener = listener;
            return;
        }
        this.targetListener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.type) {
            case 0:
                Response.Listener listener = targetListener;

                GlobalConfigBeanPb.Resp data = (GlobalConfigBeanPb.Resp) response;
                if (listener != null) {
                    listener.onResponse(DataTransHelper.convertGlobalConfig(data));
                    return;
                }
                return;
            case 1:
                Response.Listener listener1 = this.targetListener;
                AdConfigProto.AdConfigResp dataPb = (AdConfigProto.AdConfigResp) response;
                if (listener1 != null) {
                    listener1.onResponse(DataTransHelper.getPositionConfigBean(dataPb));
                    return;
                }
                return;
            case 2:
                targetListener.onResponse(((JSONObject) response).toString());
                return;
            default:
                Response.Listener listener2 = targetListener;
                JSONObject data2 = (JSONObject) response;

                if (listener2 != null) {
                    // The JSONObject is serialized to text first because fastjson parses from a
                    // string into the bean class.
                    listener2.onResponse(JSON.parseObject(data2.toString(), UserInfo.class));
                    return;
                }
                return;
        }
    }


}
