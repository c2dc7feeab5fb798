package com.bytedance.sdk.shortplay.core;

import java.util.UUID;

public final class PlayUtils {
    private PlayUtils() {
    }

    /** A fresh id for one play action, tying its events together. */
    public static String getActionId() {
        return UUID.randomUUID().toString();
    }

    /** The second an episode starts at: the start time the page was asked for, else 0. */
    public static int getStartTimeSec(PlayData data) {
        DetailFragment fragment = DetailFragment.getInstance();
        return fragment == null ? 0 : fragment.getStartTimeSeconds(data);
    }
}
