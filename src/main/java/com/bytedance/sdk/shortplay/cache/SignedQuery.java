/*
 * Builds a query string made of a fixed prefix followed by Signer.keyedHash of the parameter JSON,
 * computing it on the first successful call and reusing it afterwards.
 */
package com.bytedance.sdk.shortplay.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.core.Signer;

import org.json.JSONObject;

public class SignedQuery {
    public final String prefix;
    private final JSONObject params;
    private String cachedQuery;

    public SignedQuery(String str, JSONObject data) {
        this.prefix = str;
        this.params = data;
    }

    @Nullable
    public final String getSignedQuery() {
        // Null results are not cached, so after null params, empty JSON or an empty hash the next
        // call computes again; params is final, so a cached value never goes stale.
        if (this.cachedQuery == null) {
            JSONObject data = this.params;
            if (data == null) {
                return null;
            }
            String jsonString = data.toString();
            if (jsonString.isEmpty()) {
                return null;
            }
            String sign = Signer.keyedHash(jsonString);
            if (TextUtils.isEmpty(sign)) {
                return null;
            }
            this.cachedQuery = this.prefix + sign;
        }
        return this.cachedQuery;
    }
}
