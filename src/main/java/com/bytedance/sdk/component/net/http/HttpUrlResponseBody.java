/*
 * Response body over an HttpURLConnection whose stream is wrapped in ConnectionInputStream, so
 * closing the body also disconnects. bytes, string and byteStream all read the same stream, so it
 * can be consumed only once: after one of them reaches the end, the others get nothing more.
 */
package com.bytedance.sdk.component.net.http;

import com.bytedance.sdk.component.net.core.MediaType;
import com.bytedance.sdk.component.net.core.ResponseBody;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpUrlResponseBody extends ResponseBody {

    HttpURLConnection connection;

    InputStream stream;


    /**
     * Throws if getInputStream throws; UrlConnectionResponse.getBody then retries through the
     * second constructor with the error stream.
     */
    public HttpUrlResponseBody(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        stream = new ConnectionInputStream(connection.getInputStream(), connection);
    }


    public HttpUrlResponseBody(HttpURLConnection connection, InputStream stream) {
        this.connection = connection;
        this.stream = new ConnectionInputStream(stream, connection);
    }


    @Override
    public byte[] bytes() {
        try {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception ex) {
            return new byte[0];
        }
    }

    @Override
    public InputStream byteStream() {
        return stream;
    }

    @Override
    public long contentLength() {
        try {
            return connection.getContentLength();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void close() {
        try {
            stream.close();
            connection.disconnect();
        } catch (Exception e) {
        }
    }

    @Override
    public String string() {
        String str = "";
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String s = bufferedReader.readLine();
                if (s != null) {
                    stringBuffer.append(s + "\n");
                } else {
                    str = stringBuffer.toString();
                    close();
                    return str;
                }
            }
        } catch (Exception e) {
            return str;
        }
    }

    @Override
    public MediaType contentType() {
        // Null when the connection has no Content-Type header; otherwise the raw header value is
        // parsed.
        if (connection.getContentType() != null) {
            return MediaType.parse(connection.getContentType());
        }
        return null;
    }
}
