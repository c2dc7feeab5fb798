/*
 * Input stream wrapper that forwards reads, skips, mark and reset to an underlying stream and ties
 * its lifetime to an HttpURLConnection, so closing the stream also disconnects the connection.
 * After close, or when built with a null stream, it behaves as an empty stream: reads return -1,
 * available and skip return 0, markSupported is false, and mark and reset do nothing.
 */
package com.bytedance.sdk.component.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConnectionInputStream extends InputStream {

    HttpURLConnection connection;

    InputStream stream;

    public ConnectionInputStream(InputStream stream, HttpURLConnection connection) {
        this.stream = stream;
        this.connection = connection;
    }

    @Override
    public int available() throws IOException {
        if (stream != null) {
            return stream.available();
        }
        return 0;
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
            stream = null;
        }
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        if (stream != null) {
            stream.mark(readlimit);
        }
    }

    @Override
    public boolean markSupported() {
        if (stream != null) {
            return stream.markSupported();
        }
        return false;
    }

    /**
     * Returning -1 matches the InputStream end-of-stream value, so a caller looping until -1 stops
     * once the wrapper has been closed.
     */
    @Override
    public int read() throws IOException {
        if (stream != null) {
            return stream.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        if (stream != null) {
            return stream.read(buffer);
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (stream != null) {
            return stream.read(buffer, offset, length);
        }
        return -1;
    }

    @Override
    public void reset() throws IOException {
        if (stream != null) {
            stream.reset();
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        if (stream != null) {
            return stream.skip(byteCount);
        }
        return 0;
    }
}
