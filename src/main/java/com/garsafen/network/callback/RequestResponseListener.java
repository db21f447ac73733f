/*
 * Serves as both the success and error listener of a VolleyBaseRequest and turns raw text into
 * HttpCallBack calls. Whole answers and JSON stream lines share one path through onResponse.
 * Transport errors and non-zero codes share fail, which may show a toast before reporting. The
 * type that "data" is parsed into is found at run time by walking the callback's class up to
 * HttpCallBack and resolving its type parameter.
 */
package com.garsafen.network.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsafen.base.utils.GsonUtil;
import com.garsafen.base.utils.ToastUtils;
import com.garsafen.network.exception.HttpResponseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DispatchRunnable;

/**
 * Turns a request's answer into calls on its HttpCallBack. An answer is
 * {"code": 0, "msg": "", "data": ...}: code 0 gives onSuccess with "data" read as the callback's
 * type, any other code gives onError with the code and msg. A streamed answer is lines: a JSON
 * line is such an answer, any other line goes to onFlow, and the end of the stream to
 * onFlowCompleted.
 */
public class RequestResponseListener<T> implements Response.Listener<String>, Response.ErrorListener {

    public static final int CODE_SUCCESS = 0;
    /** No answer, or one that is not the expected JSON. */
    public static final int CODE_UNKNOWN = -1;
    /**
     * The implicitId given to every stream callback, since streams here are never tied to a list
     * row.
     */
    private static final int NO_ROW = -1;

    private final HttpCallBack<T> callBack;
    private final boolean showToast;

    public RequestResponseListener(HttpCallBack<T> callBack, boolean showToast) {
        this.callBack = callBack;
        this.showToast = showToast;
    }

    @Override
    public void onResponse(String body) {
        JSONObject json;
        T bean;
        try {
            json = new JSONObject(body);
            // A body without "code" counts as -1 and fails. {"code":401,"msg":"x"} gives onError
            // with 401 and "x". When "msg" is absent, the message is an empty string.
            int code = json.optInt("code", CODE_UNKNOWN);
            if (code != CODE_SUCCESS) {
                fail(code, json.optString("msg"));
                return;
            }
            // When "data" is absent or JSON null, onSuccess receives null.
            bean = parseData(json.opt("data"));
        } catch (JSONException | RuntimeException e) {
            fail(CODE_UNKNOWN, "数据解析异常");
            return;
        }
        // onSuccess is called outside the try, so an exception thrown inside the callback is not
        // turned into onError.
        callBack.onSuccess(bean);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An HTTP error answer reports its status, such as 500. With no answer at all, such as a
        // timeout or no connection, the code is -1.
        int code = error.networkResponse == null ? CODE_UNKNOWN : error.networkResponse.statusCode;
        fail(code, "网络异常");
    }

    public void onFlow(String line) {
        // A stream line starting with "{" is handled as a whole answer, so one stream can call
        // onSuccess or onError several times. Any other line, blank ones included, goes to onFlow
        // as it stands.
        if (line.startsWith("{")) {
            onResponse(line);
        } else {
            callBack.onFlow(NO_ROW, line);
        }
    }

    public void onFlowCompleted() {
        callBack.onFlowCompleted(NO_ROW);
    }

    private void fail(int code, String msg) {
        // When showToast is set, the toast is requested before onError runs.
        if (showToast) {
            new DispatchRunnable(this, msg).run();
        }
        callBack.onError(new HttpResponseException(code, msg));
    }

    public void showShort(String err) {
        ToastUtils.INSTANCE.showShort(err);
    }

    @SuppressWarnings("unchecked")
    private T parseData(Object data) {
        // opt returns JSONObject.NULL for an explicit null, which is a distinct object from Java
        // null, so both are checked.
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        Type type = dataType();
        // A String callback gets the raw text of "data". {"data":{"a":1}} gives the string
        // {"a":1}.
        if (type == String.class) {
            return (T) data.toString();
        }
        return GsonUtil.gson.fromJson(data.toString(), type);
    }

    /**
     * The type argument that the callback's class (through its superclasses) gives HttpCallBack.
     */
    private Type dataType() {
        List<Class<?>> classes = new ArrayList<>();
        // Collects the callback's class and each superclass below HttpCallBack, most derived
        // first. The loop ends because HttpCallBack is abstract, so callBack's class always
        // descends from it.
        for (Class<?> c = callBack.getClass(); c != HttpCallBack.class; c = c.getSuperclass()) {
            classes.add(c);
        }
        Type type = HttpCallBack.class.getTypeParameters()[0];
        // Walks down from the class just below HttpCallBack, each step mapping the current type
        // variable to the argument its subclass gave. Example: for class A<X> extends
        // HttpCallBack<X> and new A<UserBean>() {}, T maps to X at A, then X maps to UserBean, and
        // the loop stops.
        for (int i = classes.size() - 1; i >= 0 && type instanceof TypeVariable; i--) {
            Type superType = classes.get(i).getGenericSuperclass();
            // A raw superclass such as extends HttpCallBack with no type argument leaves no
            // argument to read, so data is parsed as Object.
            if (!(superType instanceof ParameterizedType)) {
                return Object.class;
            }
            ParameterizedType parameterized = (ParameterizedType) superType;
            int index = Arrays.asList(((Class<?>) parameterized.getRawType()).getTypeParameters()).indexOf(type);
            type = parameterized.getActualTypeArguments()[index];
        }
        // A variable still unresolved at the end, such as one declared by a generic method, also
        // falls back to Object.
        return type instanceof TypeVariable ? Object.class : type;
    }
}
