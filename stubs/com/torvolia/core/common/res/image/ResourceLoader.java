/* Stand-in for the closed ad SDK's HTTP download base (com.torvolia.core.common.res.image): a GET of the URL, streamed to the subclass. */
package com.torvolia.core.common.res.image;

import com.torvolia.core.common.support.thread.ThreadTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class ResourceLoader {
    protected String url;
    protected long contentLength;
    protected long requestTime;
    protected long connectTime;
    protected long downloadTime;
    protected long totalTime;

    public ResourceLoader(String url) {
        this.url = url;
    }

    public abstract Map<String, String> getRequestHeaders();

    public abstract void onLoadFailed(String errorCode, String errorMsg);

    public abstract void onLoadStart();

    public abstract void onLoadEnd();

    public abstract void executeTask(ThreadTask task);

    public abstract boolean onLoadStream(InputStream input);

    public void startLoad() {
        executeTask(new ThreadTask() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                HttpURLConnection connection = null;
                try {
                    onLoadStart();
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    Map<String, String> headers = getRequestHeaders();
                    if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) connection.setRequestProperty(h.getKey(), h.getValue());
                    connection.connect();
                    connectTime = System.currentTimeMillis() - start;
                    if (connection.getResponseCode() / 100 != 2) {
                        onLoadFailed(String.valueOf(connection.getResponseCode()), "http " + connection.getResponseCode());
                        return;
                    }
                    contentLength = connection.getContentLengthLong();
                    requestTime = System.currentTimeMillis() - start;
                    long streamStart = System.currentTimeMillis();
                    try (InputStream in = connection.getInputStream()) {
                        onLoadStream(in);
                    }
                    downloadTime = System.currentTimeMillis() - streamStart;
                    totalTime = System.currentTimeMillis() - start;
                    onLoadEnd();
                } catch (Exception e) {
                    onLoadFailed("-1", String.valueOf(e.getMessage()));
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        });
    }
}
