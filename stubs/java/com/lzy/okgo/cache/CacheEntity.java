// Replacement of OkGo 3's com.lzy.okgo.cache.CacheEntity (not served): the cache-time constant.
package com.lzy.okgo.cache;

public class CacheEntity {
    public static final long CACHE_NEVER_EXPIRE = -1;
}
