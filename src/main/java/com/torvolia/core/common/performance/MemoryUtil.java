/*
 * Reads system memory figures by taking a fixed line from a memory info file and converting its
 * numeric column. It also reports the Java heap the runtime has reserved, in mebibytes. Every
 * failure is swallowed and reported as 0.
 */
package com.torvolia.core.common.performance;

import android.app.ActivityManager;
import android.content.Context;

import com.torvolia.core.common.support.UrlEncoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class MemoryUtil {

    private static final int LINE_MEM_TOTAL = 1;
    /**
     * Line numbers are 1-based: readMemoryValue reads this many lines and keeps the last one read.
     */
    private static final int LINE_MEM_AVAIL = 3;

    public static int getAvailableMemory() {
        return readMemoryValue(LINE_MEM_AVAIL);
    }

    public static int getTotalMemory() {
        return readMemoryValue(LINE_MEM_TOTAL);
    }

    // Reads the given line of the file and returns its second column divided by 1024
    private static int readMemoryValue(int lineNumber) {
        BufferedReader memInfoReader = null;
        FileReader localMemInfo = null;
        try {
            localMemInfo = new FileReader(UrlEncoder.decode("L3Byb2MvbWVtaW5mbw=="));
            memInfoReader = new BufferedReader(localMemInfo, 8192);
            String line = "";
            for (int i = 0; i < lineNumber; i++) {
                line = memInfoReader.readLine();
            }
            // Example: a line whose second whitespace-separated token is 4096000 yields 4000;
            // integer division drops any remainder.
            return  (int)( Long.valueOf(line.split("\\s+")[1])/1024);
        } catch (IOException e) {

        } catch (Throwable e) {

        } finally {
            if (memInfoReader != null) {
                try {
                    memInfoReader.close();
                } catch (IOException e) {
                }
            }
            if (localMemInfo != null) {
                try {
                    localMemInfo.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached when the file is shorter than lineNumber (readLine returns null, so split
        // throws) or the token is missing or not a number.
        return 0;
    }



    public static int getTotalJavaMemory(ActivityManager activityManager) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Dividing by 1024 twice converts bytes to mebibytes, so 25165824 bytes becomes 24.
            return (int) (Runtime.getRuntime().totalMemory() / 1024 / 1024);
        } catch (Throwable e) {

        }
        return 0;
    }

    private static int getAppMemoryClass(Context context, ActivityManager activityManager) {
        int memClass = activityManager.getMemoryClass();
        // Returns the large memory class when bit 0x100000 is set in the application flags,
        // otherwise the normal memory class.
        return ((context.getApplicationContext().getApplicationInfo().flags & 0x100000) == 1048576)
                ? activityManager.getLargeMemoryClass() : memClass;
    }
}
