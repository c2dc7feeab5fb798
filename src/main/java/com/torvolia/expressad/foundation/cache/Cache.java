/*
 * Key-value cache contract: fetch, store with a boolean result, remove, empty and list keys.
 */
package com.torvolia.expressad.foundation.cache;

import java.util.Collection;

/**
 * 缓存抽象接口类
 */
public abstract interface Cache<K, V> {

	public V get(K key);

	public boolean put(K key, V value);

	public void remove(K key);

	public void clear();

	public Collection<K> keys();

}
