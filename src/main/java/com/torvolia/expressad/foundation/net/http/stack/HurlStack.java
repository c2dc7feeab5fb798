/*
 * Runs one HTTP request over HttpURLConnection. performRequest opens a connection, through an
 * optional HTTP proxy and a Firebase Performance wrapper, then copies the request headers, sets
 * the method, writes any body and reads the status and headers. When the response can carry a
 * body, the connection stays open inside a ResponseInputStream, and closing that stream
 * disconnects it; otherwise the connection is disconnected before returning.
 */
package com.torvolia.expressad.foundation.net.http.stack;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.torvolia.expressad.foundation.request.Request2;
import com.torvolia.expressad.foundation.request.part.Header;
import com.torvolia.expressad.foundation.request.part.RequestOptions2;
import com.torvolia.expressad.foundation.net.http.response.HttpResponse;
import com.torvolia.expressad.foundation.net.http.toolbox.StreamingRequest;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HurlStack implements HttpStack {

    /**
     * Applied only to https URLs, and only when non-null.
     */
    private SSLSocketFactory sslSocketFactory;

    /**
     * When non-null and both userAgent and referer are non-empty, userAgent supplies the proxy
     * host and referer is parsed as the proxy port.
     */
    private RequestOptions2 proxyConfig;

    public HurlStack(javax.net.ssl.SSLSocketFactory sslSocketFactory, RequestOptions2 proxyConfig) {

        this.sslSocketFactory = sslSocketFactory;
        this.proxyConfig = proxyConfig;
    }

    /**
     * HttpURLConnection throws from getInputStream for error statuses such as 404, so the error
     * stream is used instead; that stream can be null when the server sent no body.
     */
    private static InputStream readResponseStream(HttpURLConnection connection) {
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();

        }
        return in;
    }

    /**
     * Nothing is opened when getBody returns null. For a StreamingRequest, chunked mode with
     * 2048-byte chunks must be set before the output stream is opened, because it cannot be set
     * after connecting; the fixed body is written first, then whatever writeBody adds.
     */
    private static void writeRequestBody(HttpURLConnection connection, Request2<?> request)
            throws IOException {
        byte[] body = request.getBody();
        if (body != null) {
            if (request instanceof StreamingRequest) {
                connection.setChunkedStreamingMode(2048);
            }
            connection.setDoOutput(true);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            out.write(body);
            if (request instanceof StreamingRequest) {
                request.writeBody(out);
            }
            out.close();
        }
    }

    public static InputStream getResponseStream(HttpURLConnection connection) {
        return readResponseStream(connection);
    }

    /**
     * Same proxy and wrapper setup as the two-argument overload, but without the timeouts,
     * caching, input or TLS settings.
     */
    private HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection;
        if (proxyConfig != null && !TextUtils.isEmpty(proxyConfig.userAgent) && !TextUtils.isEmpty(proxyConfig.referer)) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyConfig.userAgent, Integer.valueOf(proxyConfig.referer)));
            connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(proxy));
        } else {
            connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

        }
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    private HttpURLConnection createConnection(URL url, Request2<?> request) throws IOException {
        HttpURLConnection connection;
        if (proxyConfig != null && !TextUtils.isEmpty(proxyConfig.userAgent) && !TextUtils.isEmpty(proxyConfig.referer)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric referer, and
            // InetSocketAddress rejects ports outside 0 to 65535.
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyConfig.userAgent, Integer.valueOf(proxyConfig.referer)));
            connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(proxy));
        } else {
            connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

        }
        // Redirect responses are returned to the caller instead of being followed.
        connection.setInstanceFollowRedirects(false);
        // One value bounds both the connect and each read; 0 means no timeout.
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if ("https".equals(url.getProtocol()) && sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        return connection;
    }

    /**
     * One Header is made per value, so a repeated header such as Set-Cookie becomes several
     * entries. The null key, which HttpURLConnection uses for the status line, is skipped.
     */
    private static List<Header> parseHeaders(Map<String, List<String>> headers) {
        List<Header> headerList = new ArrayList<Header>(headers.size());
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            for (String value : entry.getValue()) {
                headerList.add(new Header(entry.getKey(), value));
            }
        }
        return headerList;
    }

    // Method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH
    private static void applyMethod(HttpURLConnection connection, Request2<?> request)
            throws IOException {
        // Only POST, PUT and PATCH write a body. Any code outside 0 to 7 throws
        // IllegalStateException before anything is sent.
        switch (request.getMethod()) {
            case 0:
                connection.setRequestMethod("GET");
                break;
            case 3:
                connection.setRequestMethod("DELETE");
                break;
            case 1:
                connection.setRequestMethod("POST");
                writeRequestBody(connection, request);
                break;
            case 2:
                connection.setRequestMethod("PUT");
                writeRequestBody(connection, request);
                break;
            case 7:
                connection.setRequestMethod("PATCH");
                writeRequestBody(connection, request);
                break;
            case 4:
                connection.setRequestMethod("HEAD");
                break;
            case 5:
                connection.setRequestMethod("OPTIONS");
                break;
            case 6:
                connection.setRequestMethod("TRACE");
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * Example: a HEAD request (code 4) or a status of 100, 204 or 304 gives false, while a GET
     * answered with 200 or 404 gives true.
     */
    private static boolean hasResponseBody(int requestMethod, int responseCode) {

        return requestMethod != 4
                && !(HTTP_CONTINUE <= responseCode && responseCode < HttpURLConnection.HTTP_OK)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED;
    }

    @Override
    public final HttpResponse performRequest(Request2<?> request)
            throws IOException {
        // A malformed URL throws MalformedURLException here, before the try block, when no
        // connection exists yet.
        HttpURLConnection connection = createConnection(new URL(request.getUrl()), request);
        boolean keepConnectionOpen = false;
        try {
            Map<String, String> map = request.getHeaders();
            for (Map.Entry<String, String> header : map.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            applyMethod(connection, request);
            // This call sends the request if it has not been sent yet; it returns -1 when the
            // reply is not valid HTTP.
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {

                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            if (!hasResponseBody(request.getMethod(), responseCode)) {
                return new HttpResponse(responseCode, parseHeaders(connection.getHeaderFields()));
            }
            // From here the returned stream owns the connection, so the finally block leaves it
            // open and the caller must close the stream.
            keepConnectionOpen = true;
            return new HttpResponse(responseCode, parseHeaders(connection.getHeaderFields()),
                    new ResponseInputStream(connection));
        } finally {

            // Covers both the no-body return and any exception thrown earlier.
            if (!keepConnectionOpen) {

                connection.disconnect();
            }
        }
    }

    /**
     * Lower bound of the 1xx informational range checked in hasResponseBody.
     */
    private static final int HTTP_CONTINUE = 100;

    /**
     * The wrapped stream may be null when no error stream exists; close then skips it but still
     * disconnects.
     */
    public static final class ResponseInputStream extends FilterInputStream {

        private final HttpURLConnection connection;

        public ResponseInputStream(HttpURLConnection connection) {
            super(HurlStack.getResponseStream(connection));
            this.connection = connection;
        }

        @Override
        public final void close() throws IOException {
            if (in != null) {
                super.close();
            }
            connection.disconnect();
        }
    }
}
