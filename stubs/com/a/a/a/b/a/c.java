package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * Bridge for the image loader's memory cache (obfuscated name): an LRU cache of 2 MB.
 */
public class c extends LruMemoryCache {
    public c() {
        super(2 * 1024 * 1024);
    }
}
