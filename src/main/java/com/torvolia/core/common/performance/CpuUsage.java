/*
 * Estimates this process's CPU load as a percentage spread across cores. It samples a cumulative
 * counter from a file and compares it with the uptime elapsed since the previous call. Static
 * fields carry that previous sample, so each result depends on the last call.
 */
package com.torvolia.core.common.performance;

import android.os.SystemClock;

import com.torvolia.core.common.support.UrlEncoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class CpuUsage {
    private static final File cpuTimeFile = new File(UrlEncoder.decode("L3Byb2Mv") + android.os.Process.myPid() + UrlEncoder.decode("L3N0YXQ="));
    /**
     * Starts at 0, so the first call measures the whole cumulative counter rather than a
     * difference.
     */
    private static long lastCpuTime;
    private static long lastUptime = SystemClock.uptimeMillis();
    private static final int MAX_PERCENT = 100;

    public static int getCpuUsage() {
        int usage;
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(cpuTimeFile);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String[] cmds = br.readLine().split(" ");
            long cpuTime = Long.parseLong(cmds[13]) + Long.parseLong(cmds[14]);

            long timeDelta = cpuTime - lastCpuTime;

            long nowUpTime = SystemClock.uptimeMillis();

            float uptimeDelta = (nowUpTime - lastUptime) / 1000.0f * MAX_PERCENT;

            lastCpuTime = cpuTime;

            lastUptime = nowUpTime;

            // Example: a counter delta of 50 over 1000 ms gives uptimeDelta 100, so 50/100*100 =
            // 50, and dividing by 4 processors gives 12.
            usage = (int) (((timeDelta / uptimeDelta) * MAX_PERCENT) / Runtime.getRuntime().availableProcessors());
            return usage;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Throwable e) {
            }
        }
        // Reached when reading or parsing throws, for instance when the first line has fewer than
        // fifteen space-separated fields.
        return 0;
    }
}
