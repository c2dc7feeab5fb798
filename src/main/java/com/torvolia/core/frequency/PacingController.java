/*
 * Enforces a minimum gap between requests or events by comparing the current time with a last-seen
 * timestamp kept in the torvolia_sdk shared preferences. Both checks ask FrequencyDatabase first
 * and return its result if it is not RESULT_PASS. They return 3 while still inside the pacing
 * window, and treat a window of -1 or bypass mode as no pacing.
 */
package com.torvolia.core.frequency;

import ads.core.ParamFactory;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.SharedPrefsHelper;

public final class PacingController {
    private static PacingController instance;
    private final String prefix = "pacing_";

    public static PacingController getInstance() {
        if (instance == null) {
            instance = new PacingController();
        }
        return instance;
    }

    /**
     * A null strategy blocks with 3 instead of passing. A key never stored reads as 0, so the
     * elapsed time is large and the request passes. Example: with a window of 30000 ms and a
     * stored time 10000 ms ago, 10000 is below 30000, so 3 is returned.
     */
    public static int checkPacingRequest(String str, PlacementStrategy placementStrategy) {
        if (placementStrategy == null) {
            return 3;
        }
        int queryPacingCount = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).queryPacingCount(str, String.valueOf(placementStrategy.getSourceId()), placementStrategy.getPacingWindow());
        if (queryPacingCount != FrequencyDatabase.RESULT_PASS) {
            return queryPacingCount;
        }
        if (TaskScheduler.getInstance().isBypassed() || placementStrategy.getPacingWindow() == -1) {
            return FrequencyDatabase.RESULT_PASS;
        }
        // String.valueOf turns a null str into the text null, so the key then becomes pacing_null.
        long lastTime = SharedPrefsHelper.getLong(TaskScheduler.getInstance().getContext(), "torvolia_sdk", "pacing_".concat(String.valueOf(str)), 0);
        // a stored time in the future means the clock was changed; do not throttle
        if (System.currentTimeMillis() - lastTime < 0) {
            return FrequencyDatabase.RESULT_PASS;
        }
        if (System.currentTimeMillis() - lastTime < placementStrategy.getPacingWindow()) {
            return 3;
        }
        return FrequencyDatabase.RESULT_PASS;
    }

    private static void emptyHook() {
    }

    private static void spareHook() {
    }

    /**
     * Same check per offer. The offer's load time is the pacing window in milliseconds, and the
     * key adds the offer's request id after str and an underscore. A null offer returns 3.
     */
    public static int checkPacingEvent(String str, AdOffer2 adOffer2) {
        if (adOffer2 == null) {
            return 3;
        }
        int queryPacingCount = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).queryPacingCount(String.valueOf(adOffer2.getSourceKind()), adOffer2.getRequestId(), String.valueOf(adOffer2.getAdType()), adOffer2.getLoadTime());
        if (queryPacingCount != FrequencyDatabase.RESULT_PASS) {
            return queryPacingCount;
        }
        if (TaskScheduler.getInstance().isBypassed() || adOffer2.getLoadTime() == -1) {
            return FrequencyDatabase.RESULT_PASS;
        }
        String builder = ParamFactory.newBuilderThree("pacing_", str, "_").append(adOffer2.getRequestId()).toString();
        long lastTime = SharedPrefsHelper.getLong(TaskScheduler.getInstance().getContext(), "torvolia_sdk", builder, 0);
        // a stored time in the future means the clock was changed; do not throttle
        if (System.currentTimeMillis() - lastTime < 0) {
            adOffer2.getRequestId();
            return FrequencyDatabase.RESULT_PASS;
        }
        if (System.currentTimeMillis() - lastTime < adOffer2.getLoadTime()) {
            return 3;
        }
        return FrequencyDatabase.RESULT_PASS;
    }
}
