/*
 * Process-wide singleton that decides whether a key's last recorded time is older than ten
 * minutes. It measures with SystemClock.elapsedRealtime, so wall-clock changes have no effect, and
 * it carries a shared atomic state flag.
 */
package sg.bigo.ads.controller.base;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FrequencyGuard {
    private static final FrequencyGuard instance = new FrequencyGuard();
    public final AtomicInteger state = new AtomicInteger(0);
    @Nullable
    Map<String, Long> timestamps;

    private FrequencyGuard() {
    }

    public static FrequencyGuard getInstance() {
        return instance;
    }

    public static boolean isExpired(Map<String, Long> timestamps, String key) {
        Long lastTime;
        // For example, a key stamped at 1,000,000 ms is expired at 1,600,001 but not at exactly
        // 1,600,000, because the gap must exceed 600,000 ms.
        return timestamps == null || key == null || (lastTime = timestamps.get(key)) == null || SystemClock.elapsedRealtime()
                - lastTime.longValue() > 600000L;
    }

    public final boolean isKeyExpired(@Nullable String str) {
        return isExpired(this.timestamps, str);
    }

    public final void reset() {
        Map<String, Long> map = this.timestamps;
        if (map != null) {
            map.clear();
        }
        // The state becomes 1 whether or not a map existed to clear.
        this.state.set(1);
    }
}
