// Replacement for OkGo 3.x (not served by any registry): only what this app calls, sent through okhttp3.
package com.lzy.okgo.cache;

/**
 * How a request uses the cache. Nothing is cached here: every mode goes to the network.
 */
public enum CacheMode {
    /**
     * OkGo's enum also has modes that read a stored response, such as REQUEST_FAILED_READ_CACHE
     * and FIRST_CACHE_THEN_REQUEST; this stub has only these two, and neither one reads or writes
     * a cache.
     */
    DEFAULT,
    NO_CACHE
}
