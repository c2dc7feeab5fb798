/*
 * Stand-in for the closed ad SDK's request base (com.torvolia.core.common.request.BaseRequest).
 * The requests all go to the closed ad service, which is not rebuilt: start() answers the listener
 * with an error and the request's own failure hooks. Both override sets of the subclasses are declared.
 */
package com.torvolia.core.common.request;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.common.net.model.StringPair;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public abstract class BaseRequest {
    public void start(int requestCode, LoadListener listener) {
        AdError error = new AdError("4001", "no fill: ad service not available");
        onError(error);
        onRequestError(error);
        if (listener != null) listener.onLoadError(requestCode, error.getPlatformMSG(), error);
    }

    /** Gzip of the text, for request bodies. */
    protected byte[] compress(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public String getContent() { return null; }
    public int getMethod() { return 1; }
    public byte[] getBodyBytes() { return new byte[0]; }
    public Object convert(Object unParsed) { return unParsed; }
    public void onFailure(AdError error) { }
    public void onError(AdError error) { }
    public boolean isCacheable(int requestCode) { return false; }
    public String getRequestId() { return null; }
    public String getAdSourceId() { return null; }
    public Map<String, Object> getExtras() { return null; }
    public Context getContext() { return null; }
    public Map<String, String> getHeaders() { return null; }
    public boolean shouldEncrypt() { return false; }
    public String getBodyString() { return null; }
    public JSONObject getBaseJson() { return new JSONObject(); }
    public JSONObject getExtraJson() { return null; }
    public StringPair getPair() { return null; }
    public boolean isConfigRequest() { return false; }
    public boolean isRetryable() { return false; }

    public int getRequestMethod() { return 1; }
    public String getUrl() { return null; }
    public boolean isFireAndForget() { return false; }
    public byte[] getBody() { return new byte[0]; }
    public Map<String, Object> getParams() { return null; }
    public Object parseResponse(Object response) { return response; }
    public boolean isSuccessStatus(int statusCode) { return statusCode >= 200 && statusCode < 300; }
    public void onRequestError(AdError error) { }
    public String getAppId() { return null; }
    public String getAppKey() { return null; }
    public void reportError(AdError error) { }
    public JSONObject getBaseParams() { return new JSONObject(); }
    public boolean isJsonBody() { return false; }

    /** Key of this request in the request log. */
    public String requestKey;

    public String getApiVersion() { return ""; }
    public boolean shouldRetry(int attempt) { return false; }
    public void onResponseCode(int statusCode) { }
}
