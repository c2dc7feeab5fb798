/*
 * Process-wide store of VideoModuleBase objects in a ConcurrentHashMap, keyed by two strings
 * joined with an underscore; toJson reports only the keys.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.core.common.bidding.JsonConvertible;
import com.torvolia.expressad.videocommon.module.VideoModuleBase;

import java.util.concurrent.ConcurrentHashMap;

public final class RewardUnitCacheManager extends JsonConvertible {
	private static final String TAG = "RewardUnitCacheManager";

	/**
	 * The key is str1 + "_" + str2, so ("a", "b") gives "a_b", while ("a_b", "c") and ("a", "b_c")
	 * both give "a_b_c" and share one entry.
	 */
	private ConcurrentHashMap<String, VideoModuleBase> cache;

	private static final class InstanceHolder {
		private static final RewardUnitCacheManager INSTANCE = new RewardUnitCacheManager();

		private InstanceHolder() {
		}

		public static RewardUnitCacheManager getInstance() {
			return INSTANCE;
		}
	}

	/**
	 * 单例模式: 1、私有化构造方法，确认外部不能创建实例； 2、使用静态内部类的方式创建，不用加锁就可保证单例
	 */
	private RewardUnitCacheManager() {
		this.cache = new ConcurrentHashMap<String, VideoModuleBase>();

	}

	public static RewardUnitCacheManager getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * Returns the removed module, or null if the key is absent or the removal throws.
	 */
	public final VideoModuleBase remove(String str1, String str2) {
		try {
			try {
				String unitId = str1 + "_" + str2;
				VideoModuleBase videoModuleBase = this.cache.remove(unitId);
				return videoModuleBase;
			} catch (Exception e) {
				e.getMessage();
			}
		} catch (Throwable th) {
		}
		return null;
	}

	public final void put(String str1, String str2,
			VideoModuleBase videoModuleBase) {
		try {
			String unitId = str1 + "_" + str2;
			if (videoModuleBase != null && this.cache.containsKey(unitId)) {
				this.cache.remove(unitId);
			}
			// ConcurrentHashMap throws on a null value, so a null module is caught below and the
			// map is left unchanged.
			this.cache.put(unitId, videoModuleBase);
		} catch (Exception e) {
			e.getMessage();
		}
	}

	@Override
	public final org.json.JSONObject toJson() {
		org.json.JSONObject json = new org.json.JSONObject();
		try {
			json.put("units", new org.json.JSONArray(this.cache.keySet()));
		} catch (org.json.JSONException e) {
			e.getMessage();
		}
		return json;
	}
}
