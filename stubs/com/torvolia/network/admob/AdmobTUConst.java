package com.torvolia.network.admob;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import java.util.Map;

/**
 * Stand-in for the closed ad mediation SDK's AdMob adapter helpers: the banner size from the "size" extra
 * ("WIDTHxHEIGHT", local extras first), or none.
 */
public final class AdmobTUConst {
    private AdmobTUConst() {
    }

    public static AdSize getAdSize(Context context, Map<String, Object> localExtras, Map<String, Object> serviceExtras) {
        Object size = localExtras != null ? localExtras.get("size") : null;
        if (size == null && serviceExtras != null) {
            size = serviceExtras.get("size");
        }
        if (size == null) {
            return null;
        }
        String[] parts = size.toString().toLowerCase().split("x");
        try {
            return new AdSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
