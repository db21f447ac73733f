/*
 * Callers subclass this with a concrete type argument. RequestResponseListener reads that argument
 * by reflection to decide how to parse "data". If T is left unresolved, data is parsed as Object,
 * which gives Gson's generic maps, lists and numbers. The stream hooks are empty by default, so
 * only streaming callers need to override them.
 */
package com.garsafen.network.callback;

import com.garsafen.network.exception.HttpResponseException;

/**
 * The answer of a request, on the main thread. T is the type of the answer's "data", named by
 * the subclass (HttpCallBack&lt;UserBean&gt;). A streamed answer comes line by line through
 * onFlow, then onFlowCompleted.
 */
public abstract class HttpCallBack<T> {

    public abstract void onSuccess(T bean);

    public abstract void onError(HttpResponseException e);

    /**
     * One line of a streamed answer; implicitId is -1 when the stream is not tied to a list row.
     */
    public void onFlow(int implicitId, String s) {
    }

    public void onFlowCompleted(int implicitId) {
    }
}
