/*
 * Lazily creates one shared StrategyCenter that fetches remote SDK settings, and exposes typed
 * lookups and an event sampling check on top of it. The center's config builds an encrypted
 * device-info request body and headers, caches the request URL and decrypts responses. A request
 * listener times each fetch and reports it as a request_monitor event. Every getConfig or
 * getConfigInt call goes through initStrategyCenter, so the first lookup creates the center and
 * starts a fetch. A successful fetch clears the cached event rates so that shouldReport reloads
 * them.
 */
package com.bytedance.sdk.shortplay.strategy;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.strategy.center.RequestListener;
import com.bytedance.sdk.strategy.center.StrategyCenter;
import com.bytedance.sdk.strategy.center.StrategyConfig;
import com.bytedance.sdk.strategy.center.StrategySettings;
import com.bytedance.sdk.shortplay.core.DebugLog;
import com.bytedance.sdk.shortplay.core.DeviceId;
import com.bytedance.sdk.shortplay.core.EncryptUtils;
import com.bytedance.sdk.shortplay.core.EventTracker;
import com.bytedance.sdk.shortplay.core.HttpClient;
import com.bytedance.sdk.shortplay.core.MainThreadExecutor;
import com.bytedance.sdk.shortplay.core.AccessTokenManager;
import com.bytedance.sdk.shortplay.core.SdkConfig;
import com.bytedance.sdk.shortplay.core.Signer;
import com.bytedance.sdk.shortplay.network.NetworkMonitor;
import com.bytedance.sdk.shortplay.api.PSSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteSettings {
    private static final Random random;
    /**
     * volatile so that the unsynchronized first null check in initStrategyCenter sees a fully
     * built center published by another thread.
     */
    private static volatile StrategyCenter strategyCenter;
    private static JSONObject eventRateConfig;
    private static String configUrl;

    static {
        random = new Random();
    }

    /**
     * Returns defaultValue whenever the center's settings field is null.
     */
    public static int getConfigInt(final String key, final int defaultValue) {
        StrategySettings settings = initStrategyCenter(SdkConfig.getContext()).settings;
        if (settings == null) {
            return defaultValue;
        }
        return settings.getInt(key, defaultValue);
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the center exists, and the
     * inner check keeps a single center when two threads pass the first check together.
     */
    public static StrategyCenter initStrategyCenter(final Context context) {
        if (strategyCenter == null) {
            synchronized (RemoteSettings.class) {
                if (strategyCenter == null) {
                    StrategyConfig config = new StrategyConfig() {
                        // headers, lastRefreshTime and signedData are rebuilt together in
                        // getHeaders; getRequestBody and parseResponse read whatever the last
                        // rebuild left.
                        private final HashMap<String, String> headers = new HashMap<String, String>();
                        private long lastRefreshTime;
                        private JSONObject signedData;

                        @Override
                        public final ExecutorService getExecutor() {
                            return MainThreadExecutor.getExecutor();
                        }

                        @Override
                        public final JSONObject parseResponse(final JSONObject object) {
                            // Decrypts with the Salt header from the last getHeaders rebuild,
                            // which is null when the x-pgli18n branch was taken, and with the app
                            // id, then returns only the data object. Any failure, including a
                            // missing data key, is rethrown unchecked.
                            try {
                                return new JSONObject(HttpClient.decrypt(object.toString(), this.headers.get("Salt"), SdkConfig.getConfig().appId)).getJSONObject("data");
                            } catch (final Exception e) {
                                throw new RuntimeException(e);
                            }
                        }

                        @Override
                        public final Context getContext() {
                            // Prefers the context passed to initStrategyCenter and falls back to
                            // the SDK-wide context when that was null.
                            Context _context = context;
                            if (_context != null) {
                                return _context;
                            } else {
                                return SdkConfig.getContext();
                            }
                        }

                        @Override
                        public final String getStoreName() {
                            return "pssdk_strategy_center";
                        }

                        @Override
                        public final Handler getHandler() {
                            return new Handler(Looper.getMainLooper());
                        }

                        @Override
                        public final String getUrl() {
                            // The URL is built once and cached in the static configUrl. For
                            // example, an app id of 42 yields the HttpClient URL for
                            // /ps/shortplay/config with app_id=42 appended. HttpClient.init runs
                            // before buildUrl on the building path.
                            if (!TextUtils.isEmpty(RemoteSettings.getConfigUrl())) {
                                return RemoteSettings.getConfigUrl();
                            } else {
                                final String id = SdkConfig.getConfig().appId;
                                HttpClient.init();
                                RemoteSettings.setConfigUrl(Uri.parse(HttpClient.buildUrl("/ps/shortplay/config")).buildUpon().appendQueryParameter("app_id", id).build().toString());
                                return RemoteSettings.getConfigUrl();
                            }
                        }

                        @Override
                        public final JSONObject getRequestBody() {
                            // Returns the body from the most recent getHeaders rebuild, so it is
                            // null until getHeaders has run once.
                            return this.signedData;
                        }

                        @Override
                        public final Map<String, String> getHeaders() {
                            // The request body and headers are rebuilt at most once a minute
                            if (this.lastRefreshTime == 0L || SystemClock.elapsedRealtime() - this.lastRefreshTime >= 60000L) {
                                // Cleared before rebuilding so that a Salt from the salted branch
                                // does not carry over into the x-pgli18n branch, or the other way
                                // round.
                                this.headers.clear();

                                try {
                                    JSONObject postData = new JSONObject();
                                    postData.put("aos_api_level", Build.VERSION.SDK_INT);
                                    postData.put("app_id", SdkConfig.getConfig().appId);
                                    postData.put("app_version", DeviceId.getVersionName());
                                    postData.put("conn_type", NetworkMonitor.getConnectionType());
                                    postData.put("device_city", DeviceId.getDeviceCity());
                                    postData.put("gaid", DeviceId.getGaid());
                                    postData.put("language", DeviceId.getLanguageTag());
                                    postData.put("locale_language", DeviceId.getLocaleLanguage());
                                    postData.put("model", Build.MODEL);
                                    postData.put("os", 1);
                                    postData.put("os_version", Build.VERSION.RELEASE);
                                    postData.put("package_name", SdkConfig.getContext().getPackageName());
                                    postData.put("sdk_version", "1.6.0.0");
                                    postData.put("time_zone", DeviceId.getTimezoneId());
                                    postData.put("ts", System.currentTimeMillis() / 1000L);
                                    postData.put("uuid", EncryptUtils.getDeviceId());
                                    postData.put("vendor", Build.MANUFACTURER);
                                    // Two encodings: when HttpClient.encrypt returns a body, it is
                                    // sent with the x-pgli18n header. Otherwise a fresh random
                                    // salt encrypts the body and travels in the Salt header, which
                                    // parseResponse later reads to decrypt the reply.
                                    this.signedData = HttpClient.encrypt(postData);
                                    if (this.signedData != null) {
                                        this.headers.put("x-pgli18n", "4");
                                    } else {
                                        final String salt = Signer.randomToken();
                                        final String salted = HttpClient.encryptWithSalt(postData, salt);
                                        // no salt cipher: the plain body goes, as HttpClient sends it
                                        this.signedData = salted != null ? new JSONObject(salted) : postData;
                                        this.headers.put("Salt", salt);
                                    }

                                    // Set only after the body is built, so an exception while
                                    // building it leaves lastRefreshTime unchanged and the next
                                    // getHeaders call tries again. The exception is logged, and
                                    // whatever headers were added so far are returned.
                                    this.lastRefreshTime = SystemClock.elapsedRealtime();
                                    this.headers.put("sdk-version", PSSDK.getVersion());
                                    this.headers.put("os", "android");
                                    this.headers.put("User-Agent", DeviceId.getUserAgent());
                                    String accessToken = AccessTokenManager.getAccessToken();
                                    if (!TextUtils.isEmpty(accessToken)) {
                                        this.headers.put("accesstoken", accessToken);
                                    }
                                } catch (Exception e) {
                                    DebugLog.error("", e);
                                }
                            }

                            return this.headers;
                        }
                    };
                    strategyCenter = new StrategyCenter(config);

                    strategyCenter.listener = new RequestListener() {
                        private long startTime;

                        // Reports at most once per started request: a zero startTime means nothing
                        // is pending, and it is reset to 0 while the event is built. An empty
                        // message gives error_code 0 whatever code was passed, and a JSONException
                        // is ignored so the partial event is still tracked.
                        private void reportEnd(final int code, final String message) {
                            if (this.startTime != 0L) {
                                JSONObject eventData = new JSONObject();

                                try {
                                    eventData.put("url", RemoteSettings.getConfigUrl());
                                    eventData.put("duration", SystemClock.elapsedRealtime() - this.startTime);
                                    this.startTime = 0L;
                                    int errorCode;
                                    if (TextUtils.isEmpty(message)) {
                                        errorCode = 0;
                                    } else {
                                        eventData.put("error_msg", message);
                                        errorCode = code;
                                    }

                                    eventData.put("error_code", errorCode);
                                } catch (final JSONException e) {
                                }

                                EventTracker.track("request_monitor", eventData);
                            }

                        }

                        @Override
                        public final void onRequestStart() {
                            this.startTime = SystemClock.elapsedRealtime();
                        }

                        @Override
                        public final void onRequestFail(final int code, final String message) {
                            this.reportEnd(code, message);
                        }

                        @Override
                        public final void onRequestSuccess() {
                            // Clearing the cached rates makes the next shouldReport call re-read
                            // event_report_rate from the freshly fetched settings.
                            setEventRateConfig((JSONObject) null);
                            reportEnd(0, (String) null);
                        }
                    };
                }
            }

            // Fetching waits for an access token. With a token present the fetch starts now;
            // otherwise it starts after token registration succeeds, and a failed registration
            // starts none. Only calls that found the center unset at entry reach this point.
            if (!TextUtils.isEmpty(AccessTokenManager.getAccessToken())) {
                strategyCenter.fetch();
            } else {
                AccessTokenManager.registerToken(new PSSDK.ActionResultListener() {
                    @Override
                    public final void onFail(PSSDK.ErrorInfo info) {
                    }

                    @Override
                    public final void onSuccess() {
                        getStrategyCenter().fetch();
                    }
                });
            }
        }

        return strategyCenter;
    }

    public static String getConfigUrl() {
        return configUrl;
    }

    /**
     * String counterpart of getConfigInt, falling back to defaultValue in the same way when
     * settings is null.
     */
    public static String getConfig(final String key, final String defaultValue) {
        StrategySettings settings = initStrategyCenter(SdkConfig.getContext()).settings;
        if (settings == null) {
            return defaultValue;
        }
        return settings.getString(key, defaultValue);
    }

    public static JSONObject setEventRateConfig(final JSONObject value) {
        eventRateConfig = value;
        return value;
    }

    /**
     * Rates are loaded lazily from the event_report_rate setting, whose default puts
     * request_monitor at 10 percent. An unparsable value leaves an empty object, so every event is
     * then reported until onRequestSuccess clears the cache and it is re-read.
     */
    public static boolean shouldReport(final String eventName) {
        if (eventRateConfig == null) {
            String report = getConfig("event_report_rate", "{\"request_monitor\":10}");
            if (!TextUtils.isEmpty(report)) {
                try {
                    eventRateConfig = new JSONObject(report);
                } catch (final Exception e) {
                }
            }
        }

        if (eventRateConfig == null) {
            eventRateConfig = new JSONObject();
        }

        // Sampling percentage for the event, 100 or more means always report
        int percent = eventRateConfig.optInt(eventName, 100);
        boolean result;
        if (percent >= 100) {
            result = true;
        } else {
            // nextInt(100) + 1 draws 1 to 100. With percent 10, draws 1 through 10 pass, about one
            // call in ten, and a percent of 0 or less never passes.
            result = random.nextInt(100) + 1 <= percent;
        }

        return result;
    }

    public static StrategyCenter getStrategyCenter() {
        return strategyCenter;
    }

    public static String setConfigUrl(final String value) {
        configUrl = value;
        return value;
    }
}
