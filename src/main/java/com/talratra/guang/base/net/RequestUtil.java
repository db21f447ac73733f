/*
 * Runs one JSON request through a controller: the caller fills an empty body, the controller
 * supplies the builder and the full URL, and the outcome always reaches notify as an Optional.
 */
package com.talratra.guang.base.net;

import com.alibaba.fastjson.JSON;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;

import org.json.JSONObject;

/**
 * BaseNetController.get/post：请求体由调用方填写，响应的 data 解析为 modelClass，
 * 失败或解析不出时交给 notify 一个空的 Optional。
 */
public class RequestUtil {

    public static <T extends BaseModel> void request(BaseNetController controller, Object requestTag, int method, String urlPath,
                                                     Class<T> modelClass, Consumer<JSONObject> requestBodyConsumer, Consumer<Optional<T>> notify) {
        // Without a body consumer an empty JSON object is still sent.
        JSONObject body = new JSONObject();
        if (requestBodyConsumer != null) {
            requestBodyConsumer.accept(body);
        }
        // The whole response text is parsed with fastjson into modelClass; a null parse result
        // also gives an empty Optional.
        NetRequest request = controller.requestBuilder()
                .Url(controller.getUrl(urlPath))
                .Method(method)
                .Json(body)
                .Success(response -> notify.accept(Optional.ofNullable(JSON.parseObject(response.toString(), modelClass))))
                .Fail(error -> notify.accept(Optional.<T>empty()))
                .build();
        request.request();
    }
}
