package sg.bigo.ads.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

/**
 * Stand-in for the closed Bigo Ads SDK's memory and storage sizes.
 */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    public static long getAvailableMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem;
    }

    public static long getAvailableStorage() {
        return Environment.getDataDirectory().getUsableSpace();
    }

    public static long getTotalStorage() {
        return Environment.getDataDirectory().getTotalSpace();
    }
}
