/*
 * Estimates download speed from the device-wide received-byte counter in TrafficStats between a
 * begin() and an end() call. The start time and byte count are static and are cleared after each
 * end(), so only one measurement window is open at a time. The latest result stays in the static
 * speed field until the next successful end(). The single instance comes from Holder.
 */
package com.torvolia.expressad.foundation.request;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * 流量监测类
 */
public final class TrafficMonitor {
    private static long baseBytes;
    /**
     * Bytes per second from the last completed measurement. It is 0 before any measurement and
     * when the counter is unsupported.
     */
    private static long speed;
    private static long startTime;

    private TrafficMonitor() {
    }

    public static long getSpeed() {
        return speed;
    }

    public synchronized void begin() {
        // A second begin() before end() keeps the first start point, so the window is not
        // restarted.
        if (startTime == 0) {
            startTime = SystemClock.elapsedRealtime();
            baseBytes = TrafficStats.getTotalRxBytes();
        }
    }

    public static TrafficMonitor getInstance() {
        return Holder.get();
    }

    public synchronized void end() {
        // Nothing is measured without a begin(), or when the byte baseline was 0; speed then keeps
        // its old value.
        if (startTime == 0 || baseBytes == 0) {
            return;
        }

        long time = (SystemClock.elapsedRealtime() - startTime);
        if (time != 0) {
            long downloadSpeed = 0;
            try {
                if (TrafficStats.getTotalRxBytes() != TrafficStats.UNSUPPORTED) {
                    // Elapsed time is in milliseconds, hence the factor 1000. For example, 50,000
                    // bytes over 200 ms gives 50000*1000/200 = 250,000 bytes per second.
                    downloadSpeed = (TrafficStats.getTotalRxBytes() - baseBytes) * 1000 / time;
                    if (downloadSpeed == 0) {
                        // A measured zero is raised to 1, so 0 is left only for the
                        // unsupported-counter case.
                        downloadSpeed = 1;
                    }
                } else {
                    downloadSpeed = 0;
                }
                speed = downloadSpeed;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The window is cleared even when no time passed and speed was not updated.
        reset();
    }

    private synchronized void reset() {
        startTime = 0;
        baseBytes = 0;
    }

    /**
     * 单例实现
     */
    public static final class Holder {
        private static TrafficMonitor INSTANCE = new TrafficMonitor();

        private Holder() {
        }

        public static TrafficMonitor get() {
            return INSTANCE;
        }
    }
}
