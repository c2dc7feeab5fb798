/*
 * Builds the JSON request for one placement. The URL is an endpoint picked by an SdkConfig flag
 * and then resolved through DomainConfig. The body is the base params plus app, placement, session
 * and debug key. start records wall-clock and elapsed times before delegating, so that
 * parseResponse can log how long the call took. reportError logs failures under the same "pl_wf"
 * tag.
 */
package com.torvolia.core.common.request;

import android.content.Context;
import android.os.SystemClock;


import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.common.SdkConfig;
import com.torvolia.core.common.bidding.PlacementRequestInfo;
import com.torvolia.core.common.config2.DomainConfig;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.lifecycle.constants.ApiEndpoints;
import com.torvolia.core.common.report.RequestLogger;

import java.util.Map;

import org.json.JSONObject;

public final class PlatformRequest extends BaseRequest {
    private String sessionId;
    private long startTime;
    private long startElapsedTime;
    private final Context context;
    private final PlacementRequestInfo placementInfo;

    public PlatformRequest(Context context, PlacementRequestInfo placementInfo) {
        this.context = context;
        this.placementInfo = placementInfo;
        // The session id is read once, at construction, so every body this object builds carries
        // the same id.
        this.sessionId = TaskScheduler.getInstance().getSessionId(placementInfo.getPlacementId());
    }

    @Override
    public final int getRequestMethod() {
        return 1;
    }
    @Override
    public final String getUrl() {
        // The endpoint is passed to resolveUrl with an empty second argument.
        String api = SdkConfig.getInstance().useAlternateHost() ? ApiEndpoints.ALTERNATE_URL : ApiEndpoints.DEFAULT_URL;
        return DomainConfig.getInstance().resolveUrl(api, "");
    }
    @Override
    public final byte[] getBody() {
        try {
            // The body is encoded as UTF-8 to match the Content-Type charset. Only if that throws
            // does it fall back to the platform default charset, rebuilding the body string.
            return this.getBodyString().getBytes("utf-8");
        } catch (Exception e) {
            return this.getBodyString().getBytes();
        }
    }
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new java.util.HashMap<>();
        headers.put("Accept-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }
    @Override
    public final Map<String, Object> getParams() {
        return null;
    }
    @Override
    public final boolean isSuccessStatus(int code) {
        return false;
    }
    @Override
    public final Object parseResponse(Object response) {
        PlacementRequestInfo placementInfo = this.placementInfo;
        // A missing placement is logged with an empty id and a null ad request rather than
        // throwing.
        String id = placementInfo != null ? placementInfo.getPlacementId() : "";
        TUAdRequest tuad = placementInfo != null ? placementInfo.getAdRequest() : null;
        RequestLogger.logRequestSuccess("pl_wf",
                id,
                this.startTime,
                System.currentTimeMillis(),
                SystemClock.elapsedRealtime() - this.startElapsedTime, tuad);
        return response;
    }
    @Override
    public final void onRequestError(AdError error) {
    }
    @Override
    public final Context getContext() {
        return this.context;
    }
    @Override
    public final String getAppId() {
        PlacementRequestInfo placementInfo = this.placementInfo;
        return placementInfo != null ? placementInfo.getAppId() : "";
    }
    @Override
    public final String getAppKey() {
        PlacementRequestInfo placementInfo = this.placementInfo;
        return placementInfo != null ? placementInfo.getAppKey() : "";
    }
    @Override
    public final void reportError(AdError error) {
        PlacementRequestInfo placementInfo = this.placementInfo;
        String id = placementInfo != null ? placementInfo.getPlacementId() : "";
        TUAdRequest tuad = placementInfo != null ? placementInfo.getAdRequest() : null;
        // Logs the error's platform code and message against the current URL; the two empty
        // strings fill slots this request has no values for.
        RequestLogger.logRequestError("pl_wf",
                error.getPlatformCode(),
                error.getPlatformMSG(),
                this.getUrl(), id, "", "", tuad);
    }

    @Override
    public final JSONObject getBaseParams() {
        if (this.placementInfo == null) {
            // Without placement info, the base params go out unchanged.
            return super.getBaseParams();
        } else {
            JSONObject params = super.getBaseParams();
            // A failing put leaves the keys already added and skips the rest, so the body is still
            // sent.
            try {
                params.put("app_id", this.placementInfo.getAppId());
                params.put("pl_id", this.placementInfo.getPlacementId());
                params.put("session_id", sessionId);
                params.put("debug_key", placementInfo.getDebugKey());
            } catch (Throwable e) {
            }

            return params;
        }
    }
    @Override
    public final boolean isJsonBody() {
        return true;
    }
    @Override
    public final void start(int requestCode, LoadListener listener) {
        // Both clocks are set before the base start runs, so they are in place when the response
        // is handled.
        this.startTime = System.currentTimeMillis();
        this.startElapsedTime = SystemClock.elapsedRealtime();
        super.start(requestCode, listener);
    }
}
