/*
 * Handles the token registration reply. On code 0 it stores the token, its absolute expiry time
 * and the current app id in Prefs, then reports success. Any other code, a parsing exception or a
 * transport failure reaches the waiting listeners as an ErrorInfo.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.SharedPreferences;

import com.bytedance.sdk.shortplay.api.PSSDK;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

final class TokenRegisterCallback implements HttpClient.Callback {
    @Override
    public void onFailure(IOException e) {
        // -1 marks a transport failure, which has no server code.
        AccessTokenManager.dispatchResult(new PSSDK.ErrorInfo(-1, e.getMessage()));
    }

    @Override
    public boolean onResponse(Response response, Object parseBody) {
        JSONObject body = (JSONObject) parseBody;
        try {
            int code = body.getInt("code");
            String msg = body.optString("message");
            DebugLog.log("req.reqId = ", body.optString("req_id"));
            if (code == 0) {
                JSONObject data = body.getJSONObject("data");
                String accessToken = data.getString("access_token");
                // The expiry is added to the current time in milliseconds, so it is read as a
                // duration in ms; 7,200,000 gives a token valid for two hours.
                long expire = data.getLong("expire");

                Prefs.putString("ac_token", accessToken);
                long expireTime = System.currentTimeMillis() + expire;
                SharedPreferences sp = Prefs.getPrefs();
                // If no SharedPreferences is available, the expiry time is not written.
                if (sp != null) {
                    sp.edit().putLong("ac_token_et", expireTime).apply();
                }
                // The stored app id lets fetchToken() detect a token that was issued for a
                // different app id.
                Prefs.putString("appid", SdkConfig.getConfig().appId);
                AccessTokenManager.dispatchResult(null);
            } else {
                AccessTokenManager.dispatchResult(new PSSDK.ErrorInfo(code, msg));
                EventTracker.reportError(response, code, msg);
            }
        } catch (Exception e) {
            // This covers a body that is not a JSONObject and missing code, data, access_token or
            // expire fields.
            AccessTokenManager.dispatchResult(new PSSDK.ErrorInfo(-1, e.getMessage()));
        }
        return false;
    }
}
