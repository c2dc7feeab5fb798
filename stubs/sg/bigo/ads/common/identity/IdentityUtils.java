package sg.bigo.ads.common.identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the closed Bigo Ads SDK's install identity: a random id kept in the app's preferences.
 */
public final class IdentityUtils {
    private IdentityUtils() {
    }

    public static String getIdentity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("bigo_ads_identity", Context.MODE_PRIVATE);
        String id = prefs.getString("identity", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("identity", id).apply();
        }
        return id;
    }
}
