package com.torvolia.expressad.foundation.request;

import com.torvolia.expressad.foundation.net.http.params.HttpConstants;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.network.request.http.HttpResponse;
import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (closed ad SDK request stack): one HTTP request. Method codes as in HurlStack
 * (0 GET, 1 POST ...); RequestQueue runs it and HandlerDelivery hands the stages to its listener.
 */
public abstract class Request2<T> {
    private final int method;
    private final String url;
    private ResponseListener<T> listener;
    private final boolean flag;
    private volatile boolean canceled;
    private volatile boolean finished;

    public Request2(String url) {
        this(0, url, null);
    }

    public Request2(int method, String url, ResponseListener<T> listener) {
        this(method, url, listener, false);
    }

    public Request2(int method, String url, ResponseListener<T> listener, boolean flag) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.flag = flag;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public int getTimeoutMs() {
        return HttpConstants.DEFAULT_TIMEOUT_MS;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public byte[] getBody() {
        return null;
    }

    /** Extra body data of a streaming request, written after getBody(). */
    public void writeBody(DataOutputStream out) throws IOException {
    }

    public void setListener(ResponseListener<T> listener) {
        this.listener = listener;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Reads the response body; a download request writes it elsewhere and returns null. */
    public byte[] download(HttpResponse response, ProgressListener progressListener) throws IOException {
        InputStream in = response.getContent();
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public abstract Response2<T> parseNetworkResponse(NetworkResponse response);

    public void deliverResponse(Response2<T> response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public void deliverError(RequestError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    public void notifyCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void notifyFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void notifyProgress(long first, long second) {
        if (listener != null) {
            listener.onProgress(first, second);
        }
    }
}
