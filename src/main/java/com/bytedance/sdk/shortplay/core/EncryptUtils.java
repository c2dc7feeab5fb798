package com.bytedance.sdk.shortplay.core;

import android.text.TextUtils;

import java.util.UUID;

/** The device's stable uuid for token registration, kept in the SDK's preferences. */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static synchronized String getDeviceId() {
        String uuid = Prefs.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Prefs.putString("uuid", uuid);
        }
        return uuid;
    }
}
