/* Stand-in for Firebase Remote Config's realtime client (firebase-config): the realtime server is not rebuilt; its URL is given whole (l) and the connection is left as opened. */
package com.google.firebase.remoteconfig.internal;

import java.net.HttpURLConnection;

public class ConfigRealtimeHttpClient {
    public static final int[] p = new int[0];
    public String l;

    public String c(String url) {
        return url;
    }

    public void i(HttpURLConnection connection, String installationId, String token) {
    }
}
