/*
 * Stand-in for the closed settings SDK's center (com.bytedance.sdk.strategy.center.StrategyCenter):
 * settings are the last fetched ones, kept in SharedPreferences named by the config. fetch() POSTs
 * the config's body and headers to its URL on its executor, stores what parseResponse gives, and
 * tells the listener on the config's handler.
 */
package com.bytedance.sdk.strategy.center;

import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class StrategyCenter {
    private static final String KEY = "settings";
    private final StrategyConfig config;
    public volatile StrategySettings settings;
    public volatile RequestListener listener;

    public StrategyCenter(StrategyConfig config) {
        this.config = config;
        try {
            String stored = prefs().getString(KEY, null);
            if (stored != null) settings = new StrategySettings(new JSONObject(stored));
        } catch (Exception ignored) {
        }
    }

    private SharedPreferences prefs() {
        return config.getContext().getSharedPreferences(config.getStoreName(), 0);
    }

    public void fetch() {
        config.getExecutor().execute(() -> {
            notify(l -> l.onRequestStart());
            try {
                String url = config.getUrl();
                Map<String, String> headers = config.getHeaders();
                JSONObject body = config.getRequestBody();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code != 200) {
                    notify(l -> l.onRequestFail(code, "http " + code));
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                }
                JSONObject values = config.parseResponse(new JSONObject(bytes.toString("UTF-8")));
                prefs().edit().putString(KEY, values.toString()).apply();
                settings = new StrategySettings(values);
                notify(RequestListener::onRequestSuccess);
            } catch (Exception e) {
                notify(l -> l.onRequestFail(-1, String.valueOf(e.getMessage())));
            }
        });
    }

    private void notify(java.util.function.Consumer<RequestListener> event) {
        RequestListener l = listener;
        if (l != null) config.getHandler().post(() -> event.accept(l));
    }
}
