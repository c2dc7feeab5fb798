package com.torvolia.core.common.support.cache.store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the closed ad SDK's cache store of the rendering layer: entries by key.
 */
public class CacheStore extends ConcurrentHashMap<String, Object> {
}
