package com.torvolia.core.common.track;

import android.util.Log;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's track log: measurement steps go to the log; nothing is sent to
 * the ad service.
 */
public class TrackLog {
    public static void record(CacheConfig config, OfferClickInfo offer, String version, String status, boolean flag,
                              String step, String error) {
        Log.d("TrackLog", "omsdk " + version + " status " + status + " step " + step + ": " + error);
    }

    public static void record(String title, String message, String tag) {
        Log.w(tag, title + ": " + message);
    }
}
