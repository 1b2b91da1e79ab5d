// Replacement of OkGo 3's com.lzy.okgo.cache.CacheMode (not served): the one mode the app sets.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No cache: every request goes to the network. */
    NO_CACHE
}
