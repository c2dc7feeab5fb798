/*
 * Stores string values in their own shared-preferences file through SharedPrefsHelper. The keys
 * are built from a CacheConfig's title, url and retry count. Every storage method is static, so
 * the singleton instance holds no state of its own.
 */
package com.torvolia.core.basead;

import android.content.Context;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.support.SharedPrefsHelper;

public class OnlineApiStore {
    private static volatile OnlineApiStore mInstance = null;
    private static final String FILE_NAME = "torvolia_onlineapi_file";

    private OnlineApiStore() {
    }

    public static OnlineApiStore getInstance() {
        if (mInstance == null) {
            synchronized (OnlineApiStore.class) {
                if (mInstance == null) {
                    mInstance = new OnlineApiStore();
                }
            }
        }
        return mInstance;
    }

    public static void putValue(Context context, String key, String value) {
        SharedPrefsHelper.putString(context, FILE_NAME, key, value);
    }

    public static String getValue(Context context, String key) {
        return SharedPrefsHelper.getString(context, FILE_NAME, key, "");
    }

    public static void clearValue(Context context, String key) {
        SharedPrefsHelper.remove(context, FILE_NAME, key);
    }

    public static String buildKey(CacheConfig cacheConfig) {
        // A null config returns before any field is read.
        if (cacheConfig == null) return "";
        return buildKey(cacheConfig.title, cacheConfig.url, cacheConfig.retryCount);
    }

    public static String buildKey(String title, String url, int retryCount) {
        // Joins the parts with underscores: title "a", url "b" and retryCount 2 give "a_b_2". A
        // null title or url appears as "null".
        return title + "_" + url + "_" + retryCount;
    }


}
