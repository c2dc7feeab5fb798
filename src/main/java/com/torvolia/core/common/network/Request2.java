/*
 * Base for messages sent over the shared SocketClient connection. Subclasses supply the body
 * bytes, a type byte, a priority and an enabled flag. sendAsync hands the request to a background
 * worker that writes it and waits for a one-byte status. A status of 1 is success; any other
 * status or exception goes to report() and then the callback's onError, and a SocketException
 * first gets one close-and-resend attempt. gzip is the helper subclasses use to compress text
 * bodies.
 */
package com.torvolia.core.common.network;

import com.torvolia.core.common.network.RequestJson;
import com.torvolia.core.common.support.StackTraceUtils;
import com.torvolia.core.common.support.thread.ExecutorHolder;
import com.torvolia.core.common.support.thread.WorkerTask;

import java.io.ByteArrayOutputStream;
import java.net.SocketException;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public abstract class Request2 {
    public static final int PRIORITY_URGENT = 3;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int TYPE_REQUEST = 1;
    public static final int TYPE_RESPONSE = 2;
    public static final int TYPE_PLAIN = 4;
    private final int flags;

    /**
     * Defaults to 0 and is the value passed to RequestJson by both toJson methods.
     */
    public int getCategory() {
        return 0;
    }

    protected int code;
    protected String message;

    public interface Callback {
        void onError(Throwable th);

        void onSuccess(Object obj);
    }

    public abstract byte[] getBody();

    public abstract int getPriority();

    public abstract int getType();

    public abstract boolean isEnabled();

    public void report(String str, String str2, String str3, int i10) {
    }

    public Request2() {
        this.flags = 0;
    }

    /**
     * Stores a code and message in protected fields for subclasses; the methods here do not read
     * them.
     */
    public final void setErrorInfo(int i10, String str) {
        this.code = i10;
        this.message = str;
    }

    /**
     * Returns at once. The callback is invoked from inside the worker task, so it runs on
     * whichever thread the executor uses, not the caller's.
     */
    public final void sendAsync(final Callback callback) {
        final SocketClient socketClient = SocketClient.getInstance();
        ExecutorHolder.getInstance().execute(new WorkerTask() {
            @Override
            public final void runTask() {
                Throwable error;
                try {
                    try {
                        // The write and the status read must run in this order, because the status
                        // byte that follows is taken as the reply to this frame.
                        SocketClient.sendRequest(socketClient, Request2.this);
                        int read = SocketClient.readResponse(socketClient);
                        // Any byte other than 1 is turned into an error code. Because the byte is
                        // sign-extended, a reply of 0xFF shows up as -1.
                        if (read != 1) {
                            throw new Exception("Response Error Code:" + read);
                        }
                        if (callback != null) {
                            callback.onSuccess(Request2.this);
                            return;
                        }
                        return;
                    } catch (SocketException unused) {
                        // reconnect once and retry
                        SocketClient.closeSocket(socketClient);
                        // Closing first nulls the socket, so send() builds and connects a new one.
                        // A failure on this second attempt is not retried and falls to the outer
                        // catch.
                        SocketClient.sendRequest(socketClient, Request2.this);
                        int read2 = SocketClient.readResponse(socketClient);
                        if (read2 != 1) {
                            throw new Exception("Response Error Code:" + read2);
                        }
                        if (callback != null) {
                            callback.onSuccess(Request2.this);
                        }
                        return;
                    }
                } catch (Throwable th) {
                    error = th;
                }
                // The second argument joins the exception message and its stack trace with a
                // comma. Host and port are the values connect last read from the config. The base
                // report() does nothing.
                Request2.this.report("", error.getMessage() + "," + StackTraceUtils.stackTraceToString(error.getStackTrace()), SocketClient.getHost(socketClient), SocketClient.getPort(socketClient));
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }, 3);
    }

    /**
     * Encodes the string as UTF-8 and compresses it in memory. Null or empty input gives null, not
     * an empty array. If writing throws, the exception is printed and the buffer's current
     * contents are returned.
     */
    public static byte[] gzip(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes("utf-8"));
            // close() finishes the deflate stream and writes the gzip trailer, so toByteArray must
            // come after it to include them.
            gZIPOutputStream.close();
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public final JSONObject toJsonPlain() {
        return RequestJson.plain(getCategory());
    }

    public final JSONObject toJsonCompressed() {
        return RequestJson.compressed(getCategory());
    }
}
