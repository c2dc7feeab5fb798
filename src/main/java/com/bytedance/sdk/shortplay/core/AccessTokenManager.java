/*
 * Keeps an access token and its expiry time in Prefs, and gets a new one by posting a signed
 * registration request. The public fetchToken overloads decide whether a request is needed, and
 * registerToken posts it. TokenRegisterCallback then hands the outcome to dispatchResult. The
 * registering flag lets only one request run at a time, and listeners that arrive meanwhile queue
 * in listeners to receive that request's result.
 */
package com.bytedance.sdk.shortplay.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.api.PSSDK;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AccessTokenManager {

    private static final AtomicBoolean registering = new AtomicBoolean(false);
    private static final CopyOnWriteArrayList<PSSDK.ActionResultListener> listeners = new CopyOnWriteArrayList<>();

    // Re-registers when the token is missing, expires within a day, or belongs to another app id
    public static void fetchToken() {
        String oldToken = Prefs.getString("ac_token", "");
        long oldExpireTime = Prefs.getLong("ac_token_et");
        // Worked case: a token expiring at now + 23 h fails this check, because 23 h minus 24 h
        // lands before now, so it is registered again.
        if (!TextUtils.isEmpty(oldToken)
                && oldExpireTime - 24 * 3600 * 1000L >= System.currentTimeMillis()
                && SdkConfig.getConfig().appId.equals(Prefs.getString("appid", ""))) {
        } else {
            // Clearing the token first makes getAccessToken return empty and isTokenValid fail
            // until the new token is stored.
            Prefs.putString("ac_token", "");
            fetchToken(true, null);
        }
    }

    /**
     * This call is not forced, so any token not yet expired answers the listener at once on the
     * calling thread, with no one-day margin or app id check.
     */
    public static void fetchToken(@Nullable PSSDK.ActionResultListener listener) {
        fetchToken(false, listener);
    }

    public static String getAccessToken() {
        return Prefs.getString("ac_token", "");
    }

    public static void dispatchResult(PSSDK.ErrorInfo errorInfo) {
        // The flag is cleared before notifying, so a listener may start a new registration.
        registering.set(false);
        // The loop walks a snapshot of the copy-on-write list, so removing listeners during it is
        // allowed and each listener present is told once.
        for (PSSDK.ActionResultListener listener : listeners) {
            listeners.remove(listener);
            if (errorInfo != null) {
                listener.onFail(errorInfo);
            } else {
                listener.onSuccess();
            }
        }
    }

    private static void fetchToken(boolean force, @Nullable PSSDK.ActionResultListener listener) {
        if (!force && isTokenValid()) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        // Registration is handed to MainThreadExecutor as a task labelled register instead of
        // running inline.
        MainThreadExecutor.execute(new MainThreadExecutor.MainTask("register") {
            @Override
            public void run() {
                registerToken(listener);
            }
        });
    }

    public static void registerToken(PSSDK.ActionResultListener listener) {
        // Only the caller that flips the flag from false to true sends a request; every other
        // caller just queues its listener for the pending result.
        if (!registering.compareAndSet(false, true)) {
            if (listener != null) {
                listeners.add(listener);
            }
            return;
        }
        if (listener != null) {
            listeners.add(listener);
        }
        String uuid = EncryptUtils.getDeviceId();
        if (TextUtils.isEmpty(uuid)) {
            // Without a device id, a fresh random UUID is used, so each such registration sends a
            // different uuid.
            uuid = UUID.randomUUID().toString();
        }
        String nonce = Signer.randomId();
        // The timestamp is in whole seconds, e.g. 5,999 ms becomes "5".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The security key goes into the signature but is not among the fields added below.
        String signature = Signer.sortedSha1(nonce,
                SdkConfig.getConfig().securityKey,
                timestamp,
                uuid);

        JSONObject json = ShortPlayRequests.commonParams();
        try {
            json.put("nonce", nonce);
            json.put("timestamp", timestamp);
            json.put("uuid", uuid);
            json.put("signature", signature);
        } catch (Exception e) {
        }
        // TokenRegisterCallback receives the reply and ends the cycle by calling dispatchResult.
        HttpClient.getInstance().post("/ps/access_token/register", json, new TokenRegisterCallback(), null);
    }

    /**
     * A token counts as valid up to its exact expiry instant, with no day margin and no app id
     * comparison.
     */
    private static boolean isTokenValid() {
        String oldToken = Prefs.getString("ac_token", "");
        long oldExpireTime = Prefs.getLong("ac_token_et");
        return !TextUtils.isEmpty(oldToken) && oldExpireTime > System.currentTimeMillis();
    }
}
