/*
 * Response backed either by a live HttpURLConnection or, through the first constructor, by a fixed
 * code and message with no connection. Status, headers and message are read from the connection on
 * demand, falling back to the stored values when the connection is absent or the read fails. Each
 * getBody call builds a new body, and the request's trace, when present, is notified around that
 * step and supplies the metrics.
 */
package com.bytedance.sdk.component.net.http;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.core.Headers;
import com.bytedance.sdk.component.net.core.Protocol;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.RequestMetrics;
import com.bytedance.sdk.component.net.core.Response;
import com.bytedance.sdk.component.net.core.ResponseBody;
import com.bytedance.sdk.component.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlConnectionResponse extends Response {

    HttpURLConnection connection;
    Request request;
    String statusMessage;
    int statusCode;

    /**
     * Code that connection-backed responses report when reading the status fails.
     */
    public static int defaultStatusCode = -1;


    public UrlConnectionResponse(int code, String message, Request request) {
        this.statusMessage = message;
        this.request = request;
        this.statusCode = code;
    }

    public UrlConnectionResponse(HttpURLConnection connection, Request request) {
        this.statusCode = defaultStatusCode;
        this.connection = connection;
        this.request = request;
    }

    @Override
    public boolean isSuccessful() {
        // Counts 200 through 299 as success, so 204 passes and 300 fails; getCode runs twice, so
        // the connection may be queried twice.
        return getCode() >= 200 && getCode() < 300;
    }

    @Override
    public int getCode() {
        int results = 0;
        try {
            results = connection.getResponseCode();
        } catch (Exception e) {
            results = statusCode;
        }
        return results;
    }

    @Override
    public ResponseBody getBody() {
        if (getRequest() != null) {
            if (request.trace != null) {
                request.trace.onBodyReadStart();
            }
        }
        HttpUrlResponseBody body = null;
        try {
            body = new HttpUrlResponseBody(connection);
        } catch (Exception e) {
            try {
                body = new HttpUrlResponseBody(connection, connection.getErrorStream());
            } catch (Throwable t) {
                Logger.log(t.getMessage());
            }
        }
        if (getRequest() != null) {
            if (request.trace != null) {
                request.trace.onBodyReadEnd();
            }
        }
        return body;
    }

    public Request getRequest() {
        return request;
    }

    @Override
    public Protocol getProtocol() {
        return Protocol.HTTP_1_1;
    }

    @Override
    public Headers getHeaders() {
        if (connection == null) {
            return new Headers(new String[0]);
        }
        ArrayList<String> stringArrayList = new ArrayList<String>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String s : entry.getValue()) {
                if (entry.getKey() == null || ("Content-Range".equalsIgnoreCase(entry.getKey()) && getCode() == java.net.HttpURLConnection.HTTP_PARTIAL)) {
                    continue;
                }
                stringArrayList.add(entry.getKey());
                stringArrayList.add(s);
            }
        }
        return new Headers(stringArrayList.toArray(new String[stringArrayList.size()]));
    }

    @Override
    public long getRequestTime() {
        return 0;
    }

    public String getHeader(String name) {
        // Without a connection this returns an empty string, which the two-argument form treats as
        // missing.
        if (connection == null) {
            return "";
        }
        return connection.getHeaderField(name);
    }

    @Override
    public String getHeader(String name, String defaultValue) {
        // Looks the header up twice and returns the default for a null or empty value.
        return !TextUtils.isEmpty(getHeader(name)) ? getHeader(name) : defaultValue;
    }

    @Override
    public RequestMetrics getMetrics() {
        if (getRequest() != null && getRequest().trace != null) {
            return new RequestMetrics(getRequest().trace);
        }
        return null;
    }


    @Override
    public void close() {
        try {
            getBody().close();
        } catch (Exception e) {
        }
    }

    @Override
    public long getResponseTime() {
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getMessage() throws IOException {
        if (!TextUtils.isEmpty(statusMessage)) {
            return statusMessage;
        }
        return connection.getResponseMessage();
    }
}
