/*
 * Holds the state shared by requests under construction and lets subclasses chain setters. Each
 * setter stores its value and returns the subclass type R, so calls keep the subclass's own
 * methods.
 */
package com.garsafen.network.request;

import com.garsafen.network.cache.model.CacheMode;

/**
 * A request being built: its URL, JSON body and options.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected String json;
    protected boolean showToast;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * R is the subclass itself (PostRequest extends BaseRequest<PostRequest>), so this unchecked
     * cast holds as long as each subclass passes its own type.
     */
    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return self();
    }

    /**
     * Whether a failure's message is also shown as a toast.
     */
    public R isShowToast(boolean showToast) {
        this.showToast = showToast;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }
}
