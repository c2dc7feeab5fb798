package com.torvolia.expressad.foundation.storage.db;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in (closed ad SDK storage): the record of resource keys that were stored, kept in preferences. */
public final class ResourceRecordStore {
    private static volatile ResourceRecordStore instance;
    private final SharedPreferences prefs;

    private ResourceRecordStore(Context context) {
        prefs = context == null ? null : context.getSharedPreferences("torvolia_resource_records", Context.MODE_PRIVATE);
    }

    public static ResourceRecordStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ResourceRecordStore.class) {
                if (instance == null) {
                    instance = new ResourceRecordStore(context);
                }
            }
        }
        return instance;
    }

    public boolean hasResource(String key) {
        return prefs != null && key != null && prefs.contains(key);
    }
}
