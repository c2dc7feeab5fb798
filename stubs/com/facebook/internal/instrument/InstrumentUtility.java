/* Stand-in for the Facebook SDK's instrument files (facebook-core): the reports folder (b()), one report read by name (e), and sending reports (f), which the graph server, not rebuilt, never receives. */
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;

public final class InstrumentUtility {
    public static File b() {
        if (FacebookSdk.a() == null) return null;
        File dir = new File(FacebookSdk.a().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    public static JSONObject e(String name) {
        File dir = b();
        if (dir == null || name == null) return null;
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static void f(String key, JSONArray reports, GraphRequest.Callback callback) {
    }
}
