/*
 * Collects device and app identity for the SDK: the device id, advertising id, locale and
 * time-zone strings, user agent, signing-certificate hash, version name, user id and cache
 * directory. It also provides an MD5 hex helper and chunked debug logging. Many getters cache
 * their result in a static field and look it up again on later calls while it is still empty or
 * null. The device id and advertising id are also persisted through Prefs so they outlast the
 * process, and a new device id is passed on to the crash monitor. Lookups that need a Context take
 * it from SdkConfig; without one they quietly yield null, empty or default values.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.apm.insight.MonitorCrash;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("all")
public final class DeviceId {

    /**
     * Last known device id, filled from EventTracker's log instance, from Prefs or by setDeviceId.
     */
    private static String deviceId;
    /**
     * Prefers the id reported by EventTracker's log instance, saving it in the cache and in Prefs
     * under "did". Otherwise it keeps the cached value and, only when that is empty, falls back to
     * the stored one, so the result is null if no source has ever produced an id.
     */
    @Nullable
    public static String getDeviceId() {
        final IAppLogInstance appLog = EventTracker.appLog;
        if (appLog != null) {
            final String did = appLog.getDid();
            if (!TextUtils.isEmpty(did)) {
                deviceId = did;
                Prefs.putString("did", did);
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Prefs.getString("did", null);
        }
        return deviceId;
    }

    /**
     * Set on the first advertising-id lookup so that getGaid asks for the id at most once per
     * process, even when that lookup fails.
     */
    private static boolean gaidRequested = false;
    /**
     * Deletes a file or a whole directory tree depth first, ignoring any failure and doing nothing
     * for null or a path that does not exist.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
                return;
            }
            // listFiles returns null when the directory cannot be listed; the children are then
            // skipped, and the final delete of the directory returns false because it is not
            // empty.
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    final File f = files[i];
                    if (f.isDirectory()) {
                        deleteRecursively(f);
                    } else {
                        try {
                            f.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
            // A directory can only be removed once it is empty, so this delete runs after its
            // contents are gone.
            try {
                file.delete();
            } catch (Throwable ignored) {
            }
        }
    }
    /**
     * Ignores empty ids and repeats of the current id. A new id is cached, stored under "did" and
     * set on the crash monitor's config; if CrashReporter has not recorded one yet, it is also
     * passed to CrashReporter.setDeviceId. With no crash monitor, only the cache and Prefs are
     * updated.
     */
    public static void setDeviceId(String did) {
        if (!TextUtils.isEmpty(did) && !did.equals(deviceId)) {
            Prefs.putString("did", did);
            deviceId = did;
            final MonitorCrash crash = CrashReporter.monitor;
            if (crash != null) {
                crash.config().setDeviceId(did);
                if (!CrashReporter.deviceIdSet &&
                        !TextUtils.isEmpty(did)) {
                    CrashReporter.setDeviceId(did);
                }
            }
        }
    }

    /**
     * Returns the default locale's language in lower case, adding a script suffix for Chinese.
     * "zh" with script Hant gives "zh_hant"; with no script, country TW, HK or MO gives "zh_hant"
     * and any other country "zh_hans"; "en_US" gives just "en".
     */
    public static String getLocaleLanguage() {
        final Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        if (lang.equalsIgnoreCase("zh")) {
            final String script = locale.getScript();
            if (!TextUtils.isEmpty(script)) {
                lang += "_" + script;
            } else {
                final String country = locale.getCountry();
                lang += "TW".equalsIgnoreCase(country) ||
                        "HK".equalsIgnoreCase(country) ||
                        "MO".equalsIgnoreCase(country) ?
                        "_hant":"_hans";
            }
        }
        return lang.toLowerCase(Locale.US);
    }

    /**
     * Largest number of characters written in one debug log line.
     */
    private static final int LOG_CHUNK_SIZE = 3572;
    /**
     * Writes a message to DebugLog in pieces of LOG_CHUNK_SIZE characters, each prefixed with
     * "count-index:", and only when a config exists with debug on. For 8000 characters, c = 2 + 1
     * = 3 pieces: 0–3572, 3572–7144 and the rest from 7144. For exactly 7144 characters the
     * remainder is 0, so c = 2.
     */
    public static void logChunked(String message) {
        final PSSDK.Config config = SdkConfig.getConfig();
        if (TextUtils.isEmpty(message)
                || config == null
                || !config.debug) {
            return;
        }
        final boolean isMainThread = MainThreadExecutor.isMainThread();
        final int length = message.length();
        final int l;
        final int c = (l = length % LOG_CHUNK_SIZE) == 0 ?
                (length / LOG_CHUNK_SIZE) :
                (length / LOG_CHUNK_SIZE) + (l > 0 ? 1 : 0);
        int s = 0;
        int e = LOG_CHUNK_SIZE;
        int i = 1;
        while (i <= c) {
            // The last piece takes everything from s to the end, so the loop stops here rather
            // than by its counter.
            if (e >= length) {
                DebugLog.log("" + c + "-" + i + ":" + message.substring(s));
                break;
            } else {
                DebugLog.log("" + c + "-" + i + ":"
                        + message.substring(s, e));
            }
            s = e;
            e += LOG_CHUNK_SIZE;
            // Off the main thread, pauses 1 ms after every 20th piece to space out large bursts of
            // log lines; the main thread never sleeps here.
            if (!isMainThread) {
                if (i % 20 == 0) {
                    SystemClock.sleep(1);
                }
            }
            i++;
        }
    }

    /**
     * Returns the stored advertising id. On the first call with none stored, it asks the
     * advertising-id client and stores a non-empty answer. That lookup can block; any error is
     * swallowed and the result stays empty, and later calls in the same process do not try again.
     */
    public static String getGaid() {
        String gaid = Prefs.getString("gaid", "");
        if (TextUtils.isEmpty(gaid)
                && !gaidRequested) {
            gaidRequested = true;
            final Context context = SdkConfig.getContext();
            try {
                gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                if (!TextUtils.isEmpty(gaid)) {
                    Prefs.putString("gaid", gaid);
                }
            } catch (Throwable ignored) {
            }
        }
        return gaid;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, or "" on any exception,
     * including null input. Synchronized because every call reuses one shared digest, resetting it
     * before use.
     */
    public static synchronized String md5HexOf(String data) {
        try {
            if (md5Digest == null) {
                md5Digest = MessageDigest.getInstance("MD5");
            } else {
                md5Digest.reset();
            }
            final byte[] value = data.getBytes("UTF-8");
            md5Digest.update(value);
            final byte[] array = md5Digest.digest();
            char[] res = new char[array.length << 1];
            int j = 0;
            int i = 0;
            while (i < array.length) {
                // Masking with 0xFF before shifting stops a negative byte from sign-extending, so
                // byte 0xAB gives indexes 10 and 11, "ab".
                res[j++] = HEX_DIGITS[(array[i] & 0xFF) >> 4];
                res[j++] = HEX_DIGITS[(array[i] & 0xF)];
                ++i;
            }
            return new String(res, 0, j);
        } catch (Exception e) {
            return "";
        }
    }

    private final static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Lazily created MD5 instance shared by md5HexOf and guarded by that method's lock.
     */
    private static MessageDigest md5Digest;
    private static String userAgent;
    /**
     * Tries the WebView default user agent first, then the http.agent system property; "unknow" is
     * used only if reading the property throws.
     */
    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(SdkConfig.getContext());
            } catch (Throwable ignored) {
            }
            if (TextUtils.isEmpty(userAgent)) {
                try {
                    userAgent = System.getProperty("http.agent");
                } catch (Throwable ignored) {
                    userAgent = "unknow";
                }
            }
        }
        return userAgent;
    }

    private static String appSignature;
    /**
     * Returns the SHA-1 of the app's first signing certificate as 40 lowercase hex characters,
     * cached once computed. On any exception it stays null and is tried again on the next call.
     */
    @Nullable
    public static String getAppSignature() {
        if (TextUtils.isEmpty(appSignature)) {
            try {
                final Context context = SdkConfig.getContext();
                final byte[] signature = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNATURES
                ).signatures[0].toByteArray();
                final StringBuilder sb = new StringBuilder();
                final byte[] res = MessageDigest.getInstance("SHA1").digest(signature);
                for (byte b : res) {
                    // OR-ing with 0x100 forces three hex digits so a leading zero survives: byte
                    // 0x0A becomes "10a", and substring(1, 3) keeps "0a".
                    sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                }
                appSignature = sb.toString();
            } catch (Exception e) {
            }
        }
        return appSignature;
    }

    private static volatile String countryCode;
    /**
     * Reads the country from the locale of the app's resource configuration and caches it. A throw
     * is logged, and an empty result is looked up again on the next call.
     */
    public static String getCountryCode() {
        if (TextUtils.isEmpty(countryCode)) {
            try {
                final Context context = SdkConfig.getContext();
                countryCode = context.getResources().getConfiguration().locale.getCountry();
            } catch (Throwable e) {
                DebugLog.log("getCountry error",  e);
            }
        }
        return countryCode;
    }

    private static volatile String versionName;
    /**
     * Caches the app's versionName from its package info; failures are logged and the value is
     * read again next time.
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            try {
                final Context context = SdkConfig.getContext();
                versionName = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionName;
            } catch (Throwable e) {
                DebugLog.log("getVersionName error",  e);
            }
        }
        return versionName;
    }

    /** The device does not know its city; the settings request sends it empty. */
    public static String getDeviceCity() {
        return "";
    }

    /**
     * Returns the default time zone id, or "" if reading it throws.
     */
    public static String getTimezoneId() {
        String ret = "";
        try {
            ret = TimeZone.getDefault().getID();
        } catch (Exception e) {
        }
        return ret;
    }

    public static String getLanguageTag() {
        String tag = Locale.getDefault().toLanguageTag();
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }
        return "";
    }

    /**
     * Builds an Etc zone name from the raw offset in whole hours, clamped to ±12 and ignoring
     * daylight saving; the sign is flipped because Etc/GMT names count west of Greenwich as
     * positive. UTC+8 gives "Etc/GMT-8", UTC-5 gives "Etc/GMT+5", UTC+5:30 truncates to
     * "Etc/GMT-5" and UTC gives "Etc/GMT+0".
     */
    public static String getGmtOffsetZone() {
        final TimeZone timeZone = TimeZone.getDefault();
        int offset = timeZone.getRawOffset() / (3600 * 1000);
        offset = -(offset < -12 ? -12 : (offset > 12 ? 12 : offset));
        return (offset >= 0 ? "Etc/GMT+" : "Etc/GMT") + offset;
    }

    /**
     * Uses the configured userId when one is set, otherwise the device id, which may be null.
     */
    public static String getUserId() {
        final PSSDK.Config config = SdkConfig.getConfig();
        if (config != null && !TextUtils.isEmpty(config.userId)) {
            return config.userId;
        }
        return DeviceId.getDeviceId();
    }

    private static File cacheDir;
    /**
     * Returns the "pssdk" folder under the app's cache directory, cached after the first success.
     * The folder is only named here, not created, and the result is null while SdkConfig has no
     * context.
     */
    @Nullable
    public static File getCacheDir() {
        if (cacheDir != null) {
            return cacheDir;
        }
        Context context = SdkConfig.getContext();
        if (context != null) {
            cacheDir = new File(context.getCacheDir(), "pssdk");
        }
        return cacheDir;
    }

    private DeviceId() {
    }
}
