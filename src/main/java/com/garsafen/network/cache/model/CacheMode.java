package com.garsafen.network.cache.model;

/**
 * Whether a request's answer may come from a cache.
 */
public enum CacheMode {
    /** Always asks the server. */
    NO_CACHE
}
