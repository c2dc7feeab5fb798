/*
 * Records the cid/rid pairs of loaded ads per unit id, in static maps split by ad type, and
 * returns them as JSON. A type string picks one of seven maps through getCacheForType, and cacheAd
 * and cacheAdLimited append an entry to that unit's list. getCidRidJson reads a unit's list back,
 * searching the maps in a fixed order when no type is given. The maps are static, so every caller
 * shares and mutates the same lists.
 */
package com.torvolia.expressad.foundation.cache;

import android.text.TextUtils;

import com.torvolia.expressad.foundation.on.cache.CacheEntry;
import com.torvolia.expressad.foundation.setup.ValidationUtils;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Caches the campaign info (cid, rid) per unit id, grouped by ad type.
 */
public class CampaignCache {
	private static final String LOG_TAG = "om";

	public static Map<String, Long> loadTimes = new HashMap<>();

	public static Map<String, List<CacheEntry>> otherCache = new HashMap<>();

	/**
	 * Accepted type keys; each selects the map of the same name below.
	 */
	public static final String NATIVE = "native";
	public static final String REWARD = "reward";
	public static final String INTERACTIVE = "interactive";
	public static final String INTERSTITIAL = "interstitial";
	public static final String BANNER = "banner";
	public static final String SPLASH = "splash";
	public static final String H5_NATIVE = "h5_native";
	/**
	 * Each map goes from unit id to its entries, oldest first.
	 */
	public static Map<String, List<CacheEntry>> nativeCache = new HashMap<>();
	public static Map<String, List<CacheEntry>> rewardCache = new HashMap<>();
	public static Map<String, List<CacheEntry>> interactiveCache = new HashMap<>();
	public static Map<String, List<CacheEntry>> interstitialCache = new HashMap<>();
	public static Map<String, List<CacheEntry>> bannerCache = new HashMap<>();
	public static Map<String, List<CacheEntry>> splashCache = new HashMap<>();
	public static Map<String, List<CacheEntry>> h5NativeCache = new HashMap<>();

	/**
	 * Any string other than the seven constants returns null, which makes the caching methods do
	 * nothing; a null type throws NullPointerException from the switch.
	 */
	private static Map<String, List<CacheEntry>> getCacheForType(String type) {
		return switch (type) {
            case NATIVE -> nativeCache;
            case REWARD -> rewardCache;
            case INTERACTIVE -> interactiveCache;
            case INTERSTITIAL -> interstitialCache;
            case BANNER -> bannerCache;
            case SPLASH -> splashCache;
            case H5_NATIVE -> h5NativeCache;
            default -> null;
        };
	}

	/**
	 * 无限次缓存所有ad
	 */
    private static void cacheAd(String unitId, AdUnitInfo adUnitInfo, String type) {
		// Here the list for a unit grows without limit, unlike in cacheAdLimited.
		Map<String, List<CacheEntry>> cacheMap = getCacheForType(type);

		if (adUnitInfo != null && cacheMap != null) {
			try {
				// Ads without a cid are not recorded; rid is not checked.
				if (!TextUtils.isEmpty(adUnitInfo.getCid())) {
					CacheEntry cacheEntry = new CacheEntry(adUnitInfo.getCid(), adUnitInfo.getRid());
					if (cacheMap.containsKey(unitId)) {
						// Add the ad to the cache list.
						List<CacheEntry> list = cacheMap.get(unitId);
						if (list != null) {
							list.add(cacheEntry);
						}
					} else {
						List<CacheEntry> cers = new ArrayList<>();
						cers.add(cacheEntry);
						cacheMap.put(unitId, cers);
					}
				}
			} catch (Throwable e) {
				e.getMessage();
			}
		}
	}

	/**
	 * 根据unitID获取cid rid等缓存信息
	 *
	 * @return
	 * 		   jsonList
	 */
	private static String getCidRidJson(String unitID, String type){
		// If nothing is found the result is the string "[]"; two entries give
		// [{"cid":c1,"rid":r1},{"cid":c2,"rid":r2}], oldest first.
		JSONArray jsonList = new JSONArray();
		Map<String, List<CacheEntry>> cacheMap = null;
		// With a null or empty type, the first map that holds the unit is used.
		if (TextUtils.isEmpty(type)){
			cacheMap = findCacheContaining(unitID);
		}else {
			cacheMap = getCacheForType(type);
		}
		try {
			if(cacheMap != null) {
				// An id that fails ValidationUtils.isValid also yields an empty array.
				if (ValidationUtils.isValid(unitID)){
					if (cacheMap.containsKey(unitID)){
						List<CacheEntry> cacheEntries = cacheMap.get(unitID);
						if (cacheEntries != null && cacheEntries.size() > 0) {
							for (int i = 0; i < cacheEntries.size(); i++) {
								JSONObject jsonObject = new JSONObject();
								jsonObject.put("cid", cacheEntries.get(i).getName());
								jsonObject.put("rid", cacheEntries.get(i).getValue());
								jsonList.put(jsonObject);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonList.toString();
	}

	/**
	 * Checks the maps in the order native, reward, interactive, interstitial, banner, splash,
	 * h5_native. A unit cached under several types is read only from the first match, and an
	 * unknown unit returns null.
	 */
	private static Map<String, List<CacheEntry>> findCacheContaining(String unitId){
		if (nativeCache.containsKey(unitId)) {
			return nativeCache;
		} else if (rewardCache.containsKey(unitId)) {
			return rewardCache;
		} else if (interactiveCache.containsKey(unitId)) {
			return interactiveCache;
		} else if (interstitialCache.containsKey(unitId)) {
			return interstitialCache;
		} else if (bannerCache.containsKey(unitId)) {
			return bannerCache;
		} else if (splashCache.containsKey(unitId)) {
			return splashCache;
		} else if (h5NativeCache.containsKey(unitId)) {
			return h5NativeCache;
		}
		return null;
	}

	/**
	 * Limited to a maximum of 20 entries per unit id.
	 */
	public static void cacheAdLimited(String unitId, AdUnitInfo adUnitInfo, String type) {
		// At exactly 20 entries the oldest, at index 0, is removed before appending, so the 21st
		// ad replaces the first and the size stays 20.
		Map<String, List<CacheEntry>> cacheMap = getCacheForType(type);

		if (adUnitInfo != null && cacheMap != null) {
			try {
				if (!TextUtils.isEmpty(adUnitInfo.getCid())) {
					CacheEntry cacheEntry = new CacheEntry(adUnitInfo.getCid(), adUnitInfo.getRid());
					if (cacheMap.containsKey(unitId)) {
						// Add the ad to the cache list.
						List<CacheEntry> list = cacheMap.get(unitId);
						// Limit the cache size
						if(list != null && list.size() == 20){
							// The check is for equality, so a list already above 20, for example
							// one grown by cacheAd in the same map, is not trimmed.
							list.remove(0);
						}
						if (list != null) {
							list.add(cacheEntry);
						}
					} else {
						List<CacheEntry> cers = new ArrayList<>();
						cers.add(cacheEntry);
						cacheMap.put(unitId, cers);
					}
				}
			} catch (Throwable e) {
				e.getMessage();
			}
		}
	}

	/**
	 * Empties each given map in place and skips nulls, so code holding the same map objects sees
	 * them empty.
	 */
	private static void clearCaches(Map... caches) {
		try {
			for (Map cache : caches) {
				if (cache != null) {
					cache.clear();
				}
			}
		} catch (Throwable e) {
			e.getMessage();
		}
	}
}
