/*
 * Keeps one process-wide TCP socket, created lazily and connected to the host and port from the
 * app's cached configuration, and writes requests to it as framed messages. Each frame is a 7-byte
 * header followed by the body, and the reply is read as a single status byte. Callers use the
 * static helpers. sendRequest connects if needed and writes. readResponse blocks for the byte.
 * closeSocket drops the socket so the next send reconnects. Socket access is guarded by the
 * instance's monitor.
 */
package com.torvolia.core.common.network;

import com.torvolia.core.cache.CacheAware;
import com.torvolia.core.cache.CacheAwareManager;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.StackTraceUtils;
import com.torvolia.core.common.support.thread.ExecutorHolder;
import com.torvolia.core.common.support.thread.WorkerTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public final class SocketClient {
    private static SocketClient instance;
    private final String label = "o0";
    private final int headerLength = 7;
    private final int version = 1;
    private final int maxRetries = 0;
    /**
     * Reused across sends and only ever replaced by a larger array, so it can be longer than the
     * current frame.
     */
    byte[] sendBuffer = null;
    byte[] readBuffer = new byte[1];

    private SocketClient() {

    }


    public static String getHost(SocketClient socketClient) {
        return socketClient.host;
    }

    private String host;

    private int port;


    public static int getPort(SocketClient socketClient) {
        return socketClient.port;
    }

    private Socket socket;

    /**
     * Creates the socket on first use, then looks up the TCP host and port for the current app id
     * and connects with a 30-second connect timeout. If no config is found, no connection is
     * attempted and host and port keep their earlier values.
     */
    private void connect() throws IOException {
        synchronized (SocketClient.this) {
            if (this.socket == null) {
                this.socket = new Socket();
                // Bounds each blocking read to 60 seconds. A timeout throws
                // SocketTimeoutException, which is not a SocketException, so the send tasks report
                // it instead of retrying.
                this.socket.setSoTimeout(60000);
            }
            CacheAware config = CacheAwareManager.getInstance(TaskScheduler.getInstance().getContext()).get(TaskScheduler.getInstance().getAppId());
            if (config != null) {
                host = config.getTcpHost();
                port = config.getTcpPort();
                socket.connect(new InetSocketAddress(host, port), 30000);
            }
        }
    }

    private boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /**
     * Nulling the field makes the next send create a fresh Socket, which is needed because a
     * closed Socket cannot be connected again. Errors from close are swallowed.
     */
    public static void closeSocket(SocketClient socketClient) {
        synchronized (socketClient) {
            try {
                if (socketClient.socket != null) {
                    socketClient.socket.close();
                    socketClient.socket = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    private void disconnect() {
        synchronized (SocketClient.this) {
            try {
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    public static int readResponse(SocketClient socketClient) throws IOException {
        return socketClient.readResponseByte();
    }


    /**
     * Class-level synchronization makes concurrent first calls share one instance.
     */
    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public static void sendRequest(SocketClient socketClient, Request2 request) throws IOException {
        socketClient.send(request);
    }

    private void send(Request2 request) throws IOException {
        synchronized (SocketClient.this) {
            // isClosed reflects only a local close. A socket the peer has dropped still passes
            // this check, and the failure then surfaces as a SocketException on write or read.
            if (this.socket == null || !this.socket.isConnected() || this.socket.isClosed()) {
                connect();
            }
            byte[] body = request.getBody();
            // A null or empty body writes nothing, and send still returns normally.
            if (body == null) {
                return;
            }
            int length = body.length;
            if (length == 0) {
                return;
            }
            // header: 0, 3, request type, 4-byte big-endian body length
            int i = length + 7;
            if (this.sendBuffer == null || this.sendBuffer.length < i) {
                this.sendBuffer = new byte[i];
            }
            this.sendBuffer[0] = (byte) 0;
            this.sendBuffer[1] = (byte) 3;
            this.sendBuffer[2] = (byte) request.getType();
            // Worked example: a 300-byte body makes a 307-byte frame, and the length bytes are 0,
            // 0, 1, 44, since 300 = 1*256 + 44.
            this.sendBuffer[3] = (byte) ((length >>> 24) & 255);
            this.sendBuffer[4] = (byte) ((length >>> 16) & 255);
            this.sendBuffer[5] = (byte) ((length >>> 8) & 255);
            this.sendBuffer[6] = (byte) (length & 255);
            System.arraycopy(body, 0, this.sendBuffer, 7, body.length);
            OutputStream outputStream = this.socket.getOutputStream();
            // Writes only the first i bytes, because the reused buffer may be longer from an
            // earlier, larger frame.
            outputStream.write(this.sendBuffer, 0, i);
            outputStream.flush();
        }
    }

    private void sendAsync(final Request2 request, final Request2.Callback callback) {
        ExecutorHolder.getInstance().execute(new WorkerTask() {
            @Override
            public final void runTask() {
                Throwable error;
                try {
                    try {
                        SocketClient.sendRequest(SocketClient.this, request);
                        int read = SocketClient.readResponse(SocketClient.this);
                        if (read != 1) {
                            throw new Exception("Response Error Code:" + read);
                        }
                        if (callback != null) {
                            callback.onSuccess(request);
                            return;
                        }
                        return;
                    } catch (SocketException unused) {
                        // reconnect once and retry
                        SocketClient.closeSocket(SocketClient.this);
                        SocketClient.sendRequest(SocketClient.this, request);
                        int read2 = SocketClient.readResponse(SocketClient.this);
                        if (read2 != 1) {
                            throw new Exception("Response Error Code:" + read2);
                        }
                        if (callback != null) {
                            callback.onSuccess(request);
                        }
                        return;
                    }
                } catch (Throwable th) {
                    error = th;
                }
                request.report("", error.getMessage() + "," + StackTraceUtils.stackTraceToString(error.getStackTrace()), SocketClient.getHost(SocketClient.this), SocketClient.getPort(SocketClient.this));
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }, 3);
    }

    /**
     * Blocks for one byte, or until the 60-second read timeout. End of stream (-1) is raised as a
     * SocketException, so a peer that closes the connection triggers the send tasks'
     * reconnect-and-resend path. The byte is returned sign-extended: 0x01 gives 1, while 0xFF
     * gives -1.
     */
    private synchronized int readResponseByte() throws IOException {
        if (socket.getInputStream().read(readBuffer, 0, 1) == -1) {
            throw new SocketException("Socket.InputStream read length = -1!");
        }
        byte b = readBuffer[0];
        readBuffer[0] = (byte) 0;
        return b;
    }
}
